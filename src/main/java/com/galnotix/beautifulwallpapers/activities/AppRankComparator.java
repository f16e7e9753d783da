package com.galnotix.beautifulwallpapers.activities;

import java.util.Comparator;

import com.galnotix.beautifulwallpapers.model.WallpaperItem;

/**
 * Orders items by ascending id.
 */
class AppRankComparator implements Comparator
{
	private final MoreAppsActivity activity;

	AppRankComparator(final MoreAppsActivity parent)
	{
		activity = parent;
	}

	@Override
	public int compare(final Object obj1, final Object obj2)
	{
		return compareItems((WallpaperItem) obj1, (WallpaperItem) obj2);
	}

	public int compareItems(final WallpaperItem dat1, final WallpaperItem dat2)
	{
		return dat1.getId() < dat2.getId() ? -1 : 1;
	}
}
