package com.galnotix.beautifulwallpapers.tasks;

import android.app.Activity;
import android.content.Context;

/**
 * Started after the recommended apps are shown. MainActivity.loadRecommendedApps already adds
 * their rows, and nothing else reads what this task could produce, so execute has no work.
 */
public class RecommendedAppsTask {
    Context context;
    Activity activity;

    public RecommendedAppsTask(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void execute() {
    }
}
