package com.galnotix.beautifulwallpapers.activities;

/**
 * Only onAnimationEnd acts: it frees the animating guard and records the fab as shown, since visibility was
 * already set.
 */
class ShowFabListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final SearchScrollListener scrollListener;

    ShowFabListener(SearchScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {

    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        this.scrollListener.searchActivity.animating = false;
        SearchActivity.fabShown = true;
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

    }
}
