/*
 * Ad listener for the search screen's banner. onAdLoaded only defers to the base class, so a
 * finished load changes nothing here.
 */
package com.galnotix.beautifulwallpapers.activities;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
    final SearchActivity searchActivity;

    AdLoadListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
