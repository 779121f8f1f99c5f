/*
 * Pure lookup with no state; any mode outside 1 to 6, including negatives, gets the same result as
 * 0.
 */
package app.ui;

import android.widget.ImageView;

/**
 * Maps an integer mode (0-6) to Android ImageView.ScaleType.
 *
 * 0 → CENTER_CROP (default)
 * 1 → FIT_CENTER
 * 2 → FIT_XY
 * 3 → FIT_START
 * 4 → FIT_END
 * 5 → CENTER
 * 6 → CENTER_INSIDE
 */
public final class ScaleTypeMapper {

    public static final ImageView.ScaleType toScaleType(int alignMode) {
        switch (alignMode) {
            case 1:  return ImageView.ScaleType.FIT_CENTER;
            case 2:  return ImageView.ScaleType.FIT_XY;
            case 3:  return ImageView.ScaleType.FIT_START;
            case 4:  return ImageView.ScaleType.FIT_END;
            case 5:  return ImageView.ScaleType.CENTER;
            case 6:  return ImageView.ScaleType.CENTER_INSIDE;
            // Example: toScaleType(7) and toScaleType(-1) both reach default and return
            // CENTER_CROP.
            case 0:
            default: return ImageView.ScaleType.CENTER_CROP;
        }
    }
}
