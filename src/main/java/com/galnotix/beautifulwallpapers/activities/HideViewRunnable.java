/*
 * Hides the static tapHintsArea in DetailActivity; any exception thrown while hiding it is caught
 * and dropped.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.view.View;

class HideViewRunnable implements Runnable
{
	private final DetailActivity activity;

	HideViewRunnable(final DetailActivity parent)
	{
		activity = parent;
	}

	@Override
	public void run()
	{
		try
		{
			DetailActivity.tapHintsArea.setVisibility(View.GONE);
		}
		catch (Exception e)
		{
		}
	}
}
