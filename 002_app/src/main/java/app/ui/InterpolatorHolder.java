/*
 * Shared path interpolator with control points (0.4, 0) and (0.6, 1), giving symmetric
 * ease-in-out.
 */
package app.ui;

import android.view.animation.PathInterpolator;

public final class InterpolatorHolder {
    public static final PathInterpolator STANDARD_INTERPOLATOR = new PathInterpolator(0.4f, 0.0f, 0.6f, 1.0f);
}
