/*
 * Holds only the activity reference, so the clicked view plays no part in which crop is applied.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.view.View;

/**
 * Forwards the click to cropToSquare.
 */
class CropToSquareClickListener implements View.OnClickListener
{
	private final SetWallpaperActivity activity;

	CropToSquareClickListener(final SetWallpaperActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onClick(View v)
	{
		activity.cropToSquare();
	}
}
