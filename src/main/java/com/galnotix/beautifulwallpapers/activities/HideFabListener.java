package com.galnotix.beautifulwallpapers.activities;

import android.view.View;

/**
 * Only b() acts: it sets the fab GONE, frees the animating guard and records the fab as hidden.
 */
class HideFabListener implements com.b.a.a_2.a_3 {
    final SearchScrollListener scrollListener;

    HideFabListener(SearchScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void a(com.b.a.a_2 animator) {

    }

    @Override
    public void b(com.b.a.a_2 animator) {
        this.scrollListener.searchActivity.fab.setVisibility(View.GONE);
        this.scrollListener.searchActivity.animating = false;
        SearchActivity.fabShown = false;
    }

    @Override
    public void c(com.b.a.a_2 animator) {

    }

    @Override
    public void d(com.b.a.a_2 animator) {

    }
}
