/*
 * Runs on the RefreshTimer's handler: slides the search button up over 1000 ms, makes it visible,
 * and then calls stop on the RefreshTimer.
 */
package com.galnotix.beautifulwallpapers;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

class ShowViewRunnable implements Runnable {

    final ScrollHintTask task;

    ShowViewRunnable(ScrollHintTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        YoYo.with(Techniques.SlideInUp).duration(1000).playOn(task.task.getActivity().searchFab);
        task.task.getActivity().searchFab.setVisibility(View.VISIBLE);
        task.task.stop();
    }
}
