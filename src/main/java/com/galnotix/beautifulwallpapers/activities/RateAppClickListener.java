/*
 * Builds a market details URI from the app's own package name and passes it to the help activity's
 * openUrl on click.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.view.View;

class RateAppClickListener implements View.OnClickListener
{
	private final HelpActivity activity;

	RateAppClickListener(final HelpActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onClick(View v)
	{
		activity.openUrl("market://details?id=" + activity.getPackageName());
	}
}
