/*
 * Starts a DownloadManager download of a search result's full image into the shared wallpaper
 * folder. It derives a file name from the item's URL, or draws a random one for the "search_"
 * prefix. It skips items already on disk and shows a toast in every path. The adapter holds the
 * state shared across clicks: the download manager, the pending-download count, the receiver and
 * the last download id.
 */
package com.galnotix.beautifulwallpapers.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.galnotix.beautifulwallpapers.R;
import com.galnotix.beautifulwallpapers.activities.DetailActivity;
import com.galnotix.beautifulwallpapers.models.WallpaperItem;
import com.galnotix.beautifulwallpapers.libraries.animation.AnimationHelper;
import com.galnotix.beautifulwallpapers.utils.WallpaperUtils;

import java.io.File;
import java.util.Random;

class SearchDownloadClickListener implements View.OnClickListener {

    final WallpaperItem item;
    final SearchWallpaperAdapter.ViewHolder holder;
    final SearchWallpaperAdapter adapter;

    SearchDownloadClickListener(SearchWallpaperAdapter adapter, WallpaperItem item, SearchWallpaperAdapter.ViewHolder holder){
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view){
        // Offline clicks change nothing and only show the network error toast.
        if(WallpaperUtils.isNetworkAvailable(this.adapter.context)) {
            String root = Environment.getExternalStorageDirectory().toString();

            // The manager is fetched again on every click and stored on the adapter.
            this.adapter.downloadManager = (DownloadManager) this.adapter.context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(item.getUrl()));

            String image_links = item.getUrl();

            // Takes six characters ending nine before the URL's end: for a 40-character URL,
            // indices 25 to 30. A URL shorter than 15 characters makes substring throw.
            String image_name = image_links.substring(image_links.length() - 15, image_links.length() - 9);

            if(!this.adapter.getCategoryPrefix().equals("search_")) {
                // Drops leading characters until DetailActivity.isDigit accepts the first one, so
                // "ab1234" becomes "1234". If it accepts none, the name ends up empty and charAt
                // throws.
                while (DetailActivity.isDigit(image_name.charAt(0)) != true) {
                    image_name = image_name.substring(1);
                }
            } else {
                // Search results get a random number plus ".jpg". It is redrawn until no file with
                // the prefixed name exists in the wallpaper folder.
                image_name = Math.abs(new Random().nextInt()) + ".jpg";
                while(new File(root, "/" + DetailActivity.wallpaperFolder + "/" + this.adapter.getCategoryPrefix() + image_name).exists()) {
                    image_name = Math.abs(new Random().nextInt()) + ".jpg";
                }
            }
            File file = new File(root, "/" + DetailActivity.wallpaperFolder + "/" + this.adapter.getCategoryPrefix() + image_name);
            // Since the search branch already chose a name with no existing file, this "already
            // downloaded" toast can only come from the URL-derived names.
            if (file.getAbsoluteFile().exists()) {
                this.adapter.activity.showToast(R.drawable.download, this.adapter.activity.getResources().getString(R.string.downlod_already_toast_message_text));
            } else {
                // The post-increment registers the completion receiver only when the count goes
                // from 0 to 1. Later clicks just raise the count.
                if (this.adapter.pendingDownloads++ == 0) {
                    this.adapter.context.registerReceiver(this.adapter.downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                }
                request.setTitle(this.adapter.activity.getResources().getString(R.string.app_name));
                request.setDescription(file.getAbsolutePath());
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // This is the same folder and prefixed name as the file checked above, so the
                // existence test and the download target agree.
                request.setDestinationInExternalPublicDir(DetailActivity.wallpaperFolder, this.adapter.getCategoryPrefix() + image_name);
                // Only the most recent id is kept; each new enqueue overwrites the previous one.
                this.adapter.downloadId = this.adapter.downloadManager.enqueue(request);
                this.adapter.activity.showToast(R.drawable.download, this.adapter.activity.getResources().getString(R.string.downlod_start_toast_message_text));
            }
            // The button animates whether a download started or was already present, but not when
            // offline.
            AnimationHelper.getInstance().animate(holder.downloadButton, Techniques.ZoomIn);
        } else {
            this.adapter.activity.showToast(R.drawable.connection_error_icon, this.adapter.activity.getResources().getString(R.string.network_error_text));
        }
    }

}
