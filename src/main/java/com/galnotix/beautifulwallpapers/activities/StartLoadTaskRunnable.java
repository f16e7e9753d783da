package com.galnotix.beautifulwallpapers.activities;

/**
 * Starts the load task once previewImage has been laid out.
 */
class StartLoadTaskRunnable implements Runnable
{
	private final SetWallpaperActivity.WallpaperLoadTask task;

	StartLoadTaskRunnable(final SetWallpaperActivity.WallpaperLoadTask task)
	{
		this.task = task;
	}

	@Override
	public void run()
	{
		task.start();
	}
}
