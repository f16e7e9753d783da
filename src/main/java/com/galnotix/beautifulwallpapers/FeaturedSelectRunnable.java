/*
 * Runs after the tap delay: asks the activity to select index 8 in the shared recycler view, then
 * records FEATURED as the current category.
 */
package com.galnotix.beautifulwallpapers;

import com.galnotix.beautifulwallpapers.screen.WallpaperCategory;

class FeaturedSelectRunnable implements Runnable {
    final FeaturedClickListener listener;

    FeaturedSelectRunnable(FeaturedClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.selectCategory(MainActivity.recyclerView, 8);
        MainActivity.currentCategory = WallpaperCategory.FEATURED;
    }
}
