package com.galnotix.beautifulwallpapers.activities;

/**
 * Only b() acts: it frees the animating guard and records the fab as shown, since visibility was
 * already set.
 */
class ShowFabListener implements com.b.a.a_2.a_3 {
    final SearchScrollListener scrollListener;

    ShowFabListener(SearchScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void a(com.b.a.a_2 animator) {

    }

    @Override
    public void b(com.b.a.a_2 animator) {
        this.scrollListener.searchActivity.animating = false;
        SearchActivity.fabShown = true;
    }

    @Override
    public void c(com.b.a.a_2 animator) {

    }

    @Override
    public void d(com.b.a.a_2 animator) {

    }
}
