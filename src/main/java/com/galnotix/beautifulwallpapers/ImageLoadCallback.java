package com.galnotix.beautifulwallpapers;

import android.os.Handler;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.listeners.ActionClickListener;

class ImageLoadCallback implements ActionClickListener {
    ImageLoadCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionClicked(Snackbar snackbar) {
        Handler runnableCodeToInitializeList = new Handler();
        // Loading starts one second after the tap; the network check happens only when the
        // delayed runnable runs.
        runnableCodeToInitializeList.postDelayed(new LoadImagesRunnable(this), 1000);
    }

    final MainActivity activity;
}
