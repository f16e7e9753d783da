/*
 * Serves as the snackbar action handler: each tap posts a ConnectivityCheckRunnable on a new
 * Handler, which reads the activity field kept here, so repeated taps queue repeated checks.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.os.Handler;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.listeners.ActionClickListener;

/**
 * Ignores the snackbar and checks connectivity after 1000 ms.
 */
class MoreAppsLoadCallback implements ActionClickListener
{
	final MoreAppsActivity activity;

	MoreAppsLoadCallback(final MoreAppsActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onActionClicked(Snackbar snackbar)
	{
		Handler handler = new Handler();
		handler.postDelayed(new ConnectivityCheckRunnable(MoreAppsLoadCallback.this), 1000);
	}
}
