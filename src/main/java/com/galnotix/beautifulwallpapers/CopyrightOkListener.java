/*
 * Dialog button handler with an empty onClick, so pressing its button runs no code of its own.
 */
package com.galnotix.beautifulwallpapers;

import android.content.DialogInterface;

class CopyrightOkListener implements DialogInterface.OnClickListener {
    CopyrightOkListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }

    final MainActivity activity;
}
