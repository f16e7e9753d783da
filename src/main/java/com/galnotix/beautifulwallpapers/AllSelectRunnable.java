/*
 * Runs after the tap delay: asks the activity to select index 0 in the shared recycler view, then
 * records ALL as the current category.
 */
package com.galnotix.beautifulwallpapers;

import com.galnotix.beautifulwallpapers.screen.WallpaperCategory;

class AllSelectRunnable implements Runnable {
    final AllClickListener listener;

    AllSelectRunnable(AllClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.selectCategory(MainActivity.recyclerView, 0);
        MainActivity.currentCategory = WallpaperCategory.ALL;
    }
}
