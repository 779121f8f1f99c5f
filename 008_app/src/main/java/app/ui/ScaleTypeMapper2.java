/*
 * Maps an integer type to CENTER_CROP for 8, 11, 13, 28 and 35, and to CENTER_INSIDE for every
 * other value, negatives included.
 */
package app.ui;

import android.widget.ImageView;

public final class ScaleTypeMapper2 {
    public static final ImageView.ScaleType scaleTypeFor(int type) {
        switch (type) {
            case 8:
            case 11:
            case 13:
            case 28:
            case 35: {
                return ImageView.ScaleType.CENTER_CROP;
            }
        }
        return ImageView.ScaleType.CENTER_INSIDE;
    }
}
