/*
 * Hides the search screen's fab while the results grid scrolls toward later items and brings it
 * back when it scrolls the other way. Both directions use 500 ms zoom animations, and their end
 * listeners update the shared state.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

class SearchScrollListener extends RecyclerView.OnScrollListener {
    final SearchActivity searchActivity;

    SearchScrollListener(SearchActivity activity) {
        this.searchActivity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // onScrolled fires many times per fling. The animating guard and fabShown let only the
        // first call in a direction start an animation, until HideFabListener releases the guard.
        if (dy > 0 && SearchActivity.fabShown && !this.searchActivity.animating) {
            this.searchActivity.animating = true;
            YoYo.with(Techniques.ZoomOut)
                    .duration(500L)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .withListener(new HideFabListener(this))
                    .playOn(searchActivity.fab);
        } else if (dy < 0 && !SearchActivity.fabShown && !this.searchActivity.animating) {
            this.searchActivity.animating = true;
            // Visibility is set before zooming in because the hide path left the fab GONE.
            // ShowFabListener then records it as shown.
            this.searchActivity.fab.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.ZoomIn)
                    .duration(500L)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .withListener(new ShowFabListener(this))
                    .playOn(searchActivity.fab);
        }
    }
}
