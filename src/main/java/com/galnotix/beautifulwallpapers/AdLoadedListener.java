/*
 * Makes the activity's top ad view visible once its ad has loaded; before that callback fires,
 * this listener leaves the view's visibility untouched.
 */
package com.galnotix.beautifulwallpapers;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdLoadedListener extends AdListener {

    final MainActivity activity;

    AdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.topAdView.setVisibility(View.VISIBLE);
    }
}
