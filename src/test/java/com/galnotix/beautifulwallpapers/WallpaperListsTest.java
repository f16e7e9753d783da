/*
 * Checks, under Robolectric, the list rules that MainActivity keeps in static fields: marking and
 * unmarking favourites and what the favourite store saves, the daily list built on a new date and
 * reused on the same date, and random picks that avoid excluded ids. Each test sets the static
 * lists it needs and then reads them back, often through a fresh preference store as well.
 */
package com.galnotix.beautifulwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.galnotix.beautifulwallpapers.models.WallpaperItem;
import com.galnotix.beautifulwallpapers.prefs.DailyWallpaperStore;
import com.galnotix.beautifulwallpapers.prefs.FavoriteWallpaperStore;
import com.galnotix.beautifulwallpapers.prefs.MoodDateStore;
import com.galnotix.beautifulwallpapers.screen.WallpaperCategory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The list rules the main screen rests on: favourites, the daily list and its random picks. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperListsTest {

    @Before
    public void setUp() {
        // The tests hand this static context to the preference stores, so it is set before every
        // test.
        MainActivity.contextApp = RuntimeEnvironment.getApplication();
    }

    /**
     * Both URL arguments are the id plus "~original", and the title and category are fixed.
     */
    static WallpaperItem item(String id, int status) {
        return new WallpaperItem("t", WallpaperCategory.ALL, status, id, id + "~original", id + "~original");
    }

    /**
     * Keeping the order lets the assertions check order as well as membership.
     */
    static List<String> ids(List<WallpaperItem> items) {
        List<String> ids = new ArrayList<>();
        for (WallpaperItem item : items) {
            ids.add(item.getId());
        }
        return ids;
    }

    @Test
    public void favouritesAreAddedOnceRemovedByIdAndPruned() {
        WallpaperItem a = item("a", 0);
        WallpaperItem b = item("b", 0);
        MainActivity.currentCategory = WallpaperCategory.ALL;
        MainActivity.inventory = new ArrayList<>(Arrays.asList(a, b));
        MainActivity.favouriteList = new ArrayList<>(Arrays.asList(item("x", 3), item("stale", 0)));

        b.setStatus(3);
        MainActivity.updateFavouriteStatus(1, 3, b);
        // Repeating the same call must not add b a second time.
        MainActivity.updateFavouriteStatus(1, 3, b);
        // The entry "stale", with status 0, is expected to be dropped, and b is expected ahead of
        // x.
        assertEquals(Arrays.asList("b", "x"), ids(MainActivity.favouriteList));
        // The saved favourites must match the list in memory, so each update is expected to save
        // them.
        assertEquals(Arrays.asList("b", "x"), ids(new FavoriteWallpaperStore().loadFavorites(MainActivity.contextApp)));

        // A separate object that only shares the id b is passed, yet the inventory's own b must
        // drop to status 0, so the match is by id.
        MainActivity.updateFavouriteStatus(1, 0, item("b", 3));
        assertEquals(0, b.getStatus());
        assertEquals(Arrays.asList("x"), ids(new FavoriteWallpaperStore().loadFavorites(MainActivity.contextApp)));

        // Inside the favourite view only the status changes; the entry stays until the next reload.
        MainActivity.currentCategory = WallpaperCategory.FAVOURITE;
        MainActivity.updateFavouriteStatus(0, 0, MainActivity.favouriteList.get(0));
        List<WallpaperItem> saved = new FavoriteWallpaperStore().loadFavorites(MainActivity.contextApp);
        assertEquals(Arrays.asList("x"), ids(saved));
        assertEquals(0, saved.get(0).getStatus());
    }

    @Test
    public void aNewDayAppendsThirtyTwoPicksAndKeepsTheNewest900() {
        // 890 stored items plus 32 new picks make 922; keeping the newest 900 drops the first 22,
        // so old22 comes first and indexes 868 to 899 hold the new picks.
        List<WallpaperItem> stored = new ArrayList<>();
        for (int i = 0; i < 890; i++) {
            stored.add(item("old" + i, 0));
        }
        // A stored date in the past makes this load count as a new day.
        new MoodDateStore().saveDate(MainActivity.contextApp, "2000-01-01");
        new DailyWallpaperStore().saveWallpapers(MainActivity.contextApp, stored);

        MainActivity.loadWallpapers();
        List<String> daily = ids(MainActivity.dailyList);
        assertEquals(900, daily.size());
        assertEquals("old22", daily.get(0));
        for (String id : daily.subList(868, 900)) {
            assertTrue(id.startsWith(WallpaperConfig.baseUrl));
        }
        // The new day is expected to be stored as todayDate.
        assertEquals(MainActivity.todayDate, new MoodDateStore().loadDate(MainActivity.contextApp));

        // The same day reuses the stored list.
        MainActivity.loadWallpapers();
        assertEquals(daily, ids(MainActivity.dailyList));

        // A heart in the Daily view marks the shown item, the first of the newest 32.
        MainActivity.currentCategory = WallpaperCategory.DAILY;
        MainActivity.updateFavouriteStatus(0, 3, MainActivity.dailyList.get(868));
        assertEquals(3, MainActivity.dailyList.get(868).getStatus());
        // Index 0 holds old22, which must stay unmarked.
        assertEquals(0, MainActivity.dailyList.get(0).getStatus());
    }

    @Test
    public void aRandomPickSkipsExcludedIds() {
        List<WallpaperItem> input = Arrays.asList(item("a", 0), item("b", 0), item("c", 0));
        // The excluded item is a separate object, so the exclusion must match by id.
        List<WallpaperItem> excluded = Arrays.asList(item("a", 0));
        // A pick that ignored the exclusion would land on "a" one time in three, so fifty draws
        // that all miss it would happen by chance with odds (2/3)^50, about 1.6 in a billion.
        for (int i = 0; i < 50; i++) {
            assertNotEquals("a", MainActivity.pickRandomWallpaper(input, excluded).getId());
        }
    }
}
