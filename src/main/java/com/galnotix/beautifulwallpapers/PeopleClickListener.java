/*
 * Handles a tap by posting a PeopleSelectRunnable to a Handler on the tapping thread, which
 * switches the category 200 ms later.
 */
package com.galnotix.beautifulwallpapers;

import android.os.Handler;
import android.view.View;

class PeopleClickListener implements View.OnClickListener {
    PeopleClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        new Handler().postDelayed(new PeopleSelectRunnable(this), 200);
    }

    final MainActivity activity;
}
