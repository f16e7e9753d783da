package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in a method signature;
 * android-all for SDK 35 lacks it, so WallpaperManager could not load under the tests without this
 * empty placeholder. Test class path only.
 */
public final class WallpaperDescription {
}
