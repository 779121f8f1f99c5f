/*
 * Supplies shared cubic Bezier easing curves for card animation.
 */
package app.ui;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * 缓动插值常量集合
 */
public final class Interpolators {
   public static final Interpolator EASE_OUT = new PathInterpolator(0.0f, 0.0f, 0.58f, 1.0f);
   /**
    * A first control point y of 1.2 lets the output pass above 1 before ending at 1.
    */
   public static final Interpolator OVERSHOOT = new PathInterpolator(0.18f, 1.2f, 0.22f, 1.0f);
}
