/*
 * Closes the detail activity's progress dialog if one is open and sets the field to null, so a
 * later run or check finds none.
 */
package com.galnotix.beautifulwallpapers.activities;

class DismissDialogRunnable implements Runnable
{
	private final DetailActivity.DetailLoadTask owner;

	DismissDialogRunnable(final DetailActivity.DetailLoadTask task)
	{
		owner = task;
	}

	@Override
	public void run()
	{
		if (owner.activity.progressDialog != null)
		{
			owner.activity.progressDialog.dismiss();
			owner.activity.progressDialog = null;
		}
	}
}
