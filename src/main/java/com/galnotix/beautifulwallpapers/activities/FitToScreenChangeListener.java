/*
 * Keeps the activity's fitToScreen flag equal to the checkbox after every toggle, so code reading
 * the flag later sees the latest choice.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.widget.CompoundButton;

/**
 * Mirrors the checkbox state into fitToScreen.
 */
class FitToScreenChangeListener implements CompoundButton.OnCheckedChangeListener
{
	private final SetWallpaperActivity activity;

	FitToScreenChangeListener(final SetWallpaperActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		activity.fitToScreen = isChecked;
	}
}
