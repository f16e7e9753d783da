/*
 * Dialog button handler with an empty onClick; unlike ClearCacheConfirmListener, choosing it
 * clears nothing and saves nothing.
 */
package com.galnotix.beautifulwallpapers;

import android.content.DialogInterface;

class ClearCacheCancelListener implements DialogInterface.OnClickListener {
    ClearCacheCancelListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }

    final MainActivity activity;
}
