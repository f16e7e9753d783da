/*
 * Runs after the tap delay: asks the activity to select index 3 in the shared recycler view, then
 * records CAR as the current category.
 */
package com.galnotix.beautifulwallpapers;

import com.galnotix.beautifulwallpapers.screen.WallpaperCategory;

class CarSelectRunnable implements Runnable {
    final CarClickListener listener;

    CarSelectRunnable(CarClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.selectCategory(MainActivity.recyclerView, 3);
        MainActivity.currentCategory = WallpaperCategory.CAR;
    }
}
