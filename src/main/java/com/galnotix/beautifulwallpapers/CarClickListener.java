/*
 * Handles a tap by posting a CarSelectRunnable to a Handler on the tapping thread, which switches
 * the category 200 ms later.
 */
package com.galnotix.beautifulwallpapers;

import android.os.Handler;
import android.view.View;

class CarClickListener implements View.OnClickListener {
    CarClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        new Handler().postDelayed(new CarSelectRunnable(this), 200);
    }

    final MainActivity activity;
}
