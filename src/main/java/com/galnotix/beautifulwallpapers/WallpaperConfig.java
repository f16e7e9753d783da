/*
 * Static settings for locating wallpaper images and for image search: a base address, a style
 * prefix, six category codes, image path prefixes built from these, an integer table and the two
 * halves of a search query.
 */
package com.galnotix.beautifulwallpapers;

public class WallpaperConfig {

    /**
     * Static fields initialise in declaration order, so this field and categories must stay above
     * imageUrls, which reads both of them.
     */
    public static String stylePrefix = "Sty";

    public static String appName = "Beautiful Wallpapers";

    /**
     * Each code is placed into imageUrls: category i gives the small prefix at index 2 + 2i and
     * the big prefix at 3 + 2i; for example, i = 1 gives index 4, "StyPol/Small/StyPol_Small_".
     */
    public static String[] categories = {"Bok", "Pol", "Blu", "Mat", "Dot", "Pat" };

    public static String baseUrl = "http://i1241.photobucket.com/albums/gg510/sampleuser/ProjectA//Style%20My%20Screen/";

    // Relative paths of the small and big image sets: all, each category, then featured.
    public static String[] imageUrls = {stylePrefix + "All/Small/" + stylePrefix + "All_Small_", stylePrefix + "All/Big/" + stylePrefix + "All_Big_",
    stylePrefix + categories[0] + "/Small/" + stylePrefix + categories[0] + "_Small_", stylePrefix + categories[0] + "/Big/" + stylePrefix + categories[0] + "_Big_",
    stylePrefix + categories[1] + "/Small/" + stylePrefix + categories[1] + "_Small_", stylePrefix + categories[1] + "/Big/" + stylePrefix + categories[1] + "_Big_",
    stylePrefix + categories[2] + "/Small/" + stylePrefix + categories[2] + "_Small_", stylePrefix + categories[2] + "/Big/" + stylePrefix + categories[2] + "_Big_",
    stylePrefix + categories[3] + "/Small/" + stylePrefix + categories[3] + "_Small_", stylePrefix + categories[3] + "/Big/" + stylePrefix + categories[3] + "_Big_",
    stylePrefix + categories[4] + "/Small/" + stylePrefix + categories[4] + "_Small_", stylePrefix + categories[4] + "/Big/" + stylePrefix + categories[4] + "_Big_",
    stylePrefix + categories[5] + "/Small/" + stylePrefix + categories[5] + "_Small_", stylePrefix + categories[5] + "/Big/" + stylePrefix + categories[5] + "_Big_",
    stylePrefix + "Feat/Small/" + stylePrefix + "Feat_Small_", stylePrefix + "Feat/Big/" + stylePrefix + "Feat_Big_"};

    public static int[] imageSizes = {761, 219, 434, 480, 754, 174, 198, 200};

    /**
     * The query text goes between this and searchUrlEnd; %27 is a URL-encoded apostrophe, so the
     * query ends up wrapped in quotes.
     */
    public static String searchUrlStart = "https://api.datamarket.azure.com/Data.ashx/Bing/Search/v1/Image?Query=%27";

    /**
     * Closes the quoted query and asks for at most 50 results in JSON format.
     */
    public static String searchUrlEnd = "%27&Market='en-US'&$top=50&$format=json";
}
