/*
 * Dialog button handler whose onClick is empty, so choosing its button changes no state.
 */
package com.galnotix.beautifulwallpapers;

import android.content.DialogInterface;

class IgnoreDialogClickListener implements DialogInterface.OnClickListener {
    IgnoreDialogClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }

    final MainActivity activity;
}
