package com.galnotix.beautifulwallpapers;

import android.view.View;

class ScrollClickListener implements android.view.View.OnClickListener {
    ScrollClickListener(final MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Scrolls the list back to the top, passing 600 to toggleToolbar.
        activity.toggleToolbar(600);
    }

    final MainActivity activity;
}
