/*
 * Handles a tap on a wallpaper card's download button. With the network up, it derives a file name
 * from the wallpaper URL and prefixes it with the adapter's category prefix. It then either
 * reports that the file already exists or enqueues a DownloadManager request into the shared
 * wallpaper folder. The adapter's pendingDownloads counter and receiver registration are kept in
 * step with DownloadCompleteReceiver, which decrements the counter, and MainActivity.downloadCount
 * is bumped so every fifth enqueued download requests an interstitial ad.
 */
package com.galnotix.beautifulwallpapers.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.galnotix.beautifulwallpapers.MainActivity;
import com.galnotix.beautifulwallpapers.R;
import com.galnotix.beautifulwallpapers.activities.DetailActivity;
import com.galnotix.beautifulwallpapers.models.WallpaperItem;
import com.galnotix.beautifulwallpapers.libraries.animation.AnimationHelper;
import com.galnotix.beautifulwallpapers.utils.WallpaperUtils;

import java.io.File;
import java.util.Random;

class DownloadClickListener implements View.OnClickListener {
    final WallpaperItem wallpaper;
    final WallpaperRecyclerAdapter.ViewHolder holder;
    final WallpaperRecyclerAdapter adapter;

    DownloadClickListener(WallpaperRecyclerAdapter adapter, WallpaperItem item,
                          WallpaperRecyclerAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.wallpaper = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (WallpaperUtils.isNetworkAvailable(adapter.context)) {
            adapter.downloadManager = (DownloadManager) adapter.context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(wallpaper.getUrl()));
            String filePath = Environment.getExternalStorageDirectory().toString();
            String wallUrl = wallpaper.getUrl();
            String fileName = null;
            try {
                // The name is the text between the last underscore and the last tilde, e.g.
                // abc_1234.jpg~s gives 1234.jpg. With no tilde, lastIndexOf returns -1 and
                // substring throws, so the fallback below is used.
                fileName = wallUrl.substring(wallUrl.lastIndexOf("_") + 1, wallUrl.lastIndexOf("~"));
            } catch (StringIndexOutOfBoundsException ex) {
                // The remainder keeps only the last four digits of the clock, e.g. 98765 % 10000
                // gives 8765, so the name becomes search-8765.jpg.
                fileName = "search-" + System.currentTimeMillis() % 10000 + ".jpg";
            }
            // In search mode the derived name is discarded, and random numbers are drawn until one
            // names no existing file under the search prefix.
            if (adapter.getCategoryPrefix().equals("search_")) {
                fileName = Math.abs(new Random().nextInt()) + ".jpg";
                while (true) {
                    File candidate = new File(filePath, "/" + DetailActivity.wallpaperFolder + "/" +
                            adapter.getCategoryPrefix() + fileName);
                    if (!candidate.exists()) break;
                    fileName = Math.abs(new Random().nextInt()) + ".jpg";
                }
            } else {
                // Other categories strip leading characters until the name starts with a digit,
                // e.g. x12.jpg becomes 12.jpg.
                while (!DetailActivity.isDigit(fileName.charAt(0))) {
                    fileName = fileName.substring(1);
                }
            }
            // This path and the request's destination below both resolve to the wallpaper folder
            // under external storage, so the existence check sees earlier downloads with the same
            // prefixed name.
            File file = new File(filePath, "/" + DetailActivity.wallpaperFolder + "/" + adapter.getCategoryPrefix() + fileName);
            if (file.getAbsoluteFile().exists()) {
                adapter.showToast(R.drawable.download,
                        adapter.context.getResources().getString(R.string.downlod_already_toast_message_text));
            } else {
                // Registered before the first pending download is enqueued so its completion
                // broadcast is not missed.
                if (adapter.pendingDownloads++ == 0) {
                    adapter.context.registerReceiver(adapter.downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                }
                request.setTitle(adapter.context.getResources().getString(R.string.app_name));
                request.setDescription(file.getAbsolutePath());
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(DetailActivity.wallpaperFolder, adapter.getCategoryPrefix() + fileName);
                // Each enqueue overwrites downloadId, so it holds only the most recent request's
                // id.
                adapter.downloadId = adapter.downloadManager.enqueue(request);
                adapter.showToast(R.drawable.download, adapter.context.getResources().getString(R.string.downlod_start_toast_message_text));
                // The static counter is shared across the app. Resetting it to zero at five makes
                // the ad call happen on every fifth started download.
                MainActivity.downloadCount++;
                if (MainActivity.downloadCount >= 5) {
                    MainActivity.downloadCount = 0;
                    Log.e("ADDD", "" + MainActivity.isActive);
                    MainActivity.showInterstitialAd(MainActivity.isActive);
                }
            }
            // The zoom animation plays whether the download was started or the file already
            // existed.
            AnimationHelper.getInstance().animate(holder.downloadButton, Techniques.ZoomIn);
        } else {
            adapter.showToast(R.drawable.connection_error_icon,
                    adapter.context.getResources().getString(R.string.network_error_text));
        }

    }
}
