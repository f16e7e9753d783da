package com.galnotix.beautifulwallpapers;

import com.galnotix.beautifulwallpapers.model.WallpaperItem;

import java.util.Comparator;

class AppItemComparator implements Comparator<WallpaperItem> {
    AppItemComparator(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(WallpaperItem o1, WallpaperItem o2) {
        return compareApps(o1, o2);
    }

    /**
     * Sorts by ascending id: for ids 3 and 7 the result is -1, so 3 comes first.
     */
    public int compareApps(final WallpaperItem a, final WallpaperItem b) {
        if (a.getId() < b.getId()) {
            return -1;
        } else {
            return 1;
        }
    }

    final MainActivity activity;
}
