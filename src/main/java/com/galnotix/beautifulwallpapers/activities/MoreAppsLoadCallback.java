package com.galnotix.beautifulwallpapers.activities;

import android.os.Handler;

import com.galnotix.beautifulwallpapers.libraries.loader.ListLoader;
import com.galnotix.beautifulwallpapers.libraries.snackbar.LoadedItem;

/**
 * Ignores the result and checks connectivity after 1000 ms.
 */
class MoreAppsLoadCallback implements ListLoader.ListLoadCallback
{
	final MoreAppsActivity activity;

	MoreAppsLoadCallback(final MoreAppsActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onLoadFinished(LoadedItem result)
	{
		Handler handler = new Handler();
		handler.postDelayed(new ConnectivityCheckRunnable(MoreAppsLoadCallback.this), 1000);
	}
}
