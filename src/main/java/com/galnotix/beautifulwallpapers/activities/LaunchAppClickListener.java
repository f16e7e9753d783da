package com.galnotix.beautifulwallpapers.activities;

import android.content.Intent;
import android.view.View;

import com.galnotix.beautifulwallpapers.models.WallpaperInfo;

/**
 * Launches at once, unlike the delayed variant. getFileName is the package name, and a package
 * with no launch intent opens the market page.
 */
class LaunchAppClickListener implements View.OnClickListener
{
	private final MoreAppsActivity activity;
	private final WallpaperInfo app;

	LaunchAppClickListener(final MoreAppsActivity parent, final WallpaperInfo app)
	{
		activity = parent;
		this.app = app;
	}

	@Override
	public void onClick(View view)
	{
		Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(app.getFileName());
		if (launchIntent != null)
		{
			activity.startActivity(launchIntent);
		}
		else
		{
			activity.openMarket(app.getFileName());
		}
	}
}
