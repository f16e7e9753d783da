package com.galnotix.beautifulwallpapers;

final class ResetCounterRunnable implements Runnable {

    @Override
    public void run() {
        // Restarts counting from zero using the shared countInterval.
        MainActivity.dialogCounter = 0;
        MainActivity.scheduleAdTimer();
    }
}
