/*
 * End listener for the zoom-in started by SearchFabScrollListener: when it finishes, it clears
 * isAnimating and marks the button as shown.
 */
package com.galnotix.beautifulwallpapers;

import android.widget.Toast;

import com.nineoldandroids.animation.Animator;

class ShowAnimListener implements Animator.AnimatorListener {
    ShowAnimListener(final SearchFabScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        MainActivity.isAnimating = false;
        // With this flag true, the next downward scroll can start the zoom-out again.
        MainActivity.isFloatingViewShown = true;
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
