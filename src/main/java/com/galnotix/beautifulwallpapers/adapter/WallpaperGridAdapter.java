/*
 * Shows category names in a RecyclerView, each row styled at random on every bind: text size, grey
 * shade and gravity. Rows are created by createItemView, which also makes the adapter the click
 * listener of each row, and are filled by bindItemView. A click is passed on to the
 * OnItemClickListener 100 ms later through ItemClickRunnable, and only if a listener is set.
 */
package com.galnotix.beautifulwallpapers.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnotix.beautifulwallpapers.R;
import com.galnotix.beautifulwallpapers.models.Category;

import java.util.List;
import java.util.Random;

public class WallpaperGridAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * One of these seven values is picked at random for each bound label.
     */
    private static final int[] gravities = { Gravity.TOP, Gravity.RIGHT, Gravity.BOTTOM, Gravity.LEFT, Gravity.CENTER, Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL };

    // Interface for click events
    public static interface OnItemClickListener { void onItemClick(View view, Category category); }
    /**
     * This is null until setItemClickListener is called; clicks are dropped while it is null.
     */
    OnItemClickListener itemClickListener;

    protected class LabelViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public LabelViewHolder(View itemView){
            super(itemView);
            label = (TextView)itemView.findViewById(R.id.grid_item_label);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only produces LabelViewHolder instances.
        bindItemView((LabelViewHolder)viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return createItemView(parent, viewType);
    }

    private List<Category> items;
    private Context context;

    public WallpaperGridAdapter(Context context, List<Category> items){

        this.context = context;
        this.items = items;

    }

    public void setItemClickListener(OnItemClickListener cl){
        itemClickListener = cl;
    }

    public LabelViewHolder createItemView(ViewGroup parent, int viewType){
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);

        // Rows are 40dp tall on Lollipop and later, 33dp on earlier releases, converted to pixels
        // with the current display metrics.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            itemView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
        } else {
            itemView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 33, context.getResources().getDisplayMetrics());
        }

        // One adapter instance handles clicks for every row.
        itemView.setOnClickListener(this);
        return new LabelViewHolder(itemView);
    }

    public void bindItemView(LabelViewHolder viewHolder, int position){
        Category item = items.get(position);

        Random random = new Random();
        // nextInt(13) already gives 0 to 12, so abs and % change nothing; the size lands between
        // 13 and 25 sp. The grey level g lands between 150 and 250.
        int textSize = Math.abs(random.nextInt(13)) % 13 + 13;
        int g = Math.abs(random.nextInt(101)) % 101 + 150;
        int top = Math.abs(random.nextInt(136)) % 136 + 50;
        int bottom = Math.abs(random.nextInt(136)) % 136 + 50;

        viewHolder.label.setText(item.getName());

        // Each character beyond five takes one off the size: a 9-character name turns 20 into 16.
        if (item.getName().length()>5) textSize -= (item.getName().length()-5);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Integer arithmetic truncates, so 16 becomes 12 on pre-Lollipop devices.
            textSize = textSize * 8 / 10;
        }

        viewHolder.label.setGravity(gravities[Math.abs(random.nextInt(gravities.length)) % gravities.length]);

        viewHolder.label.setTextSize(textSize);
        // Equal channels give a grey, from mid grey at 150 to near white at 250.
        viewHolder.label.setTextColor(Color.rgb(g, g, g));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v){
        if(itemClickListener != null) {
            // The Handler is tied to the calling thread's looper, and the row view is captured for
            // the delayed ItemClickRunnable.
            new Handler().postDelayed(new ItemClickRunnable(this, v), 100);
        }
    }
}
