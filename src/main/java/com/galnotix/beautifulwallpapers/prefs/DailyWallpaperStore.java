/*
 * Persists the daily wallpaper list as one Gson JSON string in a private SharedPreferences file.
 * saveWallpapers clears the file, writes the string and commits synchronously. loadWallpapers
 * returns null when nothing has been saved, and otherwise a new resizable list parsed from that
 * JSON.
 */
package com.galnotix.beautifulwallpapers.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.galnotix.beautifulwallpapers.WallpaperConfig;
import com.galnotix.beautifulwallpapers.models.WallpaperItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DailyWallpaperStore {

    public static final String prefsName = WallpaperConfig.stylePrefix + "WALLPAPER_DAILY";

    public void saveWallpapers(final Context context, List<WallpaperItem> walpaperItems) {
        SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Clearing first drops any other keys, so the file holds only this list after the commit.
        editor.clear();
        Gson gson = new Gson();
        String json = gson.toJson(walpaperItems);
        editor.putString("DailyWallpaper", json);
        editor.commit();
    }

    public ArrayList<WallpaperItem> loadWallpapers(final Context context) {
        ArrayList<WallpaperItem> wallpaperItems = null;
        SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        if (settings.contains("DailyWallpaper")) {
            String json = settings.getString("DailyWallpaper", null);
            Gson gson = new Gson();
            WallpaperItem[] itemsArray = gson.fromJson(json, WallpaperItem[].class);
            // Wrapping the array in an ArrayList makes the result resizable, unlike the fixed-size
            // list that Arrays.asList returns.
            wallpaperItems = new ArrayList<>(Arrays.asList(itemsArray));
        }
        return wallpaperItems;
    }
}
