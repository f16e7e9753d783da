package com.galnotix.beautifulwallpapers.screen;

/**
 * The lists a wallpaper can be shown from: the eight fetched categories, the daily picks, the
 * favourites and search results.
 */
public enum WallpaperCategory {
    ALL,
    ABSTRACT,
    NATURE,
    CAR,
    PEOPLE,
    CITY,
    FOOD,
    DAILY,
    FEATURED,
    FAVOURITE,
    SEARCH
}
