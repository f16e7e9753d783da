package com.galnotix.beautifulwallpapers.gesture;

import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

/**
 * The zoomable image that ImageGestureListener drives.
 */
public interface ZoomEffect {

    ImageView getImageView();

    RectF getDisplayRect();

    OnPhotoTapListener getOnPhotoTapListener();

    OnViewTapListener getOnViewTapListener();

    float getScale();

    float getMinimumScale();

    float getMediumScale();

    float getMaximumScale();

    void setScale(float scale, float focalX, float focalY, boolean animate);

    interface OnPhotoTapListener {
        void onPhotoTap(ImageView view, float x, float y);
    }

    interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
