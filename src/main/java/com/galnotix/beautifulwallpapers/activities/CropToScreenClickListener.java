/*
 * Keeps the SetWallpaperActivity passed in and ignores which view was clicked, so one instance can
 * serve any button.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.view.View;

/**
 * Forwards the click to cropToScreen.
 */
class CropToScreenClickListener implements View.OnClickListener
{
	private final SetWallpaperActivity activity;

	CropToScreenClickListener(final SetWallpaperActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onClick(View v)
	{
		activity.cropToScreen();
	}
}
