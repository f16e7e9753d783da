/*
 * Runs after AppItemClickListener's delay and reads the app at the stored position in the
 * activity's apps array, so position must index that array as it is when this runs. A launch
 * intent starts the app; otherwise openMarket receives the package name.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.content.Intent;

/**
 * Launches the tapped app by its package name.
 */
class LaunchAppRunnable implements Runnable
{
	private final AppItemClickListener parent;
	private final int position;

	LaunchAppRunnable(final AppItemClickListener parent, final int position)
	{
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void run()
	{
		Intent launchIntent = parent.activity.getPackageManager().getLaunchIntentForPackage(parent.activity.apps[position].getPackageName());
		if (launchIntent != null)
		{
			parent.activity.startActivity(launchIntent);
		}
		else
		{
			parent.activity.openMarket(parent.activity.apps[position].getPackageName());
		}
	}
}
