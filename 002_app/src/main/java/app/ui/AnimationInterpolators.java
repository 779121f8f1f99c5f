/*
 * Shared cubic Bézier easing curve (0.22, 0.61, 0.36, 1) for the entry and hide animations.
 */
package app.ui;

import android.view.animation.PathInterpolator;

public final class AnimationInterpolators {
    public static final PathInterpolator INTERPOLATOR = new PathInterpolator(0.22f, 0.61f, 0.36f, 1.0f);
}
