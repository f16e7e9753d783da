/*
 * Toggles a wallpaper between favourite and ordinary when its heart button is tapped. With the
 * network available it flips the item's status, swaps the button icon, reports the change with the
 * bound position to MainActivity.updateFavouriteStatus, shows a toast and plays a zoom animation.
 * Without the network nothing changes, and an error toast is shown instead.
 */
package com.galnotix.beautifulwallpapers.adapter;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.galnotix.beautifulwallpapers.MainActivity;
import com.galnotix.beautifulwallpapers.R;
import com.galnotix.beautifulwallpapers.models.WallpaperItem;
import com.galnotix.beautifulwallpapers.libraries.animation.AnimationHelper;
import com.galnotix.beautifulwallpapers.utils.WallpaperUtils;

class FavouriteClickListener implements View.OnClickListener {
    final WallpaperRecyclerAdapter adapter;
    final WallpaperItem wallpaper;
    final WallpaperRecyclerAdapter.ViewHolder holder;
    final int position;

    FavouriteClickListener(WallpaperRecyclerAdapter adapter, WallpaperItem item,
                           WallpaperRecyclerAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.wallpaper = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The network check guards both directions of the toggle, so neither adding nor removing a
        // favourite happens offline.
        if (WallpaperUtils.isNetworkAvailable(adapter.context)) {
            // status 3 marks a favourite, 0 an ordinary wallpaper
            if (wallpaper.getStatus() != 3) {
                // Any status other than 3 counts as not favourite, so for example a status of 1
                // also becomes 3 here.
                wallpaper.setStatus(3);
                holder.favouriteButton.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.favorite_active));
                // The item, the icon and MainActivity.updateFavouriteStatus all receive the same new
                // status, keeping the button in step with the item. The position is the one
                // captured at bind time.
                MainActivity.updateFavouriteStatus(position, 3, wallpaper);
                adapter.showToast(R.drawable.favorite_active,
                        adapter.context.getResources().getString(R.string.favourite_adding_toast_message_text));

                AnimationHelper.getInstance().animate(holder.favouriteButton, Techniques.ZoomIn);
            } else {
                // Removing always writes 0, whatever status the item had before it was made a
                // favourite.
                wallpaper.setStatus(0);
                holder.favouriteButton.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.favorite_inactive));
                MainActivity.updateFavouriteStatus(position, 0, wallpaper);
                adapter.showToast(R.drawable.favorite_inactive,
                        adapter.context.getResources().getString(R.string.favourite_removing_toast_message_text));
                AnimationHelper.getInstance().animate(holder.favouriteButton, Techniques.ZoomIn);
            }
        } else {
            adapter.showToast(R.drawable.connection_error_icon,
                    adapter.context.getResources().getString(R.string.network_error_text));
        }

    }
}
