/*
 * Animator listener that ties one view to one activity. When a nineoldandroids animation finishes,
 * the activity's onViewAnimationEnd receives the view captured at construction, so the activity
 * learns which of several animated views has completed.
 */
package com.galnotix.beautifulwallpapers;

import android.view.View;

/**
 * Only onAnimationEnd reacts, handing the stored view to the activity. The other three do nothing.
 */
class FadeInAnimationListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
   final MainActivity activity;
   final View view;

   FadeInAnimationListener(MainActivity activity, View view) {
      this.activity = activity;
      this.view = view;
   }

   @Override
   public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
   }

   @Override
   public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
      activity.onViewAnimationEnd(view);
   }

   @Override
   public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
   }

   @Override
   public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
   }
}
