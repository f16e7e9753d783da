/*
 * Holds a single global mutable flag, enabled, that starts true.
 */
package com.galnotix.beautifulwallpapers.config;

public class AppConfig {
    public static boolean enabled = true;
}
