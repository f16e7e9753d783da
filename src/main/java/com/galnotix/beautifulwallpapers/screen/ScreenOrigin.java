/*
 * Defines two origin constants, each storing a private string equal to its own name.
 */
package com.galnotix.beautifulwallpapers.screen;

public enum ScreenOrigin {
    FROM_MAIN_SCREEN("FROM_MAIN_SCREEN"),
    FROM_SEARCH_SCRREN("FROM_SEARCH_SCRREN");

    private final String screenFromCategory;

    ScreenOrigin(String screenFromCategory) {
        this.screenFromCategory = screenFromCategory;
    }
}
