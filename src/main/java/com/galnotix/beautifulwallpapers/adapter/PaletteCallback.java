/*
 * Picasso callback for WallpaperRecyclerAdapter image loads. On success it marks the wallpaper as
 * checked, which ShowItemRunnable requires before it forwards a tap. It then starts asynchronous
 * Palette generation from the loaded bitmap, whose result PalettePaintListener handles.
 */
package com.galnotix.beautifulwallpapers.adapter;

import android.graphics.drawable.BitmapDrawable;

import com.galnotix.beautifulwallpapers.models.WallpaperItem;

class PaletteCallback implements com.squareup.picasso.Callback {
    final WallpaperItem wallpaper;
    final WallpaperRecyclerAdapter.ViewHolder holder;
    final WallpaperRecyclerAdapter adapter;

    PaletteCallback(WallpaperRecyclerAdapter adapter, WallpaperItem wallpaper,
                    WallpaperRecyclerAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.wallpaper = wallpaper;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        wallpaper.setChecked(true);
        // The cast relies on Picasso having set a BitmapDrawable into the view once the load
        // succeeds.
        android.support.v7.graphics.Palette.from(((BitmapDrawable) holder.image.getDrawable()).getBitmap()).generate(
                new PalettePaintListener(this));
    }

    /**
     * A failed load leaves the item unchecked, so ShowItemRunnable drops taps on that card.
     */
    @Override
    public void onError() {
    }
}
