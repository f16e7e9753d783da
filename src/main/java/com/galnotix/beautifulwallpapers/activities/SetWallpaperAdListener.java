/*
 * Receives ad events for the set-wallpaper screen and, on load, only passes the event to the base
 * AdListener.
 */
package com.galnotix.beautifulwallpapers.activities;

import com.google.android.gms.ads.AdListener;

class SetWallpaperAdListener extends AdListener
{
	private final SetWallpaperActivity activity;

	SetWallpaperAdListener(final SetWallpaperActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onAdLoaded()
	{
		super.onAdLoaded();
	}
}
