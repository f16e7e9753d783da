package com.galnotix.beautifulwallpapers;

final class ResetCounterRunnable implements Runnable {

    @Override
    public void run() {
        // Restarts counting from zero and schedules the one-minute ad timer again.
        MainActivity.dialogCounter = 0;
        MainActivity.scheduleAdTimer();
    }
}
