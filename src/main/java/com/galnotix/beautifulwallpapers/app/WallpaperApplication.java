package com.galnotix.beautifulwallpapers.app;

import android.app.Application;
import android.graphics.Bitmap;

import com.galnotix.beautifulwallpapers.libraries.common.AppInitializer;
import com.galnotix.beautifulwallpapers.libraries.common.Logger;

/**
 * This is the <code>Application</code> class for the Wallpapers
 */

public class WallpaperApplication extends Application {

    private static final Logger log = new Logger("MyApp");

    /**
     * Chooses the config.
     *
     * @param bitmap the bitmap
     * @param config the config which will be used if the bitmap is null or has no config
     * @return the bitmap's config, if that's set, otherwise config
     */
    public static final Bitmap.Config chooseConfig(final Bitmap bitmap, final Bitmap.Config config) {
        // getConfig can itself return null, so the result is checked a second time before falling
        // back.
        final Bitmap.Config bitmapConfig = (null != bitmap ? bitmap.getConfig() : null);
        return null != bitmapConfig ? bitmapConfig : config;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so the shared setup is done
        // before the first screen.
        AppInitializer.init();
        Thread.yield();
    }
}
