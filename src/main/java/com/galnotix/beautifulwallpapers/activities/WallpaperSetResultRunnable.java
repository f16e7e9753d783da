/*
 * Applies the cropped bitmap as the wallpaper and then always closes the screen, unless the
 * activity is already finishing. Success shows a toast, cancels it 100 ms later and returns the
 * caller's "keyName" extra as "result" with RESULT_OK. Any outcome dismisses the progress dialog
 * and clears setTask, which SetWallpaperProgressClickListener checks before starting another set.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.galnotix.beautifulwallpapers.R;

import java.io.IOException;

class WallpaperSetResultRunnable implements Runnable
{
	private final SetWallpaperActivity.WallpaperSetTask owner;

	WallpaperSetResultRunnable(final SetWallpaperActivity.WallpaperSetTask task)
	{
		owner = task;
	}

	@Override
	public void run()
	{
		if (!owner.activity.isFinishing())
		{
			boolean isSet = false;
			try
			{
				try
				{
					// The current wallpaper is cleared before cropBitmap is set in its place.
					owner.activity.wallpaperManager.clear();
					owner.activity.wallpaperManager.setBitmap(owner.activity.cropBitmap);
					isSet = true;
				}
				catch (IOException e)
				{
					// An IOException shows its message; the finally block still runs, but without
					// the success toast and result.
					Toast.makeText(owner.activity, e.getMessage(), Toast.LENGTH_LONG).show();
				}
			}
			finally
			{
				if (owner.activity.progressDialog != null)
				{
					owner.activity.progressDialog.dismiss();
					owner.activity.progressDialog = null;
				}
				// Clearing setTask here lets a later click start a new set task.
				owner.activity.setTask = null;
				if (isSet)
				{
					final Toast toast = owner.activity.showToast(R.drawable.set_as_wallpaper, owner.activity.getResources().getString(R.string.wallpaper_set_as_sucessfull_message_text));
					Handler myHandler = new Handler();
					myHandler.postDelayed(new CancelToastRunnable(this, toast), 100);
					int keyValue = owner.activity.getIntent().getExtras().getInt("keyName");

					Intent returnIntent = new Intent();
					returnIntent.putExtra("result", keyValue);
					owner.activity.setResult(android.app.Activity.RESULT_OK, returnIntent);
				}

				owner.activity.finish();
			}
		}
	}
}
