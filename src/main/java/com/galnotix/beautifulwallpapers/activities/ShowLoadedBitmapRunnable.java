/*
 * Publishes a loaded bitmap unless the load task was cancelled. It shows loadedBitmap in the
 * preview, enables the apply button, clears isLoading and applies the current crop rectangle
 * again.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.graphics.drawable.BitmapDrawable;

class ShowLoadedBitmapRunnable implements Runnable
{
	private final SetWallpaperActivity.WallpaperLoadTask owner;

	ShowLoadedBitmapRunnable(final SetWallpaperActivity.WallpaperLoadTask task)
	{
		owner = task;
	}

	@Override
	public void run()
	{
		if (!owner.cancelled)
		{
			owner.activity.previewImage.setImageDrawable(new BitmapDrawable(owner.activity.getResources(),
					owner.activity.loadedBitmap));

			owner.activity.applyButton.setEnabled(true);

			// Clearing isLoading lets SetWallpaperTouchListener and the set button respond again.
			owner.activity.isLoading = false;
			SetWallpaperActivity.updateCropRect(owner.activity, owner.activity.cropBounds.left,
					owner.activity.cropBounds.top, owner.activity.cropBounds.width(), owner.activity.cropBounds
							.height());
		}
	}
}
