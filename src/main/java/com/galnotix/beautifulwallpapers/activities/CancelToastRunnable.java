/*
 * Cancels the toast it was given when run; WallpaperSetResultRunnable posts it 100 ms after
 * showing its success toast.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.widget.Toast;

class CancelToastRunnable implements Runnable
{
	private final WallpaperSetResultRunnable task;
	private final Toast toast;

	CancelToastRunnable(final WallpaperSetResultRunnable task, final Toast toast)
	{
		this.task = task;
		this.toast = toast;
	}

	@Override
	public void run()
	{
		toast.cancel();
	}
}
