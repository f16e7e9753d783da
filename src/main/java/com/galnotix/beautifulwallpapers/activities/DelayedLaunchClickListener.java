/*
 * On click, waits 350 ms on a new Handler and then runs LaunchAppDelayedRunnable, which reads the
 * activity and app fields kept here to launch the app or open its market page.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.os.Handler;
import android.view.View;

import com.galnotix.beautifulwallpapers.models.AppInfo;

class DelayedLaunchClickListener implements View.OnClickListener
{
	final MoreAppsActivity activity;
	final AppInfo app;

	DelayedLaunchClickListener(final MoreAppsActivity parent, final AppInfo app)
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
