package com.galnotix.beautifulwallpapers;

import android.view.View;

class RateUsClickListener implements View.OnClickListener {
   final MainActivity activity;

   RateUsClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // The market link is built from this app's own package name each time the view is clicked.
      activity.openUrl("market://details?id=" + MainActivity.contextApp.getPackageName());
   }
}
