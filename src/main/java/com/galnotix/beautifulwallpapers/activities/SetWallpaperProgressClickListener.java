/*
 * Starts setting the wallpaper in two steps: it shows a progress dialog at once, then 200 ms later
 * SetWallpaperStartTaskRunnable creates and starts a WallpaperSetTask.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.galnotix.beautifulwallpapers.R;

class SetWallpaperProgressClickListener implements View.OnClickListener
{
	final SetWallpaperActivity activity;

	SetWallpaperProgressClickListener(final SetWallpaperActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onClick(View v)
	{
		// Ignores the click while an image loads, a dialog is open or a set task exists; the
		// dialog field is set immediately, so a second quick tap is refused, and
		// WallpaperSetResultRunnable clears both fields afterwards.
		if (!activity.isLoading && activity.progressDialog == null && activity.setTask == null)
		{
			activity.progressDialog = new Dialog(activity, R.style.CustomDialogStyle);
			activity.progressDialog.setContentView(R.layout.set_as_progress_dialog_layout);
			activity.progressDialog.show();

			Handler layoutHandler = new Handler();
			// The 200 ms gap gives the dialog time to appear before the task begins.
			layoutHandler.postDelayed(new SetWallpaperStartTaskRunnable(SetWallpaperProgressClickListener.this), 200);
		}
	}
}
