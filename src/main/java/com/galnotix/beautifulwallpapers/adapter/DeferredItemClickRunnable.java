/*
 * Runs after a click on a search result and forwards it only if the item is still checked when it
 * runs.
 */
package com.galnotix.beautifulwallpapers.adapter;

import android.view.View;

import com.galnotix.beautifulwallpapers.models.WallpaperItem;

/**
 * Forwards a click on a checked item to the adapter's listener and re-enables clicks
 */

class DeferredItemClickRunnable implements Runnable {

    final View view;
    final SearchWallpaperAdapter adapter;

    DeferredItemClickRunnable(SearchWallpaperAdapter adapter, View view){
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void run(){
        WallpaperItem wallpaperItem = (WallpaperItem) view.getTag();
        // The view's id is read as the item's adapter position, and its tag as the WallpaperItem.
        int position = view.getId();
        if(wallpaperItem.isChecked()) {
            adapter.clickListener.onItemClick(view, wallpaperItem, position);
        }
        // The static flag is reset even when nothing was forwarded, so an unchecked item still
        // unblocks later clicks.
        SearchWallpaperAdapter.clickEnabled = true;
    }
}
