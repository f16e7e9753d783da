package com.galnotix.beautifulwallpapers;

import android.view.View;
import android.widget.ProgressBar;

import com.c.a.l;

/**
 * Both callbacks hide the progress bar, so it disappears whichever of the two is reported.
 */
class ProgressHideCallback implements l {

    final MainActivity activity;
    final ProgressBar progressBar;

    ProgressHideCallback(MainActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void a() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        progressBar.setVisibility(View.GONE);
    }
}
