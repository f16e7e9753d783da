/*
 * Tests SetWallpaperActivity through openImage, which writes a 600 by 400 JPEG to the cache and
 * passes it as the intent's data. drag sends a down, move and up sequence, and box reads the crop
 * view's LinearLayout margins and size. apply presses the button and polls until the activity
 * finishes. The first test checks that drags move and clamp the crop box, and that the set bitmap
 * matches the box scaled back to image pixels. FailingWallpaperManager makes the set throw to
 * cover the error path, and the last test starts the activity with no data.
 */
package com.galnotix.beautifulwallpapers;

import static com.galnotix.beautifulwallpapers.MainScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.galnotix.beautifulwallpapers.activities.SetWallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Cropping and setting the wallpaper, started as the detail screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class SetWallpaperTest {

    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        // Down, move and up share one down time, are spaced 50 ms apart and carry meta state 0.
        // The idle afterwards runs the layout change the drag posts.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, toY, 0));
        idle(50);
    }

    static LinearLayout.LayoutParams box(View cropView) {
        // The crop box's position is held in its margins, so this cast only works while the crop
        // view's parent is a LinearLayout.
        return (LinearLayout.LayoutParams) cropView.getLayoutParams();
    }

    /** Setting the wallpaper fails as a device's wallpaper service may. */
    @Implements(WallpaperManager.class)
    public static class FailingWallpaperManager extends ShadowWallpaperManager {
        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup) throws IOException {
            // Makes WallpaperManager.setBitmap always throw so the activity's error path runs;
            // only tests whose @Config names this shadow use it.
            throw new IOException("wallpaper not set");
        }
    }

    static SetWallpaperActivity openImage() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wallpaper.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetWallpaperActivity.class)
                .setData(Uri.fromFile(image)).putExtra("keyName", 7);
        SetWallpaperActivity activity = Robolectric.buildActivity(SetWallpaperActivity.class, intent).setup().get();
        View cropView = activity.findViewById(R.id.set_wallpaper_crop_view);
        // The crop box has width 0 until the image is decoded and laid out, so this polls for up
        // to 50 rounds of 50 ms looper time plus 20 ms real sleep.
        for (int i = 0; i < 50 && box(cropView).width == 0; i++) {
            idle(50);
            Thread.sleep(20);
        }
        idle(50);
        return activity;
    }

    static void apply(SetWallpaperActivity activity) throws Exception {
        activity.findViewById(R.id.set_wallpaper_apply_button).performClick();
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            idle(250);
            Thread.sleep(20);
        }
    }

    @Test
    public void theCropBoxMovesInsideTheImageAndApplySetsItAsTheWallpaper() throws Exception {
        SetWallpaperActivity activity = openImage();
        View cropView = activity.findViewById(R.id.set_wallpaper_crop_view);
        int width = box(cropView).width;
        int left = box(cropView).leftMargin;

        drag(cropView, width / 2f, box(cropView).height / 2f, width / 2f - 5, box(cropView).height / 2f);
        // Dragging 5 pixels left must lower leftMargin by 5, allowing 1 for rounding; the ints are
        // widened to doubles to use that delta.
        assertEquals(left - 5, box(cropView).leftMargin, 1);
        // A 5000-pixel drag goes far past the left edge, so the box must clamp at margin 0.
        drag(cropView, width / 2f, box(cropView).height / 2f, width / 2f - 5000, box(cropView).height / 2f);
        View preview = activity.findViewById(R.id.set_wallpaper_preview_image);
        assertEquals(0, box(cropView).leftMargin);
        // The image is scaled to the preview's width and centred, so its top sits at half the
        // spare height. For a 900 by 1200 preview it shows 600 high and starts at (1200 - 600) / 2
        // = 300. The box must not sit above that, less 1 for rounding.
        assertTrue(box(cropView).topMargin >= (preview.getHeight() - preview.getWidth() * 400 / 600) / 2 - 1);

        apply(activity);
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Maps preview pixels back to image pixels. With a 300-pixel-wide preview the scale is 2,
        // so a 150-pixel box should yield a 300-pixel bitmap.
        float scale = 600f / preview.getWidth();
        assertEquals(Math.round(box(cropView).width * scale), wallpaper.getWidth(), 1);
        assertEquals(Math.round(box(cropView).height * scale), wallpaper.getHeight(), 1);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra("result", 0));
    }

    @Test
    @Config(shadows = FailingWallpaperManager.class)
    public void aFailedSetShowsItsErrorAndReturnsNoResult() throws Exception {
        SetWallpaperActivity activity = openImage();
        apply(activity);
        // A failed set must still finish the activity, toast the exception's message and leave
        // RESULT_CANCELED.
        assertTrue(activity.isFinishing());
        assertEquals("wallpaper not set", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void aMissingUriToasts() throws Exception {
        // Starts with no intent data; the loop then waits up to 50 rounds for any toast.
        Robolectric.buildActivity(SetWallpaperActivity.class).setup();
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            idle(50);
            Thread.sleep(20);
        }
        assertEquals("missing uri in arguments.", ShadowToast.getTextOfLatestToast());
    }
}
