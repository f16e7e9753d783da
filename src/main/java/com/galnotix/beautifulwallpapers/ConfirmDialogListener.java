/*
 * Click handler for a dialog button: it asks the activity to open the app settings screen, then
 * dismisses the dialog it was built with.
 */
package com.galnotix.beautifulwallpapers;

import android.view.View;

class ConfirmDialogListener implements View.OnClickListener {
   final MainActivity activity;
   final android.support.v7.app.AlertDialog dialog;

   ConfirmDialogListener(MainActivity activity, android.support.v7.app.AlertDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      activity.openAppSettings();
      dialog.dismiss();
   }
}
