package com.galnotix.beautifulwallpapers;

import android.content.DialogInterface;

class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    ClearCacheConfirmListener (final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // After clearing, entry, size and state preferences return to their defaults and the flag
        // becomes "true"; cachedCount is zeroed so memory matches storage.
        activity.clearCache();
        MainActivity.cacheEntryPref.save(MainActivity.appContext, MainActivity.defaultCacheEntry);
        MainActivity.cacheSizePref.save(MainActivity.appContext, MainActivity.defaultCacheSize);
        MainActivity.cacheStatePref.save(MainActivity.appContext, MainActivity.defaultCacheState);
        MainActivity.cacheFlagPref.save(MainActivity.appContext, "true");
        MainActivity.cachedCount = 0;
        activity.showToast(R.drawable.cache_clear_white, activity.getResources().getString(R.string.clear_cache_confirm_toast_message_text));
    }

    final MainActivity activity;
}
