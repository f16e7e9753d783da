/*
 * Links asynchronous palette generation to the detail screen it was built with. It keeps no state
 * of its own beyond that screen and adds no logic before handing the result on.
 */
package com.galnotix.beautifulwallpapers.activities;

/**
 * Hands the generated palette to DetailActivity.applyPalette.
 */
class DetailPaletteListener implements android.support.v7.graphics.Palette.PaletteAsyncListener {
    final DetailActivity detailActivity;

    DetailPaletteListener(DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onGenerated(android.support.v7.graphics.Palette p) {
        this.detailActivity.applyPalette(p);
    }
}
