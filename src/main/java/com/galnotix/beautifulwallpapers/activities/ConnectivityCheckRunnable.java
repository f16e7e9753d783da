/*
 * Runs after the snackbar retry delay: with a network it shows both progress bars and starts a new
 * AppsFetchTask on the activity for the more-apps list; without one it shows the network error
 * again.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.view.View;

import com.galnotix.beautifulwallpapers.utils.WallpaperUtils;

class ConnectivityCheckRunnable implements Runnable {
	private final MoreAppsLoadCallback parent;

	ConnectivityCheckRunnable(final MoreAppsLoadCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		if (WallpaperUtils.isNetworkAvailable(parent.activity)) {
			parent.activity.featureProgressBar.setVisibility(View.VISIBLE);
			parent.activity.progressBar.setVisibility(View.VISIBLE);
			parent.activity.new AppsFetchTask().execute(new String[] { "http://apps.example/wallpapers_more_apps" });
		} else {
			parent.activity.showNetworkError();
		}
	}
}
