package com.galnotix.beautifulwallpapers.activities;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

/**
 * Launches the tapped app 200 ms after the click.
 */
class AppItemClickListener implements AdapterView.OnItemClickListener
{
	final MoreAppsActivity activity;

	AppItemClickListener(final MoreAppsActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Handler handler = new Handler();
		handler.postDelayed(new LaunchAppRunnable(AppItemClickListener.this, position), 200);
	}
}
