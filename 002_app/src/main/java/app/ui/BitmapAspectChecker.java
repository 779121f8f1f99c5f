/*
 * Returns true when a bitmap's width divided by its height is greater than 0.5625.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapAspectChecker {
    public static final boolean isPortrait(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The division is done in double. For 1080x1920 the ratio is exactly 0.5625, so the result
        // is false; 1080x1080 gives 1.0, so the result is true. A zero height gives Infinity, so
        // the result is true, or NaN when the width is also zero, so the result is false.
        double aspectRatio = (double) width / (double) height;
        return aspectRatio > 0.5625;
    }
}
