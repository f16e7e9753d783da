/*
 * Runs on the Timer's thread and hands each tick to the TapHintTimer's handler, so
 * TimerTickRunnable runs on that handler's thread.
 */
package com.galnotix.beautifulwallpapers.activities;

import java.util.TimerTask;

class PostTimerTask extends TimerTask
{
	final DetailActivity.TapHintTimer task;

	PostTimerTask(final DetailActivity.TapHintTimer task)
	{
		super();
		this.task = task;
	}

	@Override
	public void run()
	{
		task.handler.post(new TimerTickRunnable(PostTimerTask.this));
	}
}
