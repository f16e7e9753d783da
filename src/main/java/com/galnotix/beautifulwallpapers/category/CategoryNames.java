/*
 * Keeps a fixed list of 50 category display names and returns it through getCategoryNames. "Music"
 * appears at two positions, so a name alone does not identify a single index.
 */
package com.galnotix.beautifulwallpapers.category;

public class CategoryNames {
    private static final String[] categoryNames = {
            "Kites",
            "balloons",
            "Interior",
            "Rendering",
            "Aviation",
            "Military",
            "Weapon",
            "Hi-Tech",
            "Keroppi",
            "owl",
            "Eye",
            "Snowman",
            "Umbrella",
            "guitar",
            "dew drop",
            "Jellyfish",
            "Polygon",
            "Animal",
            "Autumn",
            "Car",
            "Colorful",
            "Fantasy",
            "Food",
            "Love",
            "Mountain",
            "Music",
            "Music",
            "Patterns",
            "Rain",
            "Sea",
            "Sky",
            "Spring",
            "Summer",
            "Travel",
            "Vintage",
            "Winter",
            "Anime",
            "City",
            "Flower",
            "Water",
            "Army",
            "Tree",
            "Space",
            "Night",
            "Sunset",
            "Stars",
            "Bubble",
            "Bike",
            "Boats",
            "People"};

    /**
     * Returns the static array itself, not a copy, so a caller that writes into it changes the
     * names every later caller sees.
     */
    public static String[] getCategoryNames() {
        return categoryNames;
    }
}
