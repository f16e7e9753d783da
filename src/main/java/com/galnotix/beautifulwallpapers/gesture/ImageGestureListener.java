/*
 * Handles single and double taps on an image managed by a PhotoView attacher. A single tap inside
 * the displayed image goes to the photo-tap listener as fractions of the image. Any other single
 * tap goes to the view-tap listener with raw view coordinates. A double tap steps the zoom from
 * medium to maximum and then back to minimum, and setTarget can swap the attacher at any time.
 */
package com.galnotix.beautifulwallpapers.gesture;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Forwards taps to the PhotoViewAttacher target. With a null target, every callback does nothing
 * and returns false.
 */
public class ImageGestureListener implements GestureDetector.OnDoubleTapListener {

    private PhotoViewAttacher target;

    public ImageGestureListener(PhotoViewAttacher target) {
        setTarget(target);
    }

    public void setTarget(PhotoViewAttacher target) {
        this.target = target;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        if (this.target == null) {
            return false;
        }
        ImageView imageView = this.target.getImageView();
        // When the display rect is null or the tap falls outside it, control drops through to the
        // view-tap listener below, even if a photo-tap listener exists.
        if (this.target.getOnPhotoTapListener() != null) {
            RectF displayRect = this.target.getDisplayRect();
            if (null != displayRect) {
                float x = motionEvent.getX(), y = motionEvent.getY();
                if (displayRect.contains(x, y)) {

                    // Tap position relative to the displayed image, in the range 0..1
                    float xResult = (x - displayRect.left)
                            / displayRect.width();
                    float yResult = (y - displayRect.top)
                            / displayRect.height();
                    // For example, with a rect whose left is 100 and width is 400, a tap at x 300
                    // gives (300 - 100) / 400 = 0.5.
                    this.target.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                    return true;
                }
            }
        }
        if (this.target.getOnViewTapListener() != null) {
            this.target.getOnViewTapListener().onViewTap(imageView, motionEvent.getX(),
                    motionEvent.getY());
        }
        // This path reports the event as not consumed even after the view-tap listener has run.
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        if (this.target == null) {
            return false;
        }

        try {
            // With medium 1.75 and maximum 3, a scale of 1 goes to 1.75, 1.75 goes to 3, and 3 or
            // above goes to the minimum, each zooming around the tap point.
            float scale = this.target.getScale();
            float x = motionEvent.getX();
            float y = motionEvent.getY();

            // Cycle through medium, maximum and minimum scale
            if (scale < this.target.getMediumScale()) {
                this.target.setScale(this.target.getMediumScale(), x, y, true);
            } else if (scale >= this.target.getMediumScale()
                    && scale < this.target.getMaximumScale()) {
                this.target.setScale(this.target.getMaximumScale(), x, y, true);
            } else {
                this.target.setScale(this.target.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }

        // The double tap counts as consumed even when scaling threw the
        // ArrayIndexOutOfBoundsException that was swallowed above.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
