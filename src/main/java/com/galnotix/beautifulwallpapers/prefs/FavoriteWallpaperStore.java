/*
 * Persists the favourite wallpaper list as a single Gson JSON string in its own private
 * SharedPreferences file. saveFavorites replaces the whole file content and commits before
 * returning. loadFavorites gives null until a save has happened, and otherwise a fresh resizable
 * list rebuilt from the stored array.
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

public class FavoriteWallpaperStore {

    public static final String prefsName = WallpaperConfig.stylePrefix + "MOOD_WALLPAPER";

    public void saveFavorites(final Context context, List<WallpaperItem> favoriteWallpapers) {
        SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Clearing before the write means a save replaces the previous favourites entirely rather
        // than merging with them.
        editor.clear();
        Gson gson = new Gson();
        String json = gson.toJson(favoriteWallpapers);
        editor.putString("FavoriteWallpaper", json);
        editor.commit();
    }

    public ArrayList<WallpaperItem> loadFavorites(Context context) {
        ArrayList<WallpaperItem> wallpaperItems = null;
        SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        if (settings.contains("FavoriteWallpaper")) {
            String json = settings.getString("FavoriteWallpaper", null);
            Gson gson = new Gson();
            WallpaperItem[] itemsArray = gson.fromJson(json, WallpaperItem[].class);
            // A new ArrayList is built from the parsed array, so callers may add or remove
            // favourites from the returned list.
            wallpaperItems = new ArrayList<>(Arrays.asList(itemsArray));
        }
        return wallpaperItems;
    }
}
