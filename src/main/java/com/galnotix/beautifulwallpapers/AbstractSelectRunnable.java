/*
 * Runs after the tap delay: asks the activity to select index 1 in the shared recycler view, then
 * records ABSTRACT as the current category.
 */
package com.galnotix.beautifulwallpapers;

import com.galnotix.beautifulwallpapers.screen.WallpaperCategory;

class AbstractSelectRunnable implements Runnable {
    final AbstractClickListener listener;

    AbstractSelectRunnable(AbstractClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.selectCategory(MainActivity.recyclerView, 1);
        MainActivity.currentCategory = WallpaperCategory.ABSTRACT;
    }
}
