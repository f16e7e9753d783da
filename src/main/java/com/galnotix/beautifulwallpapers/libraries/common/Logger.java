package com.galnotix.beautifulwallpapers.libraries.common;

/**
 * A log tag holder for the classes that keep one.
 */
public class Logger {
    final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}
