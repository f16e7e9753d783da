/*
 * Click handler for the search box's clear button. It asks the input method to show the soft
 * keyboard for the search input, without forcing it, and then empties the box.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ClearTextClickListener implements View.OnClickListener {
    final SearchActivity searchActivity;

    ClearTextClickListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(View v) {
        ((InputMethodManager) this.searchActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.searchActivity.searchInput, InputMethodManager.SHOW_IMPLICIT);
        this.searchActivity.searchInput.setText("");
    }
}
