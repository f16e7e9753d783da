/*
 * Runs on the Timer's thread and posts SlideInRunnable through the owner's Handler, so the
 * animation runs on that Handler's thread.
 */
package com.galnotix.beautifulwallpapers.activities;

import java.util.TimerTask;

class ShowFabTask extends TimerTask {
    final SearchActivity.SearchTimer owner;

    ShowFabTask(SearchActivity.SearchTimer outer) {
        this.owner = outer;
    }

    @Override
    public void run() {
        this.owner.handler.post(new SlideInRunnable(this));
    }
}
