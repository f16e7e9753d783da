/*
 * One lazily created instance wraps YoYo. The two-argument animate passes a default length to the
 * three-argument form, which plays the technique on the view.
 */
package com.galnotix.beautifulwallpapers.libraries.animation;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * Shortcut for playing a YoYo technique without a listener; 500 ms unless told.
 */
public class AnimationHelper {
    private static AnimationHelper instance;

    public static AnimationHelper getInstance() {
        if (instance == null) {
            instance = new AnimationHelper();
        }
        return instance;
    }

    public void animate(View view, Techniques type) {
        animate(view, type, 500L);
    }

    public void animate(View view, Techniques type, long duration) {
        // The handle that playOn returns is dropped, so a caller cannot stop or join the
        // animation.
        YoYo.with(type).duration(duration).playOn(view);
    }
}
