/*
 * Shrinks a rect about its centre by a scale clamped to 1..maxScale; for example, 100x60 centred
 * at (50,30) with scale 2 gives (25,15,75,45).
 */
package app.ui;

import android.graphics.Rect;

public final class RectUtils {
    public static Rect scaleRect(float scale, float maxScale, Rect rect) {
        float clamped = MathUtils.clamp(scale, 1.0f, maxScale);
        int cx = rect.centerX();
        int cy = rect.centerY();
        int hw = (int) (0.5f * (float) rect.width() / clamped);
        int hh = (int) (0.5f * (float) rect.height() / clamped);
        return new Rect(cx - hw, cy - hh, cx + hw, cy + hh);
    }
}
