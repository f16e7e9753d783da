package com.galnotix.beautifulwallpapers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galnotix.beautifulwallpapers.utils.WallpaperUtils;

/**
 * Reports each connectivity change to the activity: back online reloads the grid, offline shows
 * the retry bar.
 */
class NetworkChangeReceiver extends BroadcastReceiver {
    final MainActivity activity;

    NetworkChangeReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WallpaperUtils.isNetworkAvailable(context)) {
            activity.onNetworkAvailable();
        } else {
            activity.showNetworkError();
        }
    }
}
