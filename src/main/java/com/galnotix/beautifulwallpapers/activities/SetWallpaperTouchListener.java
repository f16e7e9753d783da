/*
 * Lets the user move or resize the crop box with one finger. A down event picks a mode from where
 * the finger lands, move events apply it through SetWallpaperActivity.updateCropRect, and up or
 * cancel returns to idle. State lives on the activity: dragMode 0 is idle, 1 is resize and 2 is
 * move, and nothing happens while isLoading or isBusy is set.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

class SetWallpaperTouchListener implements View.OnTouchListener
{
	private final SetWallpaperActivity activity;

	SetWallpaperTouchListener(final SetWallpaperActivity parent)
	{
		activity = parent;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event)
	{
		// Returning false for an unhandled event leaves it to the view's own touch handling.
		boolean rv = false;
		if (!activity.isLoading && !activity.isBusy)
		{
			float x = event.getX();
			float y = event.getY();
			float rawX = event.getRawX();
			float rawY = event.getRawY();
			LinearLayout.LayoutParams layoutParams;
			switch (event.getAction())
			{
				case android.view.MotionEvent.ACTION_DOWN:
					if (activity.dragMode == 0)
					{
						// The crop view's position is held in its margins, so cropBounds is
						// rebuilt from the margins plus the current size at the start of each
						// gesture.
						layoutParams = (LinearLayout.LayoutParams) activity.cropView.getLayoutParams();
						activity.cropBounds.left = layoutParams.leftMargin;
						activity.cropBounds.top = layoutParams.topMargin;
						activity.cropBounds.right = activity.cropBounds.left + activity.cropView.getWidth();
						activity.cropBounds.bottom = activity.cropBounds.top + activity.cropView.getHeight();
						// A touch near an edge resizes the crop box, any other touch moves it.
						if (x < activity.handleSize || (activity.cropBounds.width() - x) < activity.handleSize || y < activity.handleSize
								|| (activity.cropBounds.height() - y) < activity.handleSize)
						{
							activity.dragMode = 1;
							// rawX - x is the view's left edge on screen: a view 200 wide at
							// screen x 100, touched at x 5, gives rawX 105 and centerX 200.
							activity.centerX = (rawX - x + (activity.cropView.getWidth() / 2));
							activity.centerY = (rawY - y + (activity.cropView.getHeight() / 2));
							// startRadius is the finger's distance from that centre and serves as
							// the reference that later distances are compared against.
							activity.startRadius = (float) Math.sqrt(Math.pow(rawX - activity.centerX, 2) + Math.pow(rawY - activity.centerY, 2));
						}
						else
						{
							activity.dragMode = 2;
							activity.touchStartX = rawX;
							activity.touchStartY = rawY;
						}
						rv = true;
					}
					break;
				case android.view.MotionEvent.ACTION_MOVE:
					if (activity.dragMode == 1 && !activity.isAnimating && !activity.isSnapping)
					{
						float d = (float) Math.sqrt(Math.pow(rawX - activity.centerX, 2) + Math.pow(rawY - activity.centerY, 2));
						// The distance has a floor of twice handleSize, so dragging the finger
						// onto the centre cannot shrink the box to nothing.
						if (d < activity.handleSize * 2)
						{
							d = activity.handleSize * 2;
						}

						int drawWidth;
						int drawHeight;

						// Scale around the centre, keeping the aspect ratio and staying inside the image.
						if(activity.aspectRatio >= 1){
							// Width 200, startRadius 100 and d 150 give a width of 300; with
							// aspect 1.5 the height becomes 200. The longer side is scaled and the
							// shorter one derived from it.
							drawWidth = (int)(d * activity.cropBounds.width() / activity.startRadius + 0.5);
							drawHeight = (int)(drawWidth / activity.aspectRatio+0.5);
						}else{
							drawHeight = (int)(d * activity.cropBounds.height() / activity.startRadius + 0.5);
							drawWidth = (int)(drawHeight * activity.aspectRatio+0.5);
						}

						// When the scaled box outgrows the image, the side that overflows is cut
						// to the image size and the other side is recomputed from the ratio.
						if(drawWidth > activity.imageBounds.width()){
							drawWidth = (int)activity.imageBounds.width();
							drawHeight = (int)(drawWidth / activity.aspectRatio+0.5);
						}

						if(drawHeight > activity.imageBounds.height()){
							drawHeight = (int)activity.imageBounds.height();
							drawWidth = (int)(drawHeight * activity.aspectRatio+0.5);
						}

						// The new left and top centre the resized box on the centre of cropBounds.
						SetWallpaperActivity.updateCropRect(activity, (activity.cropBounds.left+activity.cropBounds.right)/2 - drawWidth/2, (activity.cropBounds.top+activity.cropBounds.bottom)/2 - drawHeight/2, drawWidth, drawHeight);
						rv = true;
					}
					else if (activity.dragMode == 2)
					{
						// Moves the box by the finger's offset from touchStartX and touchStartY,
						// added to cropBounds, with 0.5 added before truncating to int.
						SetWallpaperActivity.updateCropRect(activity, activity.cropBounds.left
										+ (int) ((rawX + 0.5) - activity.touchStartX),
								activity.cropBounds.top + (int) ((rawY + 0.5) - activity.touchStartY),
								activity.cropBounds.width(), activity.cropBounds.height());
						rv = true;
					}
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					if (activity.dragMode != 0)
					{
						// Resetting to 0 lets the next down event choose a mode again.
						activity.dragMode = 0;
						rv = true;
					}
					break;
			}
		}
		return rv;
	}
}
