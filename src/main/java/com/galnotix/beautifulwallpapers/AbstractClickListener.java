/*
 * Handles a tap on its view by posting an AbstractSelectRunnable to a Handler on the tapping
 * thread, which switches the category 200 ms later.
 */
package com.galnotix.beautifulwallpapers;

import android.os.Handler;
import android.view.View;

class AbstractClickListener implements View.OnClickListener {
    AbstractClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        new Handler().postDelayed(new AbstractSelectRunnable(this), 200);
    }

    final MainActivity activity;
}
