package com.galnotix.beautifulwallpapers;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
   final MainActivity activity;

   ExitClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // isRunning is cleared before finish(), so it is already false while the activity closes.
      MainActivity.isRunning = false;
      activity.finish();
   }
}
