/*
 * Runs after the tap delay: asks the activity to select index 5 in the shared recycler view, then
 * records CITY as the current category.
 */
package com.galnotix.beautifulwallpapers;

import com.galnotix.beautifulwallpapers.screen.WallpaperCategory;

class CitySelectRunnable implements Runnable {
    final CityClickListener listener;

    CitySelectRunnable(CityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.selectCategory(MainActivity.recyclerView, 5);
        MainActivity.currentCategory = WallpaperCategory.CITY;
    }
}
