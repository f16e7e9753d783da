package com.galnotix.beautifulwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.galnotix.beautifulwallpapers.models.WallpaperItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Robolectric hosts it: the stand-in server serves a thumbnail for every
 * wallpaper of "All", MainActivity runs its lifecycle, the main looper runs, and the screen is
 * written to target/screens/main.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (WallpaperItem item : MainActivity.inventory) {
            StandInServer.image(item.getId(), Color.getHSBColor(item.getId().hashCode() % 360 / 360f, 0.6f, 0.8f));
        }
        // The system calls this once the window's enter animation has ended.
        activity.onEnterAnimationComplete();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        for (int frame = 0; frame < 150; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
            Thread.sleep(10);
        }

        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/screens/main.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
