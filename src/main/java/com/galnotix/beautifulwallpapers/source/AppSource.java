package com.galnotix.beautifulwallpapers.source;

/**
 * One app of the recommended-apps list, as AppItem's constructor reads it.
 */
public class AppSource {
    public String title;
    public String packageName;
    public String imagePath;

    public AppSource(String title, String packageName, String imagePath) {
        this.title = title;
        this.packageName = packageName;
        this.imagePath = imagePath;
    }
}
