/*
 * Runs 200 ms after a card tap in WallpaperRecyclerAdapter. It forwards the tagged wallpaper to
 * the click listener only if that wallpaper's image has loaded, then re-enables taps.
 */
package com.galnotix.beautifulwallpapers.adapter;

import android.view.View;

import com.galnotix.beautifulwallpapers.models.WallpaperItem;

/**
 * Give the user a delay with recycleradapter items view touch
 */
class ShowItemRunnable implements Runnable {
    final WallpaperRecyclerAdapter adapter;
    final View view;

    ShowItemRunnable(WallpaperRecyclerAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void run() {
        WallpaperItem item = (WallpaperItem) view.getTag();
        // Items that are not checked, because their image is still loading or failed, are dropped,
        // yet the flag below is reset either way.
        if (item.isChecked()) {
            adapter.clickListener.onWallpaperClick(view, item);
        }
        WallpaperRecyclerAdapter.clickEnabled = true;
    }
}
