/*
 * Runs after the tap delay: asks the activity to select index 2 in the shared recycler view, then
 * records NATURE as the current category.
 */
package com.galnotix.beautifulwallpapers;

import com.galnotix.beautifulwallpapers.screen.WallpaperCategory;

class NatureSelectRunnable implements Runnable {
    final NatureClickListener listener;

    NatureSelectRunnable(NatureClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.selectCategory(MainActivity.recyclerView, 2);
        MainActivity.currentCategory = WallpaperCategory.NATURE;
    }
}
