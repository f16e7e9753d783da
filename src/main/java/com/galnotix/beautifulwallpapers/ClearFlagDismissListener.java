/*
 * Stores the reminder value "false" through MainActivity.reminderStore and only then dismisses the
 * given dialog; ClearCacheConfirmListener is the path that writes "true" back.
 */
package com.galnotix.beautifulwallpapers;

import android.support.v7.app.AlertDialog;
import android.view.View;

class ClearFlagDismissListener implements View.OnClickListener {
    ClearFlagDismissListener(final MainActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MainActivity.reminderStore.saveReminder(MainActivity.contextApp, "false");
        dialog.dismiss();
    }

    final MainActivity activity;
    final AlertDialog dialog;
}
