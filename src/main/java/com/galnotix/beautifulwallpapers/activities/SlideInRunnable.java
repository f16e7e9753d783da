package com.galnotix.beautifulwallpapers.activities;

import com.galnotix.beautifulwallpapers.libraries.animation.AnimationBuilder;
import com.galnotix.beautifulwallpapers.libraries.animation.AnimationType;

/**
 * Slides the fab in over 1000 ms, then cancels the owning timer so its thread ends.
 */
class SlideInRunnable implements Runnable {
    final ShowFabTask task;

    SlideInRunnable(ShowFabTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        AnimationBuilder.with(AnimationType.SlideInUpPosition)
                .duration(1000L)
                .playOn(task.owner.getActivity().fab);
        task.owner.stop();
    }
}
