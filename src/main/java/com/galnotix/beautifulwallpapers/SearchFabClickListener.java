package com.galnotix.beautifulwallpapers;

import android.view.View;

/**
 * Forwards header clicks to the activity and keeps no state of its own.
 */
class HeaderClickListener implements View.OnClickListener {
   final MainActivity activity;

   HeaderClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.openSearch();
   }
}
