package com.galnotix.beautifulwallpapers.adapter;

import com.galnotix.beautifulwallpapers.R;

class PalettePaintListener implements android.support.v7.c.d.d_2 {
    final PaletteCallback callback;

    PalettePaintListener(PaletteCallback callback) {
        this.callback = callback;
    }

    /**
     * The argument is unused, so every row gets the same fixed color.
     */
    @Override
    public void a(android.support.v7.c.d p) {
        this.callback.holder.paletteColor.setBackgroundColor(this.callback.adapter.context.getResources().getColor(R.color.action_bar_color));
    }
}
