/*
 * Drives the main screen's dialogs under Robolectric. setUp builds MainActivity through
 * MainScreenTest.start and waits for image loading to settle. Each test then raises a dialog from
 * the back key, a menu item, header taps, a permission result or the drawer. It takes that dialog
 * with latestDialog, presses a button or view inside it, and checks the activity state, the saved
 * reminder value or the next started intent. idle advances the main looper so that work posted by
 * a click has run before the asserts.
 */
package com.galnotix.beautifulwallpapers;

import static com.galnotix.beautifulwallpapers.MainScreenTest.clickHeader;
import static com.galnotix.beautifulwallpapers.MainScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.galnotix.beautifulwallpapers.config.AppConfig;
import com.galnotix.beautifulwallpapers.prefs.ReminderStore;
import com.galnotix.beautifulwallpapers.screen.WallpaperCategory;
import com.galnotix.beautifulwallpapers.tasks.ImageLoadTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The main screen's menu, dialogs and back key. */
@RunWith(RobolectricTestRunner.class)
public class MainDialogsTest {
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        AppConfig.enabled = true;
        activity = MainScreenTest.start(Robolectric.buildActivity(MainActivity.class));
        // Polls at most 50 rounds while ImageLoadTask.loading is set. Each round runs 200 ms of
        // looper time and sleeps 20 ms of real time so background loads can post back. It gives up
        // quietly after 10 s of looper time.
        for (int i = 0; i < 50 && ImageLoadTask.loading; i++) {
            idle(200);
            Thread.sleep(20);
        }
    }

    /**
     * Returns the dialog Robolectric last saw shown; the cast throws ClassCastException if that
     * dialog is not a support AlertDialog.
     */
    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void backAsksToExitAndOnlyYesFinishes() {
        activity.onBackPressed();
        // The negative button must leave the activity running; only a second back press answered
        // with the positive button is expected to finish it.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clearCacheEmptiesTheDataFolderAndResetsTheReminder() throws Exception {
        // Saves "false" first, so a later "true" can only come from the clear-cache action
        // resetting the reminder.
        new ReminderStore().saveReminder(activity, "false");
        File kept = new File(activity.getFilesDir(), "old.jpg");
        // createNewFile returns false for an existing file, so this also proves the file is new.
        assertTrue(kept.createNewFile());

        shadowOf(activity).clickMenuItem(R.id.clearCache);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(kept.exists());
        assertEquals("true", new ReminderStore().loadReminder(activity));
    }

    @Test
    public void noThanksOnTheRateDialogStopsThePrompt() {
        // The rate dialog is expected to have appeared somewhere within these 25 header taps.
        for (int i = 0; i < 25; i++) {
            clickHeader(activity, R.id.category_1);
        }
        AlertDialog rate = latestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.no_thanks_dialog_button).performClick();
        assertFalse(rate.isShowing());
        assertEquals("false", new ReminderStore().loadReminder(activity));

        for (int i = 0; i < 30; i++) {
            clickHeader(activity, R.id.category_1);
        }
        // assertSame passes only if no newer dialog was shown during the extra 30 taps, so the
        // prompt must stay off after "no thanks".
        assertSame(rate, latestDialog());
    }

    @Test
    public void aDeniedStoragePermissionShowsTheDialogThatOpensSettings() {
        activity.onRequestPermissionsResult(0, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.setting_permission).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent must point at this app's own details page, through a package: URI
        // built from getPackageName.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theHintsDialogShowsOnTheFirstDrawerOpenAfterStartUpAndItsButtonShowsAll() {
        // Starts from FOOD so the later switch to ALL shows up in the static category.
        MainActivity.currentCategory = WallpaperCategory.FOOD;
        // Runs ten seconds of looper time so that messages delayed at start-up are handled before
        // the drawer opens.
        idle(10000);
        shadowOf(activity).clickMenuItem(R.id.drawer_open);
        AlertDialog hints = latestDialog();
        assertTrue(hints.isShowing());
        hints.findViewById(R.id.hints_layout_imageview_id).performClick();
        idle(200);
        assertFalse(hints.isShowing());
        assertEquals(WallpaperCategory.ALL, MainActivity.currentCategory);

        shadowOf(activity).clickMenuItem(R.id.drawer_open);
        // A second drawer open must not show the hints again, so the latest dialog is still the
        // same object.
        assertSame(hints, latestDialog());
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        shadowOf(activity).clickMenuItem(R.id.copy_right);
        AlertDialog copyright = latestDialog();
        assertTrue(copyright.isShowing());
        copyright.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(copyright.isShowing());

        shadowOf(activity).clickMenuItem(R.id.rate_app);
        // getNextStartedActivity removes the intent it returns, so each check reads the intent
        // started by the click just before it.
        assertEquals(activity.playStoreUrl, shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.recomment_app);
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
