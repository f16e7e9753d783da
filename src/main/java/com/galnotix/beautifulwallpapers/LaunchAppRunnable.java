/*
 * Starts the tapped app by its package name. getLaunchIntentForPackage returns null when the
 * package is not installed or has no launcher entry, and in that case openUrl is called with the
 * package's market details link instead.
 */
package com.galnotix.beautifulwallpapers;

import android.content.Intent;

class LaunchAppRunnable implements Runnable {
    final AppItemClickListener listener;

    LaunchAppRunnable(AppItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = listener.activity.getPackageManager().getLaunchIntentForPackage(listener.app.getPackageName());

        if (intent != null) {
            listener.activity.startActivity(intent);
        } else {
            listener.activity.openUrl("market://details?id=" + listener.app.getPackageName());
        }
    }
}
