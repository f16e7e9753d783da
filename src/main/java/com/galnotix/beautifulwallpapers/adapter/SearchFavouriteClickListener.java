/*
 * Toggles a search result between status 3 and status 0. It updates the item, the button icon and
 * SearchActivity's favourites for this position, then shows a toast and animates the button.
 * Nothing changes without a network connection.
 */
package com.galnotix.beautifulwallpapers.adapter;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.galnotix.beautifulwallpapers.R;
import com.galnotix.beautifulwallpapers.activities.SearchActivity;
import com.galnotix.beautifulwallpapers.models.WallpaperItem;
import com.galnotix.beautifulwallpapers.libraries.animation.AnimationHelper;
import com.galnotix.beautifulwallpapers.utils.WallpaperUtils;

/**
 * Click listener that toggles the favourite state of a wallpaper
 */

class SearchFavouriteClickListener implements View.OnClickListener {

    final WallpaperItem item;
    final SearchWallpaperAdapter.ViewHolder holder;
    /**
     * The position is fixed when the listener is built and is passed unchanged to
     * SearchActivity.updateFavourites.
     */
    final int position;
    final SearchWallpaperAdapter adapter;

    SearchFavouriteClickListener(SearchWallpaperAdapter adapter, WallpaperItem item, SearchWallpaperAdapter.ViewHolder holder, int position){
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;

    }

    @Override
    public void onClick(View view){
        // When offline, the item and the icon stay as they are; only the error toast appears.
        if(WallpaperUtils.isNetworkAvailable(this.adapter.context)) {
            // Any status other than 3, such as 0 or 1, counts as not favourite and is set to 3.
            if (item.getStatus() != 3) {
                item.setStatus(3);
                holder.favouriteButton.setImageDrawable(this.adapter.context.getResources().getDrawable(R.drawable.favorite_active));
                // The item's own status is set before SearchActivity is told, so both see the same
                // value.
                SearchActivity.updateFavourites(position, 3, item);
                this.adapter.activity.showToast(R.drawable.favorite_active, this.adapter.activity.getResources().getString(R.string.favourite_adding_toast_message_text));
                AnimationHelper.getInstance().animate(holder.favouriteButton, Techniques.ZoomIn);
            } else {
                // Removing always writes 0, whatever non-3 status the item had before it was
                // favourited.
                item.setStatus(0);
                holder.favouriteButton.setImageDrawable(this.adapter.context.getResources().getDrawable(R.drawable.favorite_inactive));
                SearchActivity.updateFavourites(position, 0, item);
                this.adapter.activity.showToast(R.drawable.favorite_inactive, this.adapter.activity.getResources().getString(R.string.favourite_removing_toast_message_text));
                AnimationHelper.getInstance().animate(holder.favouriteButton, Techniques.ZoomIn);
            }
        } else {
            this.adapter.activity.showToast(R.drawable.connection_error_icon, this.adapter.activity.getResources().getString(R.string.network_error_text));
        }
    }
}
