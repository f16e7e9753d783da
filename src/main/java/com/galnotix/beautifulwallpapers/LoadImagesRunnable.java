package com.galnotix.beautifulwallpapers;

import com.galnotix.beautifulwallpapers.tasks.ImageLoadTask;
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
            // The static loading guard stops a second task from starting; onNetworkAvailable
            // still runs either way.
            if (!ImageLoadTask.loading) {
                // A fresh task with an empty item list replaces the old one before LoadAppsTask
                // executes.
                listener.activity.taskLoader = new ImageLoadTask(MainActivity.contextApp, listener.activity.context);
                listener.activity.taskLoader.results = new ArrayList<>();
                listener.activity.new LoadAppsTask().execute();
            }

            listener.activity.onNetworkAvailable();
        } else {
            listener.activity.showNetworkError();
        }
    }
}
