/*
 * Used where the largest id must come first; compare casts both arguments to AppItem before
 * comparing them.
 */
package com.galnotix.beautifulwallpapers.activities;

import java.util.Comparator;

import com.galnotix.beautifulwallpapers.apps.AppItem;

/**
 * Orders items by descending id, the reverse of AppRankComparator.
 */
class AppRankReverseComparator implements Comparator
{
	private final MoreAppsActivity activity;

	AppRankReverseComparator(final MoreAppsActivity parent)
	{
		activity = parent;
	}

	@Override
	public int compare(final Object obj1, final Object obj2)
	{
		return compareItems((AppItem) obj1, (AppItem) obj2);
	}

	public int compareItems(final AppItem dat1, final AppItem dat2)
	{
		// With ids 9 and 4 this returns -1, so 9 sorts ahead of 4.
		return dat1.getId() > dat2.getId() ? -1 : 1;
	}
}
