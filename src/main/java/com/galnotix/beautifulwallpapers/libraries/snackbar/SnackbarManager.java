package com.galnotix.beautifulwallpapers.libraries.snackbar;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Shows a LoadedItem at the bottom of its activity until the action is tapped, which hands the
 * item to its callback.
 */
public class SnackbarManager {
    public static void show(final LoadedItem item) {
        View root = ((Activity) item.context).findViewById(android.R.id.content);
        Snackbar bar = Snackbar.make(root, item.textId, item.duration.length);
        bar.setAction(item.actionLabel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.actionListener.onLoadFinished(item);
            }
        });
        bar.show();
    }
}
