/*
 * Reveals the static DetailActivity.adView once an ad has loaded, after the base AdListener has
 * handled the event.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class DetailAdListener extends AdListener
{
	private final DetailActivity activity;

	DetailAdListener(final DetailActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onAdLoaded()
	{
		super.onAdLoaded();
		DetailActivity.adView.setVisibility(View.VISIBLE);
	}
}
