/*
 * Finishes a hiding animation by setting its view INVISIBLE at the end. animateCircularReveal
 * attaches it, so the view stays hidden once the shrinking reveal reaches radius zero.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ViewHideListener extends AnimatorListenerAdapter {
    final SearchActivity searchActivity;
    final View view;

    ViewHideListener(SearchActivity searchActivity, View view) {
        this.searchActivity = searchActivity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.view.setVisibility(View.INVISIBLE);
    }
}
