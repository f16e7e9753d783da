package com.galnotix.beautifulwallpapers;

import android.support.v7.a.o;
import android.view.View;

class ClearFlagDismissListener implements View.OnClickListener {
    ClearFlagDismissListener(final MainActivity activity, final o dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Stores the flag as the string "false"; ClearCacheConfirmListener stores "true" instead.
        MainActivity.cacheFlagPref.save(MainActivity.appContext, "false");
        dialog.dismiss();
    }

    final MainActivity activity;
    final o dialog;
}
