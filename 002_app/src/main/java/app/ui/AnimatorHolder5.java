/*
 * Immutable bundle pairing a view with the value animator that drives it, plus a tag, an integer
 * layer and a start delay that may be null because it is a boxed Long.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorHolder5 {

    public final View view;
    public final ValueAnimator animator;
    public final String tag;
    public final int layer;
    public final Long startDelay;

    public AnimatorHolder5(View view, ValueAnimator animator, String tag, int layer, Long startDelay) {
        this.view = view;
        this.animator = animator;
        this.tag = tag;
        this.layer = layer;
        this.startDelay = startDelay;
    }
}
