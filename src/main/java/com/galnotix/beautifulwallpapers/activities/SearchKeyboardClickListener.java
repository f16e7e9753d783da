/*
 * On click, hides the soft keyboard for the search input's window and then runs the search.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchKeyboardClickListener implements View.OnClickListener
{
	private final SearchActivity activity;

	SearchKeyboardClickListener(final SearchActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onClick(View view)
	{
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS hides the keyboard unless it was forced open.
		imm.hideSoftInputFromWindow(activity.searchInput.getApplicationWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		activity.performSearch();
	}
}
