/*
 * Runs after the tap delay: asks the activity to select index 9 in the shared recycler view, then
 * records FAVOURITE as the current category.
 */
package com.galnotix.beautifulwallpapers;

import com.galnotix.beautifulwallpapers.screen.WallpaperCategory;

class FavouriteSelectRunnable implements Runnable {
    final FavouriteClickListener listener;

    FavouriteSelectRunnable(FavouriteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.selectCategory(MainActivity.recyclerView, 9);
        MainActivity.currentCategory = WallpaperCategory.FAVOURITE;
    }
}
