package com.galnotix.beautifulwallpapers;

import android.os.Handler;

import com.galnotix.beautifulwallpapers.libraries.loader.ListLoader;
import com.galnotix.beautifulwallpapers.libraries.snackbar.LoadedItem;

class ImageLoadCallback implements ListLoader.ListLoadCallback {
    ImageLoadCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFinished(LoadedItem item) {
        Handler runnableCodeToInitializeList = new Handler();
        // Loading starts one second after onLoadFinished; the network check happens only when the
        // delayed runnable runs.
        runnableCodeToInitializeList.postDelayed(new LoadImagesRunnable(this), 1000);
    }

    final MainActivity activity;
}
