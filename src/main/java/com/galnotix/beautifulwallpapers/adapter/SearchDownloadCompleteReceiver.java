package com.galnotix.beautifulwallpapers.adapter;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galnotix.beautifulwallpapers.R;

/**
 * The search adapter's counterpart of DownloadCompleteReceiver: one toast per completion, and it
 * stops listening once every pending download has reported.
 */
class SearchDownloadCompleteReceiver extends BroadcastReceiver {
    final SearchWallpaperAdapter adapter;

    SearchDownloadCompleteReceiver(SearchWallpaperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            adapter.activity.showToast(R.drawable.download, context.getResources().getString(R.string.downlod_finish_toast_message_text));
            if (--adapter.pendingDownloads == 0) {
                context.unregisterReceiver(adapter.downloadReceiver);
            }
        }
    }
}
