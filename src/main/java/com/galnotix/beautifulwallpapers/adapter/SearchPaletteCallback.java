/*
 * Picasso callback for SearchWallpaperAdapter image loads. Success marks the wallpaper as checked
 * and runs Palette generation on the loaded bitmap, handing the result to ActionBarColorListener.
 * A failed load does nothing.
 */
package com.galnotix.beautifulwallpapers.adapter;

import android.graphics.drawable.BitmapDrawable;

import com.galnotix.beautifulwallpapers.models.WallpaperItem;

class SearchPaletteCallback implements com.squareup.picasso.Callback {
    final WallpaperItem wallpaper;
    final SearchWallpaperAdapter.ViewHolder holder;
    final SearchWallpaperAdapter adapter;

    SearchPaletteCallback(SearchWallpaperAdapter adapter, WallpaperItem wallpaper,
                          SearchWallpaperAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.wallpaper = wallpaper;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        wallpaper.setChecked(true);
        // Palette generation runs asynchronously, so onSuccess returns before the listener is
        // called.
        android.support.v7.graphics.Palette.from(((BitmapDrawable) holder.image.getDrawable()).getBitmap()).generate(
                new ActionBarColorListener(this));

    }

    @Override
    public void onError() {

    }
}
