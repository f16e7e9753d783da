package com.galnotix.beautifulwallpapers.activities;

import android.os.Handler;
import android.view.View;

import com.galnotix.beautifulwallpapers.models.WallpaperInfo;

/**
 * Launches the app 350 ms after the click.
 */
class DelayedLaunchClickListener implements View.OnClickListener
{
	final MoreAppsActivity activity;
	final WallpaperInfo app;

	DelayedLaunchClickListener(final MoreAppsActivity parent, final WallpaperInfo app)
	{
		activity = parent;
		this.app = app;
	}

	@Override
	public void onClick(View view)
	{
		Handler handler = new Handler();
		handler.postDelayed(new LaunchAppDelayedRunnable(DelayedLaunchClickListener.this), 350);
	}
}
