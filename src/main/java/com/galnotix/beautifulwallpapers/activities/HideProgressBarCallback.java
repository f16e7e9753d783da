/*
 * Picasso callback for one image load that hides the progress bar passed in on both success and
 * failure, so the spinner goes away whichever way the load ends.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.view.View;
import android.widget.ProgressBar;

class HideProgressBarCallback implements com.squareup.picasso.Callback
{
	private final MoreAppsActivity activity;
	private final ProgressBar progressBar;

	HideProgressBarCallback(final MoreAppsActivity parent, final ProgressBar progressBar)
	{
		activity = parent;
		this.progressBar = progressBar;
	}

	@Override
	public void onSuccess()
	{
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onError()
	{
		progressBar.setVisibility(View.GONE);
	}
}
