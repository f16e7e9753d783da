/*
 * Refreshes the favourite menu, then stops its TapHintTimer after that first tick.
 */
package com.galnotix.beautifulwallpapers.activities;

class TimerTickRunnable implements Runnable
{
	private final PostTimerTask task;

	TimerTickRunnable(final PostTimerTask task)
	{
		this.task = task;
	}

	@Override
	public void run()
	{
		task.task.activity.updateFavouriteMenu();
		task.task.stop();
	}
}
