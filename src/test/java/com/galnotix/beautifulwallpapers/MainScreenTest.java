/*
 * Provides the helpers the other screen tests import, plus two tests of the main grid. start
 * builds MainActivity with an empty animation list. idle, item, clickHeader and waitFor advance
 * the main looper, reach grid cells and header buttons, and poll for thumbnails that load off the
 * main thread. The tests check the start-up grid against one served image and one removed image.
 * They then switch categories, mark a favourite and confirm it survives rebuilding the activity.
 * MainActivity's static lists and current category are read directly and keep their values between
 * activities.
 */
package com.galnotix.beautifulwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnotix.beautifulwallpapers.config.AppConfig;
import com.galnotix.beautifulwallpapers.models.WallpaperItem;
import com.galnotix.beautifulwallpapers.prefs.FavoriteWallpaperStore;
import com.galnotix.beautifulwallpapers.screen.WallpaperCategory;
import com.nineoldandroids.animation.ValueAnimator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.awt.Color;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        AppConfig.enabled = true;
    }

    /**
     * Robolectric empties the main looper between tests, which drops the frame message of an
     * animation still running; nineoldandroids would then wait for it forever, so its list of
     * running animations is cleared before each start.
     */
    static MainActivity start(ActivityController<MainActivity> controller) {
        ValueAnimator.clearAllAnimations();
        // setup runs create, start and resume, and onEnterAnimationComplete is then called by
        // hand. startShowsTheAllGridWithThumbnailsFromTheServer does these two steps separately so
        // it can change the server in between.
        MainActivity activity = controller.setup().get();
        activity.onEnterAnimationComplete();
        idle(100);
        return activity;
    }

    /**
     * Moves the main looper's clock forward by the given time and runs the messages due in it; no
     * real time passes.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static View item(MainActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recycler);
        // Throws NullPointerException when the position has no bound view holder, so callers use
        // an on-screen cell such as position 0.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickHeader(MainActivity activity, int id) {
        NavigationView navigation = activity.findViewById(R.id.navigation_view);
        // Header buttons live in the drawer's first header view. The 300 ms of looper time lets
        // the click's posted work run.
        navigation.getHeaderView(0).findViewById(id).performClick();
        idle(300);
    }

    /** Waits for Picasso, which delivers its results to the main thread in batches. */
    static void waitFor(WallpaperItem item) throws InterruptedException {
        // Runs up to 50 rounds of 200 ms looper time plus 20 ms real sleep. On timeout it returns
        // without failing and leaves the failure to the caller's assert.
        for (int i = 0; i < 50 && !item.isChecked(); i++) {
            idle(200);
            Thread.sleep(20);
        }
    }

    @Test
    public void startShowsTheAllGridWithThumbnailsFromTheServer() throws Exception {
        // Calls setup directly instead of start, so the first two inventory items can get a served
        // image and a removed one before onEnterAnimationComplete.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WallpaperItem served = MainActivity.inventory.get(0);
        WallpaperItem missing = MainActivity.inventory.get(1);
        StandInServer.image(served.getId(), Color.ORANGE);
        StandInServer.remove(missing.getId());
        activity.onEnterAnimationComplete();
        idle(100);
        waitFor(served);

        RecyclerView grid = activity.findViewById(R.id.recycler);
        assertEquals(761, grid.getAdapter().getItemCount());
        assertEquals("All Wallpapers", activity.getTitle().toString());
        assertTrue(served.getId().startsWith(WallpaperConfig.baseUrl + "StyAll/Small/StyAll_Small_"));
        assertTrue(served.isChecked());
        // The item whose image was removed must stay unchecked, so isChecked reflects a loaded
        // thumbnail and is not set for every item.
        assertFalse(missing.isChecked());
    }

    @Test
    public void headerButtonsSwitchTheGridAndAHeartIsKeptInFavourite() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = start(controller);
        clickHeader(activity, R.id.category_2);
        assertEquals(WallpaperCategory.NATURE, MainActivity.currentCategory);
        assertEquals("Nature", activity.getTitle().toString());
        RecyclerView grid = activity.findViewById(R.id.recycler);
        assertEquals(434, grid.getAdapter().getItemCount());

        WallpaperItem liked = MainActivity.natureList.get(0);
        item(activity, 0).findViewById(R.id.favouriteImage).performClick();
        // A heart tap is expected to set status 3 and save the item through
        // FavoriteWallpaperStore.
        assertEquals(3, liked.getStatus());
        assertEquals(liked.getId(), new FavoriteWallpaperStore().loadFavorites(activity).get(0).getId());

        clickHeader(activity, R.id.category_favourite);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(liked.getId(), MainActivity.favouriteList.get(0).getId());

        // Destroys the first activity, so the restarted one must rebuild its favourites from the
        // saved store, still with status 3.
        controller.pause().stop().destroy();
        MainActivity restarted = start(Robolectric.buildActivity(MainActivity.class));
        clickHeader(restarted, R.id.category_favourite);
        assertEquals(liked.getId(), MainActivity.favouriteList.get(0).getId());
        assertEquals(3, MainActivity.favouriteList.get(0).getStatus());
    }
}
