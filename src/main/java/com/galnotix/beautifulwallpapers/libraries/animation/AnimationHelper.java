package com.galnotix.beautifulwallpapers.libraries.animation;

import android.view.View;

/**
 * Shortcut for playing an AnimationType without a listener; 500 ms unless told.
 */
public class AnimationHelper {
    private static AnimationHelper instance;

    public static AnimationHelper getInstance() {
        if (instance == null) {
            instance = new AnimationHelper();
        }
        return instance;
    }

    public void animate(View view, AnimationType type) {
        animate(view, type, 500L);
    }

    public void animate(View view, AnimationType type, long duration) {
        AnimationBuilder.with(type).duration(duration).playOn(view);
    }
}
