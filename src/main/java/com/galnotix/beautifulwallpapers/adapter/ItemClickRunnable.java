/*
 * Runs later from the Handler post in WallpaperGridAdapter.onClick and hands the clicked grid view
 * to the adapter's listener.
 */
package com.galnotix.beautifulwallpapers.adapter;

import android.view.View;

import com.galnotix.beautifulwallpapers.models.Category;

/**
 * Forwards a delayed item click to the adapter's listener
 */
class ItemClickRunnable implements Runnable {
    final View view;
    final WallpaperGridAdapter adapter;

    ItemClickRunnable(WallpaperGridAdapter adapter, View view){
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void run(){
        // The view's tag must be a Category, or the cast throws.
        Category category = (Category) view.getTag();
        // The listener is read again here, at run time, not captured when the click was posted.
        this.adapter.itemClickListener.onItemClick(view, category);
    }
}
