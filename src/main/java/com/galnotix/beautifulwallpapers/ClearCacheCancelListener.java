package com.galnotix.beautifulwallpapers;

import android.content.DialogInterface;

class IgnoreDialogClickListener2 implements DialogInterface.OnClickListener {
    IgnoreDialogClickListener2(final MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty handler; this button leaves all activity state as it was.
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {
    }

    final MainActivity activity;
}
