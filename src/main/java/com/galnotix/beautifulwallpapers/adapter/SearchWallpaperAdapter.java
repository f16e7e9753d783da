/*
 * Drives the search and favourites grid by inflating item_recycler cards and loading each
 * WallpaperItem's image through Picasso with a SearchPaletteCallback. Each bind sets the heart
 * icon from the item's status and attaches favourite and download listeners that capture the item,
 * holder and position. Item taps are debounced through the static clickEnabled flag and a
 * DeferredItemClickRunnable posted 200 ms later. Download state (manager, last id, pending count
 * and completion receiver) lives in package fields that the search download listener and receiver
 * read and write, and the file-name prefix comes from SearchActivity's current mode.
 */
package com.galnotix.beautifulwallpapers.adapter;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.squareup.picasso.Picasso;
import com.galnotix.beautifulwallpapers.R;
import com.galnotix.beautifulwallpapers.activities.SearchActivity;
import com.galnotix.beautifulwallpapers.screen.WallpaperCategory;
import com.galnotix.beautifulwallpapers.models.WallpaperItem;

import java.util.List;

public class SearchWallpaperAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<WallpaperItem> wallpapers;
    Context context;
    SearchActivity activity;
    DownloadManager downloadManager;
    long downloadId;
    OnSearchItemClickListener clickListener;
    /**
     * Created once in the constructor, so registering and unregistering refer to the same receiver
     * instance.
     */
    BroadcastReceiver downloadReceiver;
    /**
     * Downloads enqueued and not yet reported; the receiver is registered while this is above 0.
     */
    int pendingDownloads;
    /**
     * Static, so one flag is shared by every instance. The constructor resets it to true, and a
     * forwarded tap sets it to false.
     */
    static boolean clickEnabled;

    // forward the library callbacks to the typed holder methods
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this adapter's ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public SearchWallpaperAdapter(List<WallpaperItem> wallpapers, Context context, SearchActivity act) {
        this.wallpapers = wallpapers;
        this.context = context;
        this.activity = act;
        // Resets the shared flag, so a new adapter accepts taps even if an earlier one left it
        // false.
        clickEnabled = true;
        createDownloadReceiver();
    }

    private void createDownloadReceiver() {
        this.downloadReceiver = new SearchDownloadCompleteReceiver(this);
    }

    public void setClickListener(OnSearchItemClickListener listener) {
        clickListener = listener;
    }

    public ViewHolder createItemView(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler, parent, false);
        // One adapter-wide listener serves all cards, and the tapped item is recovered from the
        // tag set at bind time.
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {
        WallpaperItem wallpaperItem = wallpapers.get(position);
        // Clears the recycled image so the previous item's picture does not linger before Picasso
        // applies the placeholder.
        holder.image.setImageBitmap(null);
        //set favourite image button
        if (wallpaperItem.getStatus() == 3) {
            holder.favouriteButton.setImageDrawable(context.getResources().getDrawable(R.drawable.favorite_active));
        } else {
            holder.favouriteButton.setImageDrawable(context.getResources().getDrawable(R.drawable.favorite_inactive));
        }

        //set palette color
        Picasso.with(holder.image.getContext()).load(wallpaperItem.getId())
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.error)
                .into(holder.image, new SearchPaletteCallback(this, wallpaperItem, holder));

        holder.itemView.setTag(wallpaperItem);
        // The view id is set to the adapter position, which makes the position recoverable from
        // the tapped view.
        holder.itemView.setId(position);
        // New listeners are made on every bind, replacing the ones from this holder's previous
        // item.
        holder.favouriteButton.setOnClickListener(new SearchFavouriteClickListener(this, wallpaperItem, holder, position));
        holder.downloadButton.setOnClickListener(new SearchDownloadClickListener(this, wallpaperItem, holder));
    }

    //get prefix for downloading or favourite image
    public String getCategoryPrefix() {
        WallpaperCategory currentCategory = SearchActivity.getMode();
        // Any mode other than SEARCH yields favourite_, so downloads from the favourites view get
        // that prefix.
        return currentCategory == WallpaperCategory.SEARCH ? "search_" : "favourite_";
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    @Override
    public void onClick(View view) {
        if (clickEnabled) {
            if (clickListener != null) {
                clickEnabled = false;
                // A tap without a listener is ignored and leaves the flag true. Otherwise further
                // taps are blocked until the runnable posted on this thread's looper runs 200 ms
                // later.
                new Handler().postDelayed(new DeferredItemClickRunnable(this, view), 200);
            }
        }
    }

    public interface OnSearchItemClickListener {
        void onItemClick(View view, WallpaperItem item, int wallPosition);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image, downloadButton, favouriteButton;
        public LinearLayout paletteColor;
        public ProgressBar loadingIndicator;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            downloadButton = (ImageView) itemView.findViewById(R.id.downloadImage);
            favouriteButton = (ImageView) itemView.findViewById(R.id.favouriteImage);
            paletteColor = (LinearLayout) itemView.findViewById(R.id.paletteColor);
            loadingIndicator = (ProgressBar) itemView.findViewById(R.id.progressBarImageIconLoading);
        }
    }


}
