/*
 * Drives the main category grid by inflating item_recycler cards and loading each WallpaperItem's
 * image with Picasso into a PaletteCallback. Each bind sets the heart icon from the item's status
 * and gives the card fresh favourite and download listeners. Card taps go through a static
 * clickEnabled flag and a ShowItemRunnable posted 200 ms later, which forwards only loaded items.
 * The package fields for the download manager, last id, pending count and completion receiver are
 * shared with DownloadClickListener and DownloadCompleteReceiver, showToast is their common
 * feedback path, and getCategoryPrefix maps MainActivity's category to download file-name
 * prefixes.
 */
package com.galnotix.beautifulwallpapers.adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.galnotix.beautifulwallpapers.MainActivity;
import com.galnotix.beautifulwallpapers.R;
import com.galnotix.beautifulwallpapers.activities.DetailActivity;
import com.galnotix.beautifulwallpapers.screen.WallpaperCategory;
import com.galnotix.beautifulwallpapers.models.WallpaperItem;

import java.util.List;

public class WallpaperRecyclerAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Held by reference, and getItemCount and bindViewHolder read it live, so changes to the list
     * need a notify call on this adapter.
     */
    private List<WallpaperItem> wallpapers;
    Context context;
    /**
     * Used for its layout inflater in showToast.
     */
    private Activity activity;
    MainActivity mainActivity;
    DownloadManager downloadManager;
    long downloadId;
    OnWallpaperClickListener clickListener;
    BroadcastReceiver downloadReceiver;
    /**
     * Downloads enqueued and not yet reported; the receiver is registered while this is above 0.
     */
    int pendingDownloads;
    /**
     * Static, so one tap on any instance blocks taps on all of them until ShowItemRunnable resets
     * the flag.
     */
    static boolean clickEnabled;

    // forward the library callbacks to the typed holder methods
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public WallpaperRecyclerAdapter(List<WallpaperItem> wallpapers, Context context, Activity act, MainActivity mainActivity) {
        this.wallpapers = wallpapers;
        this.context = context;
        this.activity = act;
        this.mainActivity = mainActivity;
        // Resets the shared flag, so a new adapter accepts taps even if an earlier one left it
        // false.
        clickEnabled = true;
        createDownloadReceiver();
    }

    private void createDownloadReceiver() {
        // A single receiver instance means the register call in DownloadClickListener and the
        // unregister call in DownloadCompleteReceiver act on the same object.
        this.downloadReceiver = new DownloadCompleteReceiver(this);
    }

    public void setClickListener(OnWallpaperClickListener listener) {
        clickListener = listener;
    }

    public ViewHolder createItemView(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler, parent, false);
        // One adapter-wide listener serves all cards, and ShowItemRunnable recovers the item from
        // the view's tag.
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    public void bindViewHolder(final ViewHolder holder, int position) {
        WallpaperItem wallpaperItem = wallpapers.get(position);
        // Clears the recycled image so the previous item's picture does not show before the
        // placeholder.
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
                .into(holder.image, new PaletteCallback(this, wallpaperItem, holder));

        // ShowItemRunnable recovers the wallpaper from this tag on the tapped view.
        holder.itemView.setTag(wallpaperItem);
        // The listener keeps the bind-time position, and the next bind of this holder replaces
        // both listeners.
        holder.favouriteButton.setOnClickListener(new FavouriteClickListener(this, wallpaperItem, holder, position));
        holder.downloadButton.setOnClickListener(new DownloadClickListener(this, wallpaperItem, holder));
    }

    //get prefix for downloading or favourite image
    public String getCategoryPrefix() {
        // Categories are tested in order, with all_ as the fallback for any other value. For
        // example, NATURE yields DetailActivity.naturePrefix, and DAILY yields Daily_ with a
        // capital D.
        return MainActivity.getCurrentCategory() == WallpaperCategory.ABSTRACT ?
                DetailActivity.abstractPrefix : MainActivity.getCurrentCategory() == WallpaperCategory.NATURE ? DetailActivity.naturePrefix :
                MainActivity.getCurrentCategory() == WallpaperCategory.CAR ? DetailActivity.carPrefix
                        : MainActivity.getCurrentCategory() == WallpaperCategory.PEOPLE ? DetailActivity.peoplePrefix
                        : MainActivity.getCurrentCategory() == WallpaperCategory.CITY ? DetailActivity.cityPrefix :
                        MainActivity.getCurrentCategory() == WallpaperCategory.FOOD ? DetailActivity.foodPrefix
                                : MainActivity.getCurrentCategory() == WallpaperCategory.DAILY ? "Daily_" : MainActivity.getCurrentCategory() ==
                                WallpaperCategory.FEATURED ? "featured_" : MainActivity.getCurrentCategory() == WallpaperCategory.FAVOURITE ?
                                "favourite_" : MainActivity.getCurrentCategory() == WallpaperCategory.SEARCH ? "search_" : "all_";
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    @Override
    public void onClick(final View view) {
        if (clickEnabled) {
            if (clickListener != null) {
                clickEnabled = false;
                // new Handler() binds to the current thread's looper, which is the UI thread for
                // click callbacks, so the runnable runs there.
                new Handler().postDelayed(new ShowItemRunnable(this, view), 200);
            }
        }
    }

    /**
     * display mycustom_toast with our defined values
     * icon resource and text
     */
    public Toast showToast(int resourceId, String value) {
        // The layout is inflated without a parent, so the root's XML layout params are not
        // applied.
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.mycustom_taost,
                null);
        TextView textView = (TextView) layout.findViewById(R.id.text_toast_view);
        textView.setText(value.toString());
        ImageView imageView = (ImageView) layout.findViewById(R.id.image_toast_view);
        imageView.setImageResource(resourceId);
        Toast toast = new Toast(context);
        toast.setView(layout);
        // Places the toast 200 pixels above the bottom edge, centred horizontally.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        // Returned so callers could cancel it early; the listeners shown ignore the returned
        // toast.
        return toast;
    }

    public interface OnWallpaperClickListener {
        void onWallpaperClick(View view, WallpaperItem item);
    }

    /**
     * View ids come from R.layout.item_recycler, inflated in onCreateViewHolder.
     */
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
