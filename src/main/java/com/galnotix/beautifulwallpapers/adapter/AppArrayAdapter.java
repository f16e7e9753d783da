/*
 * Binds an array of AppInfo items to list or grid rows. getView inflates the row layout only when
 * no recycled row is offered. It caches the row's image, title and progress bar in a ViewHolder
 * stored as the view's tag, so reused rows skip the findViewById lookups. Each bind sets the title
 * and, when the item has an image path, starts a Picasso load whose ThumbnailCallback hides the
 * progress bar once the load ends.
 */
package com.galnotix.beautifulwallpapers.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.galnotix.beautifulwallpapers.R;
import com.galnotix.beautifulwallpapers.models.AppInfo;

public class AppArrayAdapter extends ArrayAdapter<AppInfo> {
    Context context;
    int layoutId;
    /**
     * Kept alongside the copy handed to the superclass; getView reads items straight from this
     * array by position.
     */
    AppInfo[] items = null;

    static class ViewHolder {
        ImageView thumbnail;
        TextView title;
        ProgressBar progressBar;
    }

    public AppArrayAdapter(Context context, int layoutResId, AppInfo[] items) {
        super(context, layoutResId, items);
        this.layoutId = layoutResId;
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        if (row == null) {
            // The context given to the constructor must be an Activity, because the cast throws
            // ClassCastException for any other Context.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            // Passing false leaves the new row unattached; the list attaches it after getView
            // returns, while parent still supplies the layout params.
            row = inflater.inflate(layoutId, parent, false);

            holder = new ViewHolder();
            holder.thumbnail = (ImageView) row.findViewById(R.id.imgIcon);
            holder.title = (TextView) row.findViewById(R.id.txtTitle);
            holder.progressBar = (ProgressBar) row.findViewById(R.id.progressBarAppProfileSubGridView);
            row.setTag(holder);

        } else {
            // Reused rows always carry a holder, because every inflated row has one set as its tag
            // in the branch above.
            holder = (ViewHolder) row.getTag();
        }

        // The position indexes the array passed to the constructor, which is the same data the
        // superclass counts.
        AppInfo app = items[position];
        holder.title.setText(app.title);

        // No load starts for a null or empty category, so the progress bar is left as inflated;
        // a reused row drops its pending load and the previous item's image.
        if (app.getImagePath() != null && app.getImagePath().length() > 0) {
            Picasso.with(holder.thumbnail.getContext()).load(app.getImagePath())
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.error)
                    .into(holder.thumbnail, new ThumbnailCallback(this, holder));
        } else {
            Picasso.with(holder.thumbnail.getContext()).cancelRequest(holder.thumbnail);
            holder.thumbnail.setImageDrawable(null);
        }

        return row;
    }
}
