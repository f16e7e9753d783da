/*
 * Runs after the tap delay: asks the activity to select index 4 in the shared recycler view, then
 * records PEOPLE as the current category.
 */
package com.galnotix.beautifulwallpapers;

import com.galnotix.beautifulwallpapers.screen.WallpaperCategory;

class PeopleSelectRunnable implements Runnable {
    final PeopleClickListener listener;

    PeopleSelectRunnable(PeopleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.selectCategory(MainActivity.recyclerView, 4);
        MainActivity.currentCategory = WallpaperCategory.PEOPLE;
    }
}
