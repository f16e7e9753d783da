/*
 * End listener for the zoom-out started by SearchFabScrollListener: when the animation finishes,
 * the search button is set to GONE and the shared static animation flags are reset.
 */
package com.galnotix.beautifulwallpapers;

import android.view.View;
import android.widget.Toast;

import com.nineoldandroids.animation.Animator;

class HideAnimListener implements Animator.AnimatorListener {
    HideAnimListener(final SearchFabScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Flags are cleared only here; until then SearchFabScrollListener starts no new animation.
        listener.activity.searchFab.setVisibility(View.GONE);
        // Clearing isFloatingViewShown as well makes the next upward scroll eligible to show the
        // button again.
        MainActivity.isAnimating = false;
        MainActivity.isFloatingViewShown = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Toast.makeText(listener.activity, "canceled", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    final SearchFabScrollListener listener;
}
