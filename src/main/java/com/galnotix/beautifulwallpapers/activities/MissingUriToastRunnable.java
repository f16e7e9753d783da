/*
 * Reports that the load task got no image URI, as a short toast, unless the activity is already
 * finishing.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.widget.Toast;

class MissingUriToastRunnable implements Runnable
{
	private final SetWallpaperActivity.WallpaperLoadTask owner;

	MissingUriToastRunnable(final SetWallpaperActivity.WallpaperLoadTask task)
	{
		owner = task;
	}

	@Override
	public void run()
	{
		if (!owner.activity.isFinishing())
		{
			Toast.makeText(owner.activity, "missing uri in arguments.", Toast.LENGTH_SHORT).show();
		}
	}
}
