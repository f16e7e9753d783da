/*
 * Reacts only to the download manager's completion broadcast and ignores any other action. The
 * finish toast appears only when the detail screen was opened from the main or search screen;
 * other origins get no toast, but the count still drops. pendingDownloads lives on the activity
 * and each completion lowers it by one.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galnotix.beautifulwallpapers.R;
import com.galnotix.beautifulwallpapers.screen.ScreenOrigin;

/**
 * Shows a toast when a download finishes, and stops listening once every pending download has
 * reported.
 */
class DownloadCompleteReceiver extends BroadcastReceiver
{
	private final DetailActivity activity;

	DownloadCompleteReceiver(final DetailActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action))
		{
			if (DetailActivity.sourceScreen.equals(ScreenOrigin.FROM_MAIN_SCREEN))
			{
				activity.showToast(R.drawable.download, activity.getResources().getString(R.string.downlod_finish_toast_message_text));
			}
			else if (DetailActivity.sourceScreen.equals(ScreenOrigin.FROM_SEARCH_SCRREN))
			{
				activity.showToast(R.drawable.download, activity.getResources().getString(R.string.downlod_finish_toast_message_text));
			}
			// With two downloads pending, the second broadcast brings the count to 0 and
			// unregisters the receiver, so it must be registered again before later downloads are
			// reported here.
			if (--activity.pendingDownloads == 0)
			{
				activity.unregisterReceiver(activity.downloadReceiver);
			}
		}
	}
}
