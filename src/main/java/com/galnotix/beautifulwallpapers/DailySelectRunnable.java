/*
 * Runs after the tap delay: asks the activity to select index 7 in the shared recycler view, then
 * records DAILY as the current category.
 */
package com.galnotix.beautifulwallpapers;

import com.galnotix.beautifulwallpapers.screen.WallpaperCategory;

class DailySelectRunnable implements Runnable {
    final DailyClickListener listener;

    DailySelectRunnable(DailyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.selectCategory(MainActivity.recyclerView, 7);
        MainActivity.currentCategory = WallpaperCategory.DAILY;
    }
}
