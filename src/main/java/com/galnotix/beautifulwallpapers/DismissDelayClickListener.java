/*
 * Click handler that posts a DismissRunnable to run 100 ms later on the looper of the clicking
 * thread, passing this listener so the runnable can reach the stored activity and dialog.
 */
package com.galnotix.beautifulwallpapers;

import android.os.Handler;
import android.view.View;

class DismissDelayClickListener implements View.OnClickListener {
   final MainActivity activity;
   final android.support.v7.app.AlertDialog dialog;

   DismissDelayClickListener(MainActivity activity, android.support.v7.app.AlertDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      Handler handler = new Handler();
      handler.postDelayed(new DismissRunnable(this), 100);
   }
}
