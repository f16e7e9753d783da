/*
 * Makes the help screen's adView visible once the ad has loaded, after the base AdListener handles
 * the event.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class HelpAdListener extends AdListener
{
	private final HelpActivity activity;

	HelpAdListener(final HelpActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onAdLoaded()
	{
		super.onAdLoaded();
		activity.adView.setVisibility(View.VISIBLE);
	}
}
