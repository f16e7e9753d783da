package com.galnotix.beautifulwallpapers;

class ResetTimerRunnable implements Runnable {

    ResetTimerRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Guarded by the pending ad timer, so a run without one does nothing; the pending
        // interstitialRunnable is removed before the interstitial is asked for, which rearms it.
        if (MainActivity.interstitialRunnable != null) {
            MainActivity.dialogCounter = 0;
            MainActivity.adHandler.removeCallbacks(MainActivity.interstitialRunnable);
            MainActivity.interstitialRunnable = null;
            MainActivity.showInterstitialAd(MainActivity.isActive);
        }
    }

    final MainActivity activity;
}
