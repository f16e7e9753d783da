package com.galnotix.beautifulwallpapers.activities;

import android.view.View;

/**
 * Forwards the click to performSecondAction.
 */
class WallpaperSecondActionClickListener implements View.OnClickListener
{
	private final SetWallpaperActivity activity;

	WallpaperSecondActionClickListener(final SetWallpaperActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onClick(View v)
	{
		activity.performSecondAction();
	}
}
