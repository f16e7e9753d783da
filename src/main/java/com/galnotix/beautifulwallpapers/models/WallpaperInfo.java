package com.galnotix.beautifulwallpapers.models;

/**
 * Holder with public fields. The constructor keeps the passed colors array itself rather than a
 * copy. The no-argument form leaves every field null or 0.
 */
public class WallpaperInfo {
    public int priority;
    public int[] colors;
    public String label;
    public String thumbnailUrl;
    public String fileName;
    public String category;

    public WallpaperInfo(int priority, int[] colors, String label, String thumbnailUrl, String fileName, String category){
        this.priority = priority;
        this.colors = colors;
        this.label = label;
        this.thumbnailUrl = thumbnailUrl;
        this.fileName = fileName;
        this.category = category;
    }

    public WallpaperInfo(){
    }

    public String getLabel(){
        return label;
    }

    public String getFileName(){
        return fileName;
    }

    public String getCategory() {return category;}
}
