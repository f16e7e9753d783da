/*
 * Ad event listener: each time the ad is closed it asks MainActivity to load a new interstitial,
 * and a load callback only defers to the base class.
 */
package com.galnotix.beautifulwallpapers;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {

    final MainActivity activity;

    AdClosedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        MainActivity.loadInterstitialAd();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
