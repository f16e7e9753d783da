package com.galnotix.beautifulwallpapers.models;

/**
 * One app of the More Apps screen, a holder with public fields. The constructor keeps the passed
 * categories array itself rather than a copy. The no-argument form leaves every field null or 0.
 */
public class AppInfo {
    public int id;
    public int[] categories;
    public String title;
    public String description;
    public String packageName;
    public String imagePath;

    public AppInfo(int id, int[] categories, String title, String description, String packageName, String imagePath){
        this.id = id;
        this.categories = categories;
        this.title = title;
        this.description = description;
        this.packageName = packageName;
        this.imagePath = imagePath;
    }

    public AppInfo(){
    }

    public String getTitle(){
        return title;
    }

    public String getPackageName(){
        return packageName;
    }

    public String getImagePath() {return imagePath;}
}
