/*
 * Holds one app entry, with an id, category ids, a title, a description, a package name and an
 * image path, in public fields that also have getters. An entry is built either from an AppSource,
 * where the id picks the category pair, or from a block of "key : value" text lines, where the
 * image name is resolved under an assets path. The text constructor first collects values into
 * locals and then passes them to populate, which sets every field.
 */
package com.galnotix.beautifulwallpapers.apps;

import com.galnotix.beautifulwallpapers.source.AppSource;

public class AppItem {
    public int id;
    public int[] categories;
    public String title;
    public String description;
    public String packageName;
    public String imagePath;


    public void populate(int id, int[] categories, String title, String description, String packageName, String imagePath) {
        this.id = id;
        this.categories = categories;
        this.title = title;
        this.description = description;
        this.packageName = packageName;
        this.imagePath = imagePath;
    }

    /**
     * The category ids default to {1, 2}, and only id 0 gets {1, 3}; the description is always
     * empty on this path.
     */
    public AppItem(int id, AppSource source) {
        int[] categories = {1, 2};
        if (id == 0) {
            categories = new int[]{1, 3};
        }
        this.id = id;
        this.categories = categories;
        this.title = source.title;
        this.description = "";
        this.packageName = source.packageName;
        this.imagePath = source.imagePath;
    }

    /**
     * Keys that are missing keep the defaults set below, so categories stays null when no "cate"
     * line appears, and a key that repeats keeps its last value.
     */
    public AppItem(String data, String assetsPath) {
        int id = 0;
        int[] categories = null;
        String title = "";
        String description = "";
        String packageName = "";
        String imagePath = "";

        // Each line has the form "key : value"
        String[] lines = data.split("\n");
        for (int i = 0; i < lines.length; i++) {
            String s = lines[i].trim();
            // The separator must be exactly " : " with spaces, so "id:3" or a value that itself
            // contains " : " gives a length other than 2, and the line is skipped like any unknown
            // key.
            String[] item = s.split(" : ");
            if (item.length == 2) {
                String key = item[0].trim();
                String value = item[1].trim();
                if (key.equals("id")) {
                    id = Integer.parseInt(value);
                } else if (key.equals("cate")) {
                    // Entries are not trimmed after the split, so "1, 2" yields " 2", and
                    // Integer.parseInt throws NumberFormatException; a bad "id" value throws the
                    // same way.
                    String[] categoriesStringArray = value.split(",");
                    int[] categoriesIntArray = new int[categoriesStringArray.length];
                    for (int j = 0; j < categoriesStringArray.length; j++) {
                        categoriesIntArray[j] = Integer.parseInt(categoriesStringArray[j]);
                    }
                    categories = categoriesIntArray;
                } else if (key.equals("name")) {
                    // For example, assetsPath "apps" and name "kite" give "apps/kite.png".
                    imagePath = assetsPath + "/" + value + ".png";
                } else if (key.equals("title")) {
                    title = value;
                } else if (key.equals("des")) {
                    description = value;
                } else if (key.equals("package")) {
                    packageName = value;
                }
            }
        }
        populate(id, categories, title, description, packageName, imagePath);
    }

    public int getId() {
        return id;
    }

    public int[] getCategories() {
        return categories;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getImagePath() {
        return imagePath;
    }
}
