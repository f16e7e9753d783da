/*
 * Orders AppItem objects by ascending id for the standard sorting utilities, with compare simply
 * delegating to compareApps.
 */
package com.galnotix.beautifulwallpapers;

import com.galnotix.beautifulwallpapers.apps.AppItem;

import java.util.Comparator;

class AppItemComparator implements Comparator<AppItem> {
    AppItemComparator(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(AppItem o1, AppItem o2) {
        return compareApps(o1, o2);
    }

    public int compareApps(final AppItem a, final AppItem b) {
        // Returns -1 when a's id is lower, otherwise 1; ids 3 and 7 give -1, while 7 and 3 give 1.
        if (a.getId() < b.getId()) {
            return -1;
        } else {
            return 1;
        }
    }

    final MainActivity activity;
}
