package com.galnotix.beautifulwallpapers.activities;

import android.widget.CompoundButton;

/**
 * Mirrors the checkbox state into flagChecked.
 */
class FlagCheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
	private final SetWallpaperActivity activity;

	FlagCheckedChangeListener(final SetWallpaperActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		activity.flagChecked = isChecked;
	}
}
