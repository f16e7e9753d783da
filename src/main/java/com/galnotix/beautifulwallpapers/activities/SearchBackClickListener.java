/*
 * Treats any click on its view as a back press, delegating to the search activity's onBackPressed.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener
{
	private final SearchActivity activity;

	SearchBackClickListener(final SearchActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onClick(View view)
	{
		activity.onBackPressed();
	}
}
