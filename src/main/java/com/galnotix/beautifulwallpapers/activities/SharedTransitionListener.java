/*
 * Registered as a transition listener, it acts only when the transition ends, by asking its
 * SearchActivity to animate the items in. Start, cancel, pause and resume do nothing.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.transition.Transition;

/**
 * Once the shared element has arrived, the grid items scale in.
 */
class SharedTransitionListener implements Transition.TransitionListener {
    final SearchActivity searchActivity;

    SharedTransitionListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        this.searchActivity.animateItemsIn();
    }

    /**
     * A cancelled transition does not call onTransitionEnd, so in that case the items are not
     * animated in.
     */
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
