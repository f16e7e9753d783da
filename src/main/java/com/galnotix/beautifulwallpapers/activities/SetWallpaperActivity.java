package com.galnotix.beautifulwallpapers.activities;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galnotix.beautifulwallpapers.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Crops the image handed over as the intent's data uri and sets it as the wallpaper. The crop box
 * is cropView, placed by its margins inside a LinearLayout that lies exactly over previewImage, so
 * box and image share one coordinate system. cropBounds is the box as last read, not kept current
 * by updateCropRect: the touch listener measures its drags from it.
 */
public class SetWallpaperActivity extends AppCompatActivity {
    boolean fitToScreen;
    boolean isLoading = true;
    boolean isBusy;
    boolean isAnimating;
    boolean isSnapping;
    Dialog progressDialog;
    WallpaperSetTask setTask;
    View cropView;
    Rect cropBounds = new Rect();
    RectF imageBounds = new RectF();
    int handleSize;
    int dragMode;
    float centerX;
    float centerY;
    float startRadius;
    float touchStartX;
    float touchStartY;
    float aspectRatio;
    ImageView previewImage;
    Bitmap loadedBitmap;
    Bitmap cropBitmap;
    View applyButton;
    WallpaperManager wallpaperManager;
    private WallpaperLoadTask loadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_wallpaper);
        wallpaperManager = WallpaperManager.getInstance(this);
        handleSize = (int) (20 * getResources().getDisplayMetrics().density);

        previewImage = (ImageView) findViewById(R.id.set_wallpaper_preview_image);
        cropView = findViewById(R.id.set_wallpaper_crop_view);
        cropView.setOnTouchListener(new SetWallpaperTouchListener(this));
        applyButton = findViewById(R.id.set_wallpaper_apply_button);
        applyButton.setOnClickListener(new SetWallpaperProgressClickListener(this));
        findViewById(R.id.set_wallpaper_close_button).setOnClickListener(new SetWallpaperCloseListener(this));
        findViewById(R.id.set_wallpaper_first_action).setOnClickListener(new CropToScreenClickListener(this));
        findViewById(R.id.set_wallpaper_second_action).setOnClickListener(new CropToWholeClickListener(this));
        findViewById(R.id.set_wallpaper_third_action).setOnClickListener(new CropToSquareClickListener(this));
        ((CheckBox) findViewById(R.id.set_wallpaper_flag_check)).setOnCheckedChangeListener(new FitToScreenChangeListener(this));

        AdView adView = (AdView) findViewById(R.id.adViewSetWallpaperScreen);
        adView.setAdListener(new SetWallpaperAdListener(this));
        adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());

        loadTask = new WallpaperLoadTask();
        // A post made before the first layout runs after it, so the task sees previewImage's size.
        previewImage.post(new StartLoadTaskRunnable(loadTask));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadTask.cancelled = true;
    }

    /**
     * Keeps the box inside imageBounds and places cropView there. cropBounds is left as it is.
     */
    static void updateCropRect(SetWallpaperActivity activity, int left, int top, int width, int height) {
        RectF bounds = activity.imageBounds;
        width = Math.min(width, (int) bounds.width());
        height = Math.min(height, (int) bounds.height());
        left = Math.max((int) bounds.left, Math.min(left, (int) bounds.right - width));
        top = Math.max((int) bounds.top, Math.min(top, (int) bounds.bottom - height));

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.cropView.getLayoutParams();
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        layoutParams.width = width;
        layoutParams.height = height;
        activity.cropView.setLayoutParams(layoutParams);
    }

    /** The box with the screen's aspect ratio, the one shown first. */
    void cropToScreen() {
        if (!isLoading && !isBusy) {
            snapCropRect(screenRatio());
        }
    }

    /** The whole image. */
    void cropToWhole() {
        if (!isLoading && !isBusy) {
            snapCropRect(imageBounds.width() / imageBounds.height());
        }
    }

    /** A square. */
    void cropToSquare() {
        if (!isLoading && !isBusy) {
            snapCropRect(1f);
        }
    }

    private float screenRatio() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.widthPixels / (float) metrics.heightPixels;
    }

    private void snapCropRect(float ratio) {
        fitCropBounds(ratio);
        updateCropRect(this, cropBounds.left, cropBounds.top, cropBounds.width(), cropBounds.height());
    }

    /**
     * Sets aspectRatio and makes cropBounds the largest box of that ratio centred in imageBounds.
     * Touches no view, so the load task may call it.
     */
    private void fitCropBounds(float ratio) {
        aspectRatio = ratio;
        int width = (int) imageBounds.width();
        int height = (int) (width / ratio + 0.5f);
        if (height > imageBounds.height()) {
            height = (int) imageBounds.height();
            width = Math.min((int) (height * ratio + 0.5f), (int) imageBounds.width());
        }
        int left = (int) imageBounds.centerX() - width / 2;
        int top = (int) imageBounds.centerY() - height / 2;
        cropBounds.set(left, top, left + width, top + height);
    }

    Toast showToast(int drawable, String text) {
        View layout = getLayoutInflater().inflate(R.layout.mycustom_taost, null);
        ((TextView) layout.findViewById(R.id.text_toast_view)).setText(text);
        ((ImageView) layout.findViewById(R.id.image_toast_view)).setImageResource(drawable);
        Toast toast = new Toast(getApplicationContext());
        toast.setView(layout);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    /**
     * Decodes the intent's data uri off the main thread, works out where previewImage draws it and
     * the first crop box, then hands over to ShowLoadedBitmapRunnable. Running out of memory
     * retries once at half the size.
     */
    class WallpaperLoadTask extends Thread {
        final SetWallpaperActivity activity = SetWallpaperActivity.this;
        boolean cancelled;

        @Override
        public void run() {
            Uri uri = activity.getIntent().getData();
            if (uri == null) {
                activity.runOnUiThread(new MissingUriToastRunnable(this));
                return;
            }
            Bitmap bitmap;
            try {
                bitmap = decode(uri, 1);
            } catch (OutOfMemoryError e) {
                try {
                    bitmap = decode(uri, 2);
                } catch (OutOfMemoryError e2) {
                    activity.runOnUiThread(new LoadFailedRetryToastRunnable(this));
                    return;
                } catch (IOException e2) {
                    activity.runOnUiThread(new LoadFailedRetryToastRunnable(this));
                    return;
                }
            } catch (IOException e) {
                bitmap = null;
            }
            if (bitmap == null) {
                activity.runOnUiThread(new LoadFailedToastRunnable(this));
                return;
            }

            // previewImage scales with FIT_CENTER: the whole bitmap, centred, as large as fits.
            int viewWidth = activity.previewImage.getWidth();
            int viewHeight = activity.previewImage.getHeight();
            float scale = Math.min(viewWidth / (float) bitmap.getWidth(), viewHeight / (float) bitmap.getHeight());
            int drawWidth = Math.round(bitmap.getWidth() * scale);
            int drawHeight = Math.round(bitmap.getHeight() * scale);
            int left = (viewWidth - drawWidth) / 2;
            int top = (viewHeight - drawHeight) / 2;
            activity.imageBounds.set(left, top, left + drawWidth, top + drawHeight);
            activity.loadedBitmap = bitmap;
            activity.fitCropBounds(activity.screenRatio());
            activity.runOnUiThread(new ShowLoadedBitmapRunnable(this));
        }

        private Bitmap decode(Uri uri, int sampleSize) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            InputStream in = activity.getContentResolver().openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        }
    }

    /**
     * Crops loadedBitmap to the box, mapped from previewImage's coordinates to the bitmap's pixels,
     * into cropBitmap off the main thread; with the checkbox ticked the crop is then scaled to fit
     * the screen. WallpaperSetResultRunnable sets it.
     */
    class WallpaperSetTask extends Thread {
        final SetWallpaperActivity activity = SetWallpaperActivity.this;

        WallpaperSetTask() {
            // Built on the main thread: stops touches and presets, then reads the box as placed.
            isBusy = true;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cropView.getLayoutParams();
            cropBounds.set(layoutParams.leftMargin, layoutParams.topMargin,
                    layoutParams.leftMargin + layoutParams.width, layoutParams.topMargin + layoutParams.height);
        }

        @Override
        public void run() {
            float scaleX = loadedBitmap.getWidth() / imageBounds.width();
            float scaleY = loadedBitmap.getHeight() / imageBounds.height();
            int left = Math.round((cropBounds.left - imageBounds.left) * scaleX);
            int top = Math.round((cropBounds.top - imageBounds.top) * scaleY);
            int width = Math.min(Math.round(cropBounds.width() * scaleX), loadedBitmap.getWidth() - left);
            int height = Math.min(Math.round(cropBounds.height() * scaleY), loadedBitmap.getHeight() - top);
            Bitmap crop = Bitmap.createBitmap(loadedBitmap, left, top, width, height);
            if (fitToScreen) {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                float scale = Math.min(metrics.widthPixels / (float) width, metrics.heightPixels / (float) height);
                crop = Bitmap.createScaledBitmap(crop, Math.round(width * scale), Math.round(height * scale), true);
            }
            cropBitmap = crop;
            runOnUiThread(new WallpaperSetResultRunnable(this));
        }
    }
}
