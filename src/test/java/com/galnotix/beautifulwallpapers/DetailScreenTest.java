/*
 * One end-to-end Robolectric test. It registers two images with StandInServer for the second
 * inventory wallpaper, taps that wallpaper's thumbnail, and builds DetailActivity from the started
 * intent. After waiting for the image to load, it drives the toolbar's favourite and download
 * actions and the set-wallpaper button. It checks the stored favourite, the queued download
 * request and the intent that opens SetWallpaperActivity.
 */
package com.galnotix.beautifulwallpapers;

import static com.galnotix.beautifulwallpapers.MainScreenTest.idle;
import static com.galnotix.beautifulwallpapers.MainScreenTest.item;
import static com.galnotix.beautifulwallpapers.MainScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.galnotix.beautifulwallpapers.activities.DetailActivity;
import com.galnotix.beautifulwallpapers.activities.SetWallpaperActivity;
import com.galnotix.beautifulwallpapers.config.AppConfig;
import com.galnotix.beautifulwallpapers.models.WallpaperItem;
import com.galnotix.beautifulwallpapers.prefs.FavoriteWallpaperStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.Color;

/** A tap on a loaded thumbnail opens the detail screen, whose actions work on that wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreenTest {

    @Test
    public void aTappedWallpaperOpensWithItsActions() throws Exception {
        StandInServer.start();
        AppConfig.enabled = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WallpaperItem wallpaper = MainActivity.inventory.get(1);
        StandInServer.image(wallpaper.getId(), Color.GREEN);
        StandInServer.image(wallpaper.getUrl(), Color.MAGENTA);
        main.onEnterAnimationComplete();
        idle(100);
        // The click is only made once this wallpaper has loaded, so the thumbnail tap opens the
        // detail screen.
        waitFor(wallpaper);
        item(main, 1).performClick();
        idle(300);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, opened).setup().get();
        View progress = detail.findViewById(R.id.progress_detail);
        // This polls up to 50 rounds of idling plus real sleeps, so work done off the main looper
        // can finish. The assertion after it fails if the progress view is still visible.
        for (int i = 0; i < 50 && progress.getVisibility() == View.VISIBLE; i++) {
            idle(200);
            Thread.sleep(20);
        }
        assertEquals(View.GONE, progress.getVisibility());

        // Real time passes before the toolbar is read, and the check below expects the favourite
        // item to be visible by then.
        Thread.sleep(1200);
        idle(100);
        Toolbar toolbar = detail.findViewById(R.id.toolbar_detail);
        assertTrue(toolbar.getMenu().findItem(R.id.action_favourite).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.action_favourite, 0);
        // Status 3 is the favourite state, and the first stored favourite must be this wallpaper.
        assertEquals(3, wallpaper.getStatus());
        assertEquals(wallpaper.getId(), new FavoriteWallpaperStore().loadFavorites(detail).get(0).getId());

        toolbar.getMenu().performIdentifierAction(R.id.action_download, 0);
        DownloadManager.Request request = shadowOf((DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        assertEquals(wallpaper.getUrl(), shadowOf(request).getUri().toString());
        // The request description holds the destination path, so its prefix shows that the file
        // goes into the wallpaper folder on external storage.
        assertTrue(shadowOf(request).getDescription().toString().startsWith(
                Environment.getExternalStorageDirectory() + "/" + DetailActivity.wallpaperFolder + "/"));

        detail.findViewById(R.id.set_wallpaper_button).performClick();
        Intent setAs = null;
        // The set-wallpaper activity starts only after further asynchronous work, so the started
        // intent is polled for up to 50 rounds.
        for (int i = 0; i < 50 && setAs == null; i++) {
            idle(100);
            Thread.sleep(20);
            setAs = shadowOf(detail).getNextStartedActivity();
        }
        assertEquals(SetWallpaperActivity.class.getName(), setAs.getComponent().getClassName());
        // The expected 1 is the same index as the tapped item and inventory.get(1).
        assertEquals(1, setAs.getIntExtra("keyName", -1));
        assertTrue(setAs.getData().getPath().endsWith(".jpg"));
    }
}
