/*
 * Timer task that, from the timer's thread, posts a ShowViewRunnable to the RefreshTimer's
 * handler, so the view work runs on that handler's thread.
 */
package com.galnotix.beautifulwallpapers;

import java.util.TimerTask;

class ScrollHintTask extends TimerTask {
    final MainActivity.RefreshTimer task;

    ScrollHintTask(final MainActivity.RefreshTimer task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.handler.post(new ShowViewRunnable(this));
    }
}
