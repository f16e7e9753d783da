/*
 * Handles a tap by posting an AllSelectRunnable to a Handler on the tapping thread, which switches
 * the category 200 ms later.
 */
package com.galnotix.beautifulwallpapers;

import android.os.Handler;
import android.view.View;

class AllClickListener implements View.OnClickListener {
    AllClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        new Handler().postDelayed(new AllSelectRunnable(this), 200);
    }

    final MainActivity activity;
}
