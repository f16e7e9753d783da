package com.galnotix.beautifulwallpapers;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
   final MainActivity activity;

   ExitClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // isActive is cleared before finish(), so it is already false while the activity closes.
      MainActivity.isActive = false;
      activity.finish();
   }
}
