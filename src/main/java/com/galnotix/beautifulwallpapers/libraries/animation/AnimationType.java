package com.galnotix.beautifulwallpapers.libraries.animation;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * The animations AnimationBuilder plays, each built for the view it runs on.
 */
public enum AnimationType {
    /**
     * Fades in while growing past full size and settling back.
     */
    BounceInFlow {
        AnimatorSet build(View view) {
            return together(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 1f, 1f),
                    ObjectAnimator.ofFloat(view, "scaleX", 0.3f, 1.05f, 0.9f, 1f),
                    ObjectAnimator.ofFloat(view, "scaleY", 0.3f, 1.05f, 0.9f, 1f));
        }
    },
    /**
     * Rises by its own height into place, fading in.
     */
    SlideInUp {
        AnimatorSet build(View view) {
            return together(ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0f),
                    ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        }
    },
    /**
     * Rises from the bottom edge of its parent to its place.
     */
    SlideInUpPosition {
        AnimatorSet build(View view) {
            float distance = ((View) view.getParent()).getHeight() - view.getTop();
            return together(ObjectAnimator.ofFloat(view, "translationY", distance, 0f));
        }
    },
    /**
     * Grows from under half size, fading in.
     */
    ZoomIn {
        AnimatorSet build(View view) {
            return together(ObjectAnimator.ofFloat(view, "scaleX", 0.45f, 1f),
                    ObjectAnimator.ofFloat(view, "scaleY", 0.45f, 1f),
                    ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        }
    },
    /**
     * Grows from nothing in its place.
     */
    ZoomInPosition {
        AnimatorSet build(View view) {
            return together(ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f),
                    ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f));
        }
    },
    /**
     * Shrinks to nothing in its place, fading out.
     */
    ZoomOutPosition {
        AnimatorSet build(View view) {
            return together(ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f),
                    ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f),
                    ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
        }
    };

    abstract AnimatorSet build(View view);

    static AnimatorSet together(ObjectAnimator... animators) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        return set;
    }
}
