/*
 * Hides or reveals the search button as the list scrolls: scrolling down zooms it out and
 * scrolling up zooms it in. The static flags isFloatingViewShown and isAnimating, shared with
 * HideAnimListener and ShowAnimListener, let only one animation run at a time.
 */
package com.galnotix.beautifulwallpapers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

class SearchFabScrollListener extends RecyclerView.OnScrollListener {
    SearchFabScrollListener(final MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (dy > 0 && MainActivity.isFloatingViewShown && !MainActivity.isAnimating) {
            // Set before the 500 ms animation starts, so further scroll events start nothing until
            // the end listener clears the flag.
            MainActivity.isAnimating = true;
            YoYo.with(Techniques.ZoomOut).duration(500).interpolate(new AccelerateDecelerateInterpolator()).withListener(new HideAnimListener(this)).playOn(activity.searchFab);
        } else if (dy < 0 && !MainActivity.isFloatingViewShown && !MainActivity.isAnimating) {
            MainActivity.isAnimating = true;
            // Made visible first, because HideAnimListener left it GONE and a zoom-in on a gone
            // view would not be seen.
            activity.searchFab.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.ZoomIn).duration(500).interpolate(new AccelerateDecelerateInterpolator()).withListener(new ShowAnimListener(this)).playOn(activity.searchFab);
        }
    }

    final MainActivity activity;
}
