/*
 * Runs when an animation ends. The activity animates its items back in, the current screen is
 * marked as the search screen, and SearchActivity is launched, so navigation waits for the
 * animation to finish.
 */
package com.galnotix.beautifulwallpapers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import com.galnotix.beautifulwallpapers.activities.SearchActivity;
import com.galnotix.beautifulwallpapers.screen.ScreenType;

class SearchNavigationListener extends AnimatorListenerAdapter {
   final MainActivity activity;

   SearchNavigationListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      activity.animateItemsIn();
      MainActivity.currentScreen = ScreenType.SEARCH_SCRREN;
      activity.startActivity(new Intent(activity, SearchActivity.class));
   }
}
