/*
 * Slides the search screen's fab up into view over one second, then stops the owning timer so its
 * one-shot schedule is released.
 */
package com.galnotix.beautifulwallpapers.activities;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

class SlideInRunnable implements Runnable {
    final ShowFabTask task;

    SlideInRunnable(ShowFabTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        YoYo.with(Techniques.SlideInUp)
                .duration(1000L)
                .playOn(task.owner.getActivity().fab);
        task.owner.stop();
    }
}
