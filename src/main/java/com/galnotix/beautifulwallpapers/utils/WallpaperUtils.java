package com.galnotix.beautifulwallpapers.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galnotix.beautifulwallpapers.models.WallpaperItem;
import com.galnotix.beautifulwallpapers.screen.WallpaperCategory;

import java.util.ArrayList;
import java.util.List;

public class WallpaperUtils {

    /**
     * @param categories values to search
     * @param category   value to count
     * @return int number of occurances kern hain
     */
    public static int countOccurrences(int[] categories, int category) {
        // Linear scan where an empty array gives 0. For example {2, 3, 2} with category 2 gives 2.
        int count = 0;

        for (int i = 0; i < categories.length; i++) {
            if (categories[i] == category) {
                count++;
            }
        }

        return count;
    }

    /**
     * @param context context for the connectivity service; null counts as connected
     * @return boolean jo ki network true ya false value ko mane kern
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isConnected = true;
        // A null context counts as connected, so callers without one go ahead as if online.
        if (context == null) {
            return true;
        }

        ConnectivityManager connectivityMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityMgr.getActiveNetworkInfo();
        // Connected or still connecting both count. No active network gives false.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            isConnected = true;
        } else {
            isConnected = false;
        }

        return isConnected;
    }

    /**
     * @param items:      items jin ko mane kern
     * @param filePrefix: File ka prifix jo add kern
     * @param imageURL:   image  ki jo url hain wai  ko mane kern
     * @param type:       type  ki jo hai image ka jpg etc
     * @param category:   category of the built wallpapers
     * @param count:      count jo ke aaray ka
     * @return List of wallpapers
     */
    public static List<WallpaperItem> buildWallpaperList(List<WallpaperItem> items, String filePrefix,
                                                      String imageURL, String type, WallpaperCategory category, int count) {
        String uri = "";
        String title = "";
        String fullPath = "";
        int status = 0;
        List<WallpaperItem> wallpapers = new ArrayList<WallpaperItem>();
        wallpapers.clear();

        // Indexes run from 1 to count, so a count of 0 or less yields an empty list. With
        // filePrefix "w", index 3 and type "jpg", the id is "w3.jpg".
        for (int index = 1; index <= count; index++) {
            title = "Title " + index;
            fullPath = filePrefix + index + "." + type;
            status = 0;
            // uri and thumbnailURL are built the same way, for example imageURL +
            // "3.jpg~original".
            uri = imageURL + index + "." + type + "~original";

            String thumbnailURL = imageURL + index + "." + type + "~original";

            // Status 3 marks a wallpaper whose id matches an existing item, and it stays 0
            // otherwise. The cost is count × items.size() comparisons.
            for (int j = 0; j < items.size(); j++) {
                if (fullPath.equals(items.get(j).getId())) {
                    status = 3;
                    break;
                }
            }

            WallpaperItem item = new WallpaperItem(title, category, status, fullPath, uri, thumbnailURL);
            wallpapers.add(item);
        }

        return wallpapers;
    }

    /**
     * @param wallpapers ka aaray ki list
     * @param items      ki list ka aaray jin ko mane kern
     * @return List of items jin may set kie hain
     */
    public static List<WallpaperItem> handleFavouritesSelected(List<WallpaperItem> wallpapers, List<WallpaperItem> items) {
        // Items are changed in place and returned. Matched items get status 3, and unmatched items
        // keep the status they had.
        for (int i = 0; i < items.size(); i++) {
            boolean found = false;
            int status = 0;

            for (int j = 0; j < wallpapers.size(); j++) {
                try {
                    // While ids differ, continue skips the break and the search moves on. A match
                    // or an exception stops it.
                    if (!items.get(i).getId().equals(wallpapers.get(j).getId())) {
                        continue;
                    }
                    status = 3;
                    found = true;
                } catch (Exception ex) {
                    // a failed comparison ends the search for this item
                }
                break;
            }

            if (found) {
                items.get(i).setStatus(status);
            }
        }

        return items;
    }

}
