package com.galnotix.beautifulwallpapers;

import android.view.View;

class ScrollClickListener implements android.view.View.OnClickListener {
    ScrollClickListener(final MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows or hides the category bar; toggleToolbar ignores the 600.
        activity.toggleToolbar(600);
    }

    final MainActivity activity;
}
