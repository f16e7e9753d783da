package com.galnotix.beautifulwallpapers.activities;

/**
 * Hands the callback's argument to DetailActivity through its static access$900 bridge.
 */
class DetailPaletteListener implements android.support.v7.graphics.Palette.PaletteAsyncListener {
    final DetailActivity detailActivity;

    DetailPaletteListener(DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onGenerated(android.support.v7.graphics.Palette p) {
        DetailActivity.access$900(this.detailActivity, p);
    }
}
