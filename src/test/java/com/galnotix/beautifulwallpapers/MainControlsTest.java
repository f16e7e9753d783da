/*
 * Robolectric tests of the main screen's controls. Each starts from setUp's server, the
 * recommended-apps text and a cleared headerLoaded flag. They cover the search button's delayed
 * appearance and hiding on scroll, and the category bar toggle. They also cover the offline retry
 * snackbar, the download clicks (one request, a toast when the file exists, and a counter reset
 * with an interstitial on the fifth download) and the timers. The timers reset dialogCounter after
 * about a minute and switch to the interstitial screen a minute later.
 */
package com.galnotix.beautifulwallpapers;

import static com.galnotix.beautifulwallpapers.MainScreenTest.idle;
import static com.galnotix.beautifulwallpapers.MainScreenTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnotix.beautifulwallpapers.activities.SearchActivity;
import com.galnotix.beautifulwallpapers.config.AppConfig;
import com.galnotix.beautifulwallpapers.models.WallpaperItem;
import com.galnotix.beautifulwallpapers.screen.ScreenType;
import com.nineoldandroids.animation.ValueAnimator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The main screen's search button, category bar, network retry, downloads and ad timers. */
@RunWith(RobolectricTestRunner.class)
public class MainControlsTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // The offline-retry test expects this text to yield three apps once the retry runs.
        StandInServer.text("http://apps.example/wallpapers_more_apps/index", MoreAppsTest.APPS);
        AppConfig.enabled = true;
        // headerLoaded is static and would otherwise carry over from an earlier test.
        MainActivity.headerLoaded = false;
    }

    /**
     * These toasts use a custom view, so the text is read from its text view rather than from a
     * plain message.
     */
    static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_toast_view)).getText().toString();
    }

    @Test
    public void theSearchButtonSlidesInHidesOnScrollDownAndOpensSearch() throws Exception {
        MainActivity activity = MainScreenTest.start(Robolectric.buildActivity(MainActivity.class));
        View button = activity.findViewById(R.id.fab_search_wallpaper);
        assertEquals(View.GONE, button.getVisibility());
        // The button starts GONE and is expected to be visible only after real waiting plus idled
        // animation time.
        Thread.sleep(2300);
        idle(1100);
        assertEquals(View.VISIBLE, button.getVisibility());

        RecyclerView grid = activity.findViewById(R.id.recycler);
        grid.scrollBy(0, 300);
        idle(600);
        assertEquals(View.GONE, button.getVisibility());
        grid.scrollBy(0, -300);
        idle(600);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        idle(1000);
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theArrowFlipsTheCategoryBar() {
        MainActivity activity = MainScreenTest.start(Robolectric.buildActivity(MainActivity.class));
        View header = ((NavigationView) activity.findViewById(R.id.navigation_view)).getHeaderView(0);
        View bar = header.findViewById(R.id.categoryLayout);
        assertEquals(View.VISIBLE, bar.getVisibility());
        header.findViewById(R.id.categoryButtonArrow).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        header.findViewById(R.id.categoryButtonArrow).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void offlineAtStartShowsRetryWhichLoadsTheAppsOnceOnline() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the screen start offline. The original info is kept so it
        // can be restored before the retry.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = MainScreenTest.start(Robolectric.buildActivity(MainActivity.class));
        TextView retry = activity.findViewById(com.nispok.snackbar.R.id.sb__action);
        assertEquals("RETRY", retry.getText().toString());
        assertTrue(MainActivity.moreApps.isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        retry.performClick();
        // This polls until the background load fills moreApps, for at most 50 rounds.
        for (int i = 0; i < 50 && MainActivity.moreApps.isEmpty(); i++) {
            idle(300);
            Thread.sleep(20);
        }
        assertEquals(3, MainActivity.moreApps.size());
    }

    @Test
    public void aDownloadIsEnqueuedOnceAndEveryFifthAsksForTheInterstitial() throws Exception {
        MainActivity activity = MainScreenTest.start(Robolectric.buildActivity(MainActivity.class));
        // downloadCount is static, so it is zeroed to make the fifth-download check count from
        // this test only.
        MainActivity.downloadCount = 0;
        WallpaperItem wallpaper = MainActivity.inventory.get(0);
        item(activity, 0).findViewById(R.id.downloadImage).performClick();

        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals(wallpaper.getUrl(), shadowOf(request).getUri().toString());
        // This rebuilds the expected name from the URL's digits. For example, a URL ending in
        // _Big_123456.jpg~original gives all_123456.jpg in the Pictures directory.
        String name = "all_" + wallpaper.getUrl().replaceAll(".*_Big_(\\d+)\\.jpg~original", "$1") + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + name);
        assertEquals(file.getAbsolutePath(), shadowOf(request).getDescription().toString());

        // With the file present, the next click on item 0 only toasts, so the request count stays
        // 1.
        assertTrue(file.createNewFile());
        item(activity, 0).findViewById(R.id.downloadImage).performClick();
        assertEquals("Already downloaded", toastText());
        assertEquals(1, shadowOf(manager).getRequestCount());

        // Three more items raise the count to 4. The file is then deleted so item 0 downloads
        // again, and that fifth download resets the count to 0 and switches to the interstitial
        // screen.
        for (int position = 1; position < 4; position++) {
            item(activity, position).findViewById(R.id.downloadImage).performClick();
        }
        assertEquals(4, MainActivity.downloadCount);
        assertTrue(file.delete());
        item(activity, 0).findViewById(R.id.downloadImage).performClick();
        assertEquals(0, MainActivity.downloadCount);
        assertEquals(ScreenType.INTERSTITIAL_ADD_SCREEN, MainActivity.currentScreen);
        idle(100);
        assertTrue(MainActivity.adInterstitial.isLoaded());
    }

    @Test
    public void theBannerShowsOnceLoadedAndTheTwoMinuteResetAsksForTheInterstitial() {
        // Animation state is static and can outlive earlier tests, so it is cleared before the
        // idling below.
        ValueAnimator.clearAllAnimations();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        // No category is shown before onEnterAnimationComplete: only the ad's load shows the banner.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        activity.onEnterAnimationComplete();
        idle(100);
        // A nonzero value lets the 61-second idle show the timer resetting it while the screen is
        // still the default one.
        MainActivity.dialogCounter = 7;
        idle(61000);
        assertEquals(0, MainActivity.dialogCounter);
        assertEquals(ScreenType.DEFAULT_SCRREN, MainActivity.currentScreen);
        // A second minute switches to the interstitial screen, and by then the ad must no longer
        // be loading.
        idle(60000);
        assertEquals(ScreenType.INTERSTITIAL_ADD_SCREEN, MainActivity.currentScreen);
        assertFalse(MainActivity.adInterstitial.isLoading());
    }
}
