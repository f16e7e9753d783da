package com.galnotix.beautifulwallpapers.activities;

import android.content.Intent;
import android.view.View;

import com.galnotix.beautifulwallpapers.models.AppInfo;

/**
 * Launches at once, unlike the delayed variant. A package with no launch intent opens the market
 * page.
 */
class LaunchAppClickListener implements View.OnClickListener
{
	private final MoreAppsActivity activity;
	private final AppInfo app;

	LaunchAppClickListener(final MoreAppsActivity parent, final AppInfo app)
	{
		activity = parent;
		this.app = app;
	}

	@Override
	public void onClick(View view)
	{
		Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		if (launchIntent != null)
		{
			activity.startActivity(launchIntent);
		}
		else
		{
			activity.openMarket(app.getPackageName());
		}
	}
}
