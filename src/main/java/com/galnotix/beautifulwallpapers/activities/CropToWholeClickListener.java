/*
 * Stateless apart from the activity it was built with, so each click triggers the same crop
 * whatever view raised it.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.view.View;

/**
 * Forwards the click to cropToWhole.
 */
class CropToWholeClickListener implements View.OnClickListener
{
	private final SetWallpaperActivity activity;

	CropToWholeClickListener(final SetWallpaperActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onClick(View v)
	{
		activity.cropToWhole();
	}
}
