package com.galnotix.beautifulwallpapers.libraries.animation;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

/**
 * Plays an AnimationType on a view: with(type).duration(ms), optionally .interpolate(i) and
 * .withListener(l), then .playOn(view). The listener hears start, end and cancel.
 */
public class AnimationBuilder {
    private final AnimationType type;
    private long duration = 1000L;
    private Interpolator interpolator;
    private Animator.AnimatorListener listener;

    private AnimationBuilder(AnimationType type) {
        this.type = type;
    }

    public static AnimationBuilder with(AnimationType type) {
        return new AnimationBuilder(type);
    }

    public AnimationBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimationBuilder interpolate(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public AnimationBuilder withListener(Animator.AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public void playOn(View view) {
        AnimatorSet set = type.build(view);
        set.setDuration(duration);
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
