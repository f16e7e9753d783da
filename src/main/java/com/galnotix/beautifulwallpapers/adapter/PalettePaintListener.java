/*
 * Runs when Palette generation finishes and colours the card's palette strip with the fixed
 * action-bar colour; the generated palette itself is not read.
 */
package com.galnotix.beautifulwallpapers.adapter;

import com.galnotix.beautifulwallpapers.R;

class PalettePaintListener implements android.support.v7.graphics.Palette.PaletteAsyncListener {
    final PaletteCallback callback;

    PalettePaintListener(PaletteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGenerated(android.support.v7.graphics.Palette p) {
        this.callback.holder.paletteColor.setBackgroundColor(this.callback.adapter.context.getResources().getColor(R.color.action_bar_color));
    }
}
