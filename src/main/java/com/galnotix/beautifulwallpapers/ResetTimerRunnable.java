package com.galnotix.beautifulwallpapers;

class ResetTimerRunnable implements Runnable {

    ResetTimerRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Guarded by isCounting, so a second run does nothing; the pending countRunnable is
        // removed before stopCounting.
        if (MainActivity.isCounting) {
            MainActivity.count = 0;
            MainActivity.isCounting = false;
            MainActivity.countHandler.removeCallbacks(MainActivity.countRunnable);
            MainActivity.stopCounting();
            activity.onCountingStopped();
        }
    }

    final MainActivity activity;
}
