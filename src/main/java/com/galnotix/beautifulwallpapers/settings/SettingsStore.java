package com.galnotix.beautifulwallpapers.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnotix.beautifulwallpapers.WallpaperConfig;

/**
 * The app's settings file; the screens open it with their context.
 */
public class SettingsStore {
    public static final String prefsName = WallpaperConfig.stylePrefix + "SETTINGS";

    private final SharedPreferences settings;

    public SettingsStore(final Context context) {
        settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
}
