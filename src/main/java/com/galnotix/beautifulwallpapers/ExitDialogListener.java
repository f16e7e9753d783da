/*
 * Dialog button handler that ends the main screen: it sets the static screen state to EXIT_SCRREN
 * and isActive to false, then finishes the activity.
 */
package com.galnotix.beautifulwallpapers;

import android.content.DialogInterface;

import com.galnotix.beautifulwallpapers.screen.ScreenType;

class ExitDialogListener implements DialogInterface.OnClickListener {
    ExitDialogListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        MainActivity.currentScreen = ScreenType.EXIT_SCRREN;
        // Set before finish so later readers of the static, such as ResetTimerRunnable's
        // showInterstitialAd(isActive) call, see the activity as inactive.
        MainActivity.isActive = false;
        activity.finish();
    }

    final MainActivity activity;
}
