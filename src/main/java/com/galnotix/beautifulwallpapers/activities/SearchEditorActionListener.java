/*
 * Runs a search for every editor action, whatever its action id or key event.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener
{
	private final SearchActivity activity;

	SearchEditorActionListener(final SearchActivity parent)
	{
		activity = parent;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
	{
		activity.performSearch();
		// Returning false leaves the event unconsumed, so the default handling for that action
		// still runs.
		return false;
	}
}
