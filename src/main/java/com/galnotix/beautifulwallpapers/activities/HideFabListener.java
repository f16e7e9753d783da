/*
 * Ends the fab hide animation that SearchScrollListener starts. The other three animator callbacks
 * are left empty, so a cancelled animation changes no state here.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.view.View;

/**
 * Only onAnimationEnd acts: it sets the fab GONE, frees the animating guard and records the fab as hidden.
 */
class HideFabListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final SearchScrollListener scrollListener;

    HideFabListener(SearchScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {

    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        // GONE rather than INVISIBLE, so after the zoom-out the fab takes no layout space and gets
        // no clicks.
        this.scrollListener.searchActivity.fab.setVisibility(View.GONE);
        // The guard is cleared only here, after the animation ends, so the next scroll in the
        // other direction can start the zoom-in.
        this.scrollListener.searchActivity.animating = false;
        // fabShown is static, so this hidden state carries over to any other SearchActivity
        // instance.
        SearchActivity.fabShown = false;
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

    }
}
