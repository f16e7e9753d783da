/*
 * Creates the activity's WallpaperSetTask and stores it in setTask before starting it, so the
 * click guard sees a task straight away.
 */
package com.galnotix.beautifulwallpapers.activities;

class SetWallpaperStartTaskRunnable implements Runnable
{
	private final SetWallpaperProgressClickListener parent;

	SetWallpaperStartTaskRunnable(final SetWallpaperProgressClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void run()
	{
		parent.activity.setTask = parent.activity.new WallpaperSetTask();
		parent.activity.setTask.start();
	}
}
