/*
 * Receives DownloadManager completion broadcasts for WallpaperRecyclerAdapter while
 * DownloadClickListener keeps it registered for pending downloads.
 */
package com.galnotix.beautifulwallpapers.adapter;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galnotix.beautifulwallpapers.R;

class DownloadCompleteReceiver extends BroadcastReceiver {
    final WallpaperRecyclerAdapter adapter;

    DownloadCompleteReceiver(WallpaperRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * One toast per completion; it unregisters itself once every download that
     * DownloadClickListener enqueued has reported. Other actions are ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            adapter.showToast(R.drawable.download, context.getResources().getString(R.string.downlod_finish_toast_message_text));
            Log.e("ANIS", "COMPLETED FROM REC");
            // The id in the intent is not read, so each completion broadcast decrements once.
            // Unregistering at zero lets the next download register the same receiver again.
            if (--adapter.pendingDownloads == 0) {
                context.unregisterReceiver(adapter.downloadReceiver);
            }
        }
    }
}
