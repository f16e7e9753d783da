package com.galnotix.beautifulwallpapers.libraries.common;

/**
 * Marks the shared setup as done; the Application calls init once at start.
 */
public class AppInitializer {
    static boolean initialized = false;

    public static void init() {
        initialized = true;
    }
}
