/*
 * Closes the set-wallpaper screen on any click by finishing the activity, with no result set here.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.view.View;

class SetWallpaperCloseListener implements View.OnClickListener
{
	private final SetWallpaperActivity activity;

	SetWallpaperCloseListener(final SetWallpaperActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onClick(final View v)
	{
		activity.finish();
	}
}
