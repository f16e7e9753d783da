/*
 * Turns any click on its view into a call to the detail activity's setAsWallpaper.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.view.View;

class DetailActionClickListener implements View.OnClickListener
{
	private final DetailActivity activity;

	DetailActionClickListener(final DetailActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onClick(View v)
	{
		activity.setAsWallpaper();
	}
}
