package com.galnotix.beautifulwallpapers.activities;

import android.transition.Transition;

/**
 * When the screen starts fading out, the grid items scale out and the fab collapses in a
 * circular reveal.
 */
class ReturnTransitionListener implements Transition.TransitionListener {
    final SearchActivity searchActivity;

    ReturnTransitionListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        this.searchActivity.animateItemsOut();
        this.searchActivity.animateCircularReveal(this.searchActivity.fab);
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
