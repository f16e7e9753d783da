package com.galnotix.beautifulwallpapers.libraries.snackbar;

import android.content.Context;
import android.support.design.widget.Snackbar;

import com.galnotix.beautifulwallpapers.libraries.loader.ListLoader;

/**
 * What a bar shows: its text, its action's label and the callback the action calls.
 */
public class LoadedItem {
    public enum Duration {
        LENGTH_INDEFINITE(Snackbar.LENGTH_INDEFINITE);

        final int length;

        Duration(int length) {
            this.length = length;
        }
    }

    final Context context;
    int textId;
    String actionLabel;
    ListLoader.ListLoadCallback actionListener;
    Duration duration;

    private LoadedItem(Context context) {
        this.context = context;
    }

    public static LoadedItem with(Context context) {
        return new LoadedItem(context);
    }

    public LoadedItem text(int textId) {
        this.textId = textId;
        return this;
    }

    public LoadedItem actionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
        return this;
    }

    public LoadedItem actionListener(ListLoader.ListLoadCallback actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public LoadedItem duration(Duration duration) {
        this.duration = duration;
        return this;
    }
}
