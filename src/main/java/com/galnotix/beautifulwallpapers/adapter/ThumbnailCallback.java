/*
 * Hides an AppArrayAdapter row's progress bar when its Picasso thumbnail load ends, whether the
 * image or the error drawable is shown.
 */
package com.galnotix.beautifulwallpapers.adapter;

import android.view.View;

class ThumbnailCallback implements com.squareup.picasso.Callback {
    final AppArrayAdapter.ViewHolder holder;
    final AppArrayAdapter adapter;

    ThumbnailCallback(AppArrayAdapter adapter, AppArrayAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        this.holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        this.holder.progressBar.setVisibility(View.GONE);
    }
}
