package com.galnotix.beautifulwallpapers;

import android.view.View;

/**
 * Forwards search button clicks to the activity and keeps no state of its own.
 */
class SearchFabClickListener implements View.OnClickListener {
   final MainActivity activity;

   SearchFabClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.openSearch();
   }
}
