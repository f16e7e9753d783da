/*
 * Checks the recommended-apps list in the drawer and on MoreAppsActivity, both fed from the index
 * text registered under LIST. setUp registers that index and one icon. It also clears the static
 * headerLoaded flag and the moreApps list so each test triggers its own fetch. waitForApps polls
 * until that list fills. Tests read rows and grid cells, tap them, and use marketPage to check the
 * view intent that follows. The last tests cover a recycled grid row, a failed fetch and an
 * offline device, where a RETRY snackbar replaces the progress bar.
 */
package com.galnotix.beautifulwallpapers;

import static com.galnotix.beautifulwallpapers.MainScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnotix.beautifulwallpapers.activities.MoreAppsActivity;
import com.galnotix.beautifulwallpapers.config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.Color;

/** Recommended apps: the drawer's rows and the More Apps screen, fed by the stand-in apps list. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    static final String LIST = "http://apps.example/wallpapers_more_apps";
    /**
     * Four records split by lines of equals signs, each made of "key : value" lines. Only sky,
     * city and self list cate 1, and only city, cars and self list cate 2. This matches the three
     * drawer rows and three grid cells the tests expect.
     */
    static final String APPS = "id : 0\ncate : 1,3\nname : sky\ntitle : Sky Walls\npackage : com.example.sky\n"
            + "=======\nid : 1\ncate : 1,2\nname : city\ntitle : City Walls\npackage : com.example.city\n"
            + "=======\nid : 2\ncate : 2\nname : cars\ntitle : Car Walls\npackage : com.example.cars\n"
            + "=======\nid : 3\ncate : 1,2\nname : self\ntitle : This App\npackage : com.galnotix.beautifulwallpapers\n";

    @Before
    public void setUp() throws Exception {
        StandInServer.text(LIST + "/index", APPS);
        // Only the sky icon is registered, so the first row is the one whose progress bar can be
        // waited on.
        StandInServer.image(LIST + "/sky.png", Color.BLUE);
        AppConfig.enabled = true;
        // These statics outlive an activity; without this reset a later test would reuse the list
        // an earlier test fetched.
        MainActivity.headerLoaded = false;
        MainActivity.moreApps.clear();
    }

    static void waitForApps() throws InterruptedException {
        // Runs up to 50 rounds of 300 ms looper time plus 20 ms real sleep, stopping once moreApps
        // has an entry.
        for (int i = 0; i < 50 && MainActivity.moreApps.isEmpty(); i++) {
            idle(300);
            Thread.sleep(20);
        }
    }

    static String marketPage(android.app.Activity activity) {
        // Takes and removes the next started intent, asserts it is a view action, and returns its
        // data so the caller can compare the package it names.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void theDrawerListsTheAppsAndARowOpensTheMarketPage() throws Exception {
        MainActivity activity = MainScreenTest.start(Robolectric.buildActivity(MainActivity.class));
        waitForApps();
        LinearLayout rows = activity.findViewById(R.id.header_layout_main);
        assertEquals(3, rows.getChildCount());
        assertEquals("Sky Walls", ((TextView) rows.getChildAt(0).findViewById(R.id.app_title)).getText().toString());
        // Waits while the first row's spinner is visible; that row's icon is the registered sky
        // image.
        for (int i = 0; i < 30 && rows.getChildAt(0).findViewById(R.id.progressBarAppProfileSub).getVisibility() == View.VISIBLE; i++) {
            idle(200);
            Thread.sleep(20);
        }
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.progressBarAppProfileSub).getVisibility());

        // The second drawer row is expected to open the city app's page.
        rows.getChildAt(1).findViewById(R.id.testing_id_please).performClick();
        idle(500);
        assertEquals("market://details?id=com.example.city", marketPage(activity));

        shadowOf(activity).clickMenuItem(R.id.other_apps);
        assertEquals(MoreAppsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreAppsFetchesTheListAndShowsTheGridAndTheFeatureApp() throws Exception {
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        waitForApps();
        GridView grid = activity.findViewById(R.id.gridView1);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("Sky Walls", ((TextView) activity.findViewById(R.id.feature_app_title)).getText().toString());

        // Grid position 1 is expected to open the cars app, unlike the drawer's second row, which
        // opens city.
        shadowOf(grid).performItemClick(1);
        idle(300);
        assertEquals("market://details?id=com.example.cars", marketPage(activity));
        activity.findViewById(R.id.feature_app_button).performClick();
        assertEquals("market://details?id=com.example.sky", marketPage(activity));
    }

    @Test
    public void aRowReusedForAnAppWithoutAnIconDropsTheOldIcon() throws Exception {
        // Replaces the index with two cate 2 records. The second has no name line and so no icon
        // to load.
        StandInServer.text(LIST + "/index", "id : 1\ncate : 2\nname : sky\ntitle : Sky Walls\npackage : com.example.sky\n"
                + "=======\nid : 2\ncate : 2\ntitle : No Icon\npackage : com.example.none\n");
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        waitForApps();
        GridView grid = activity.findViewById(R.id.gridView1);
        View row = grid.getAdapter().getView(0, null, grid);
        for (int i = 0; i < 30 && row.findViewById(R.id.progressBarAppProfileSubGridView).getVisibility() == View.VISIBLE; i++) {
            idle(200);
            Thread.sleep(20);
        }
        ImageView icon = row.findViewById(R.id.imgIcon);
        assertNotNull(icon.getDrawable());

        // Passes the first row back as the convert view, so the adapter must rebind it. The title
        // changes and the stale sky icon must be cleared, not kept.
        grid.getAdapter().getView(1, row, grid);
        assertEquals("No Icon", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        assertNull(icon.getDrawable());
    }

    @Test
    public void aFailedFetchOffersRetry() throws Exception {
        StandInServer.remove(LIST + "/index");
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        // The snackbar's action view exists only once the snackbar is shown, so this polls until
        // findViewById stops returning null, for at most 15 s of looper time.
        for (int i = 0; i < 50 && activity.findViewById(com.nispok.snackbar.R.id.sb__action) == null; i++) {
            idle(300);
            Thread.sleep(20);
        }
        TextView retry = activity.findViewById(com.nispok.snackbar.R.id.sb__action);
        assertEquals("RETRY", retry.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarAppProfileMainGridView).getVisibility());
    }

    @Test
    public void moreAppsOfflineShowsRetry() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network reported, the retry snackbar is expected within 100 ms of looper
        // time, with no polling loop.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        idle(100);
        TextView retry = activity.findViewById(com.nispok.snackbar.R.id.sb__action);
        assertEquals("RETRY", retry.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarAppProfileMainGridView).getVisibility());
    }
}
