/*
 * Stores one reminder string in a private preferences file. saveReminder overwrites it and commits
 * before returning, and loadReminder yields null if nothing was saved.
 */
package com.galnotix.beautifulwallpapers.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnotix.beautifulwallpapers.WallpaperConfig;

public class ReminderStore {
    public static final String prefsName = WallpaperConfig.stylePrefix + "MOOD_WALLPAPER_REMINDER_8";

    public void saveReminder(final Context context, final String date) {
        SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        // A null value here acts as a removal, because putString with null removes the key in
        // SharedPreferences.
        editor.putString("reminderStore8", date);
        editor.commit();
    }

    public String loadReminder(Context context) {
        String _date = null;
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        if (prefs.contains("reminderStore8")) {
            _date = prefs.getString("reminderStore8", null);
        }
        return _date;
    }
}
