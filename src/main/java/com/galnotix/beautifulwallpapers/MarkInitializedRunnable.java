/*
 * When run, sets the static MainActivity.pendingFlag to true and touches nothing else.
 */
package com.galnotix.beautifulwallpapers;

class MarkInitializedRunnable implements Runnable {
    MarkInitializedRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.pendingFlag = true;
    }

    final MainActivity activity;
}
