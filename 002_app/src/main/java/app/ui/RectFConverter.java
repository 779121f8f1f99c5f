/*
 * Converts a RectF to an integer Rect by rounding each of its four edges separately with
 * DimenUtils.roundToInt.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.RectF;

public final class RectFConverter {
    public static final Rect toRect(RectF rectF) {
        Rect rect = new Rect();
        rect.left = DimenUtils.roundToInt(rectF.left);
        rect.top = DimenUtils.roundToInt(rectF.top);
        rect.right = DimenUtils.roundToInt(rectF.right);
        rect.bottom = DimenUtils.roundToInt(rectF.bottom);
        return rect;
    }
}
