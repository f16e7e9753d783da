/*
 * Runs after the tap delay: asks the activity to select index 6 in the shared recycler view, then
 * records FOOD as the current category.
 */
package com.galnotix.beautifulwallpapers;

import com.galnotix.beautifulwallpapers.screen.WallpaperCategory;

class FoodSelectRunnable implements Runnable {
    final FoodClickListener listener;

    FoodSelectRunnable(FoodClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.selectCategory(MainActivity.recyclerView, 6);
        MainActivity.currentCategory = WallpaperCategory.FOOD;
    }
}
