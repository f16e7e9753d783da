package com.galnotix.beautifulwallpapers.activities;

import android.view.View;

/**
 * Forwards the click to performFirstAction.
 */
class WallpaperActionClickListener implements View.OnClickListener
{
	private final SetWallpaperActivity activity;

	WallpaperActionClickListener(final SetWallpaperActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onClick(View v)
	{
		activity.performFirstAction();
	}
}
