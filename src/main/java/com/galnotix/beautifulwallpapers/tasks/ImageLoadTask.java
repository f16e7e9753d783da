package com.galnotix.beautifulwallpapers.tasks;

import android.app.Activity;
import android.content.Context;

import com.galnotix.beautifulwallpapers.apps.AppItem;
import com.galnotix.beautifulwallpapers.source.AppSource;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the recommended-apps list and then their icons. loading is true from the start of a load
 * until its results are handed on or cancelled, so only one load runs at a time.
 */
public class ImageLoadTask {
    public static final String appsUrl = "http://apps.example/wallpapers_more_apps";
    public static boolean loading = false;
    public List<AppSource> results = new ArrayList<>();
    Context context;
    Activity activity;

    public ImageLoadTask(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Runs off the main thread. Records are separated by "=======" and read by AppItem's parser;
     * a failed fetch leaves results empty and clears loading.
     */
    public void loadData() {
        loading = true;
        StringBuilder data = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(appsUrl).openStream()));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                data.append(line).append("\n");
            }
            reader.close();
        } catch (IOException e) {
            loading = false;
            return;
        }
        for (String record : data.toString().split("=======")) {
            AppItem item = new AppItem(record, appsUrl);
            results.add(new AppSource(item.getTitle(), item.getPackageName(), item.getImagePath()));
        }
    }

    /**
     * The results have been handed on, so a later load may start.
     */
    public void processResults() {
        loading = false;
    }

    /**
     * Fetches every icon into Picasso's cache, so the More Apps screen shows them at once.
     */
    public void execute() {
        for (AppSource source : results) {
            if (source.imagePath.length() > 0) {
                Picasso.with(context).load(source.imagePath).fetch();
            }
        }
    }

    public void cancelLoading() {
        loading = false;
        results.clear();
    }
}
