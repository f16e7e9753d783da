/*
 * View click handler that only dismisses the AlertDialog it was built with; unlike
 * ClearFlagDismissListener it stores nothing before closing.
 */
package com.galnotix.beautifulwallpapers;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    DismissDialogListener(final MainActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    final MainActivity activity;
    final AlertDialog dialog;
}
