package com.galnotix.beautifulwallpapers.activities;

/**
 * Hands the callback's argument to DetailActivity through its static access$900 bridge.
 */
class DetailPaletteListener implements android.support.v7.c.d.d_2 {
    final DetailActivity detailActivity;

    DetailPaletteListener(DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void a(android.support.v7.c.d p) {
        DetailActivity.access$900(this.detailActivity, p);
    }
}
