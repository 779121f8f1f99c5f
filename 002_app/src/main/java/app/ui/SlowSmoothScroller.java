/*
 * Fixes the per-pixel speed value at 100 divided by the screen density.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Smooth scroller with a fixed, slower speed.
 */
public final class SlowSmoothScroller extends PanelSmoothScroller {

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // For example, 440 dpi gives about 0.227 and 160 dpi gives 0.625.
        return 100.0f / ((float) displayMetrics.densityDpi);
    }

    public SlowSmoothScroller(Context context) {
        super(context);
    }
}
