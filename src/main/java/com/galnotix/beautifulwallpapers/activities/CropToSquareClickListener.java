package com.galnotix.beautifulwallpapers.activities;

import android.view.View;

/**
 * Forwards the click to performThirdAction.
 */
class WallpaperThirdActionClickListener implements View.OnClickListener
{
	private final SetWallpaperActivity activity;

	WallpaperThirdActionClickListener(final SetWallpaperActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onClick(View v)
	{
		activity.performThirdAction();
	}
}
