/*
 * Two Robolectric tests. The first installs a recording default handler before the Application's
 * onCreate, crashes a worker thread, and checks both the saved report and the hand-off to that
 * handler. The second opens Help from the main menu, checks its up indicator and the market intent
 * from its rate footer, and checks that back finishes it.
 */
package com.galnotix.beautifulwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.galnotix.beautifulwallpapers.activities.HelpActivity;
import com.galnotix.beautifulwallpapers.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The Application's crash report and the Help screen. */
@RunWith(RobolectricTestRunner.class)
public class AppAndHelpTest {

    @Test
    public void anUncaughtExceptionIsSavedAndHandedToThePreviousHandler() throws Exception {
        final List<Throwable> handed = new ArrayList<>();
        // This is set before onCreate, so it is the handler in place when the Application installs
        // its own. The assertions below expect exactly one exception to reach it.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                handed.add(e);
            }
        });
        GApplication application = (GApplication) RuntimeEnvironment.getApplication();
        application.onCreate();

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("broken wallpaper");
            }
        });
        thread.start();
        // The uncaught handler runs on the dying thread, so after join the report is already
        // written to the preferences read next.
        thread.join();
        String report = application.getSharedPreferences("PROJECTWALL", Context.MODE_PRIVATE).getString("crashreport", "");
        assertTrue(report.contains("IllegalStateException: broken wallpaper"));
        assertEquals(1, handed.size());
        assertSame(IllegalStateException.class, handed.get(0).getClass());
    }

    @Test
    public void helpOpensFromTheMenuAndItsFooterOpensTheMarketPage() throws Exception {
        StandInServer.start();
        AppConfig.enabled = true;
        MainActivity main = MainScreenTest.start(Robolectric.buildActivity(MainActivity.class));
        shadowOf(main).clickMenuItem(R.id.help);
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());

        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        // This is a bit test: the up indicator must be among the action bar's display options.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & android.support.v7.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        activity.findViewById(R.id.help_screen_rate_us_footer).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.galnotix.beautifulwallpapers", market.getDataString());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
