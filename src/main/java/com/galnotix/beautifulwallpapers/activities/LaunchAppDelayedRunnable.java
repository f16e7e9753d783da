package com.galnotix.beautifulwallpapers.activities;

import android.content.Intent;

/**
 * Launches the app by its package name. When it has no launch intent, the market page opens.
 */
class LaunchAppDelayedRunnable implements Runnable
{
	private final DelayedLaunchClickListener parent;

	LaunchAppDelayedRunnable(final DelayedLaunchClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void run()
	{
		Intent launchIntent = parent.activity.getPackageManager().getLaunchIntentForPackage(parent.app.getPackageName());
		if (launchIntent != null)
		{
			parent.activity.startActivity(launchIntent);
		}
		else
		{
			parent.activity.openMarket(parent.app.getPackageName());
		}
	}
}
