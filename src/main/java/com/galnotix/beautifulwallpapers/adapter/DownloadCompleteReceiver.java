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
     * Unregisters itself after the first completion broadcast, so each registration from
     * DownloadClickListener produces one toast. Other actions are ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            adapter.showToast(R.drawable.download, context.getResources().getString(R.string.downlod_finish_toast_message_text));
            Log.e("ANIS", "COMPLETED FROM REC");
            context.unregisterReceiver(adapter.downloadReceiver);
        }
    }
}
