package com.galnotix.beautifulwallpapers;

import android.content.DialogInterface;

class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    ClearCacheConfirmListener (final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // After clearing, favourites, the daily list and its date are written back from memory, the
        // reminder becomes "true" and the action counter is zeroed, so storage matches memory.
        activity.clearCache();
        MainActivity.favoriteStore.saveFavorites(MainActivity.contextApp, MainActivity.favouriteList);
        MainActivity.dailyStore.saveWallpapers(MainActivity.contextApp, MainActivity.dailyList);
        MainActivity.dateStore.saveDate(MainActivity.contextApp, MainActivity.todayDate);
        MainActivity.reminderStore.saveReminder(MainActivity.contextApp, "true");
        MainActivity.dialogCounter = 0;
        activity.showToast(R.drawable.cache_clear_white, activity.getResources().getString(R.string.clear_cache_confirm_toast_message_text));
    }

    final MainActivity activity;
}
