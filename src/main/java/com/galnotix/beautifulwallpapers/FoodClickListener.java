/*
 * Handles a tap by posting a FoodSelectRunnable to a Handler on the tapping thread, which switches
 * the category 200 ms later.
 */
package com.galnotix.beautifulwallpapers;

import android.os.Handler;
import android.view.View;

class FoodClickListener implements View.OnClickListener {
    FoodClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        new Handler().postDelayed(new FoodSelectRunnable(this), 200);
    }

    final MainActivity activity;
}
