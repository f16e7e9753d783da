/*
 * Opens a listed app when its row is tapped: onClick posts a LaunchAppRunnable 400 ms later, and
 * that runnable reads this listener's activity and app fields to do the launch.
 */
package com.galnotix.beautifulwallpapers;

import android.os.Handler;
import android.view.View;

import com.galnotix.beautifulwallpapers.apps.AppItem;

class AppItemClickListener implements View.OnClickListener {

    AppItemClickListener(final MainActivity activity, final AppItem app) {
        this.activity = activity;
        this.app = app;
    }

    @Override
    public void onClick(final View clickedView) {
        Handler msgHandler = new Handler();
        msgHandler.postDelayed(new LaunchAppRunnable(this), 400);
    }

    final MainActivity activity;
    final AppItem app;
}
