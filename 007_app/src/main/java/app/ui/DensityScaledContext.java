/*
 * Extends PanelSmoothScroller with a scale factor that shrinks as screen density grows.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DensityScaledContext extends PanelSmoothScroller {
    public DensityScaledContext(Context context) {
        super(context);
    }

    public final float scaleForDensity(DisplayMetrics displayMetrics) {
        if (displayMetrics == null) {
            throw new NullPointerException("densityDpi");
        }
        // For example, 420 dpi gives 350/420 ≈ 0.833 and 175 dpi gives 2.0; 0 dpi gives Infinity
        // under float division.
        return 350.0f / displayMetrics.densityDpi;
    }
}
