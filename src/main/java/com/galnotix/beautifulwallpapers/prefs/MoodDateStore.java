/*
 * Saves and reads back a single date string in its own private preferences file; loadDate returns
 * null until saveDate has run once.
 */
package com.galnotix.beautifulwallpapers.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnotix.beautifulwallpapers.WallpaperConfig;

public class MoodDateStore {

    public static final String prefsName = WallpaperConfig.stylePrefix + "MOOD_WALLPAPER_DATE2";

    public void saveDate(final Context context, final String date) {
        SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Clearing and then committing makes the stored date replace any previous one before
        // saveDate returns.
        editor.clear();
        editor.putString("dateStore2", date);
        editor.commit();
    }

    public String loadDate(Context context) {
        String _date = null;
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        if (prefs.contains("dateStore2")) {
             _date = prefs.getString("dateStore2", null);
        }
        return _date;
    }
}
