package com.galnotix.beautifulwallpapers.libraries.loader;

import com.galnotix.beautifulwallpapers.libraries.snackbar.LoadedItem;

public interface ListLoader {
    /**
     * Called when the action of a shown bar is tapped, with that bar's item.
     */
    interface ListLoadCallback {
        void onLoadFinished(LoadedItem item);
    }
}
