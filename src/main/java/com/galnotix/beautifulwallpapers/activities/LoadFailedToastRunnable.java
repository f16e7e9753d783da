/*
 * Reports a failed wallpaper load with a short "load failed." toast, skipped when the owning
 * activity is already finishing.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.widget.Toast;

class LoadFailedToastRunnable implements Runnable
{
	private final SetWallpaperActivity.WallpaperLoadTask owner;

	LoadFailedToastRunnable(final SetWallpaperActivity.WallpaperLoadTask task)
	{
		owner = task;
	}

	@Override
	public void run()
	{
		if (!owner.activity.isFinishing())
		{
			Toast.makeText(owner.activity, "load failed.", Toast.LENGTH_SHORT).show();
		}
	}
}
