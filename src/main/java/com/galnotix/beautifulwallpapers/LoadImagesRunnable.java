package com.galnotix.beautifulwallpapers;

import com.galnotix.beautifulwallpapers.task.ImageLoadTask;
import com.galnotix.beautifulwallpapers.utils.WallpaperUtils;

import java.util.ArrayList;

class LoadImagesRunnable implements Runnable {
    final ImageLoadCallback listener;

    LoadImagesRunnable(ImageLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (WallpaperUtils.isNetworkAvailable(listener.activity)) {
            // The static isRunning guard stops a second task from starting; onNetworkAvailable
            // still runs either way.
            if (!ImageLoadTask.isRunning) {
                // A fresh task with an empty item list replaces the old one before LoadTask
                // executes.
                listener.activity.imageLoadTask = new ImageLoadTask(MainActivity.appContext, listener.activity.loadTarget);
                listener.activity.imageLoadTask.items = new ArrayList<>();
                listener.activity.new LoadTask().execute();
            }

            listener.activity.onNetworkAvailable();
        } else {
            listener.activity.onNetworkUnavailable();
        }
    }
}
