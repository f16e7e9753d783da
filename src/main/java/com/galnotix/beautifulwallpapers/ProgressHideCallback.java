/*
 * Picasso load callback that hides the given progress bar when the request ends, on success and on
 * error alike, so the spinner is removed on either outcome.
 */
package com.galnotix.beautifulwallpapers;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

class ProgressHideCallback implements Callback {

    final MainActivity activity;
    final ProgressBar progressBar;

    ProgressHideCallback(MainActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onSuccess() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        progressBar.setVisibility(View.GONE);
    }
}
