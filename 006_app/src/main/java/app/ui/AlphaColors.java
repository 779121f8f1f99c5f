/*
 * Builds white ARGB colors from a fractional alpha; for example, 1.2f scales to 306 and is clamped
 * to 255.
 */
package app.ui;

import android.graphics.Color;

public final class AlphaColors {

    public static int alphaToColor(float alpha) {
        // 将 0f~1f 的 alpha 转成 0~255
        int a = RangeUtils.coerceIn(MathUtils.fastRoundToInt(alpha * 255), 0, 255);
        return Color.argb(a, 0xFF, 0xFF, 0xFF);
    }
}
