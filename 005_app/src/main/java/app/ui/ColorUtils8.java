/*
 * Turns color strings into ints: null, blank or unparsable input yields null, and adjustColor
 * keeps a parsed color's hue and saturation while forcing its brightness and alpha.
 */
package app.ui;

import android.graphics.Color;

import com.bytedance.mt.protector.impl.color.ColorProtector;

import kotlin.text.StringsKt;

public final class ColorUtils8 {
    public static final int DEFAULT_VALUE = 0;

    public static Integer parseColorOrNull(String color) {
        Object result;
        String value = color;
        // A null or blank string is rejected here before parsing, so Color.parseColor only sees
        // non-blank text and any parse exception becomes a null result.
        if (value != null && (value = (!StringsKt.isBlank(value) ? 1 : 0) != 0 ? value : null) != null) {
            try {
                result = Integer.valueOf(Color.parseColor(value));
                Result.constructor_impl(result);
            } catch (Throwable e) {
                result = new ResultFailure(e);
                Result.constructor_impl(result);
            }
            return (Integer) (Result.isFailure_impl(result) ? null : result);
        }
        return null;
    }

    public static Integer adjustColor(String color, float alpha, boolean bright) {
        Integer parsed = parseColorOrNull(color);
        if (parsed != null) {
            int intValue = parsed.intValue();
            float[] hsv = new float[3];
            Color.colorToHSV(intValue, hsv);
            // Brightness becomes 0.9 or 0.1 whatever the input was; alpha 0.5 gives 127 after
            // truncation of 127.5.
            hsv[2] = bright ? 0.9f : 0.1f;
            return ColorProtector.HSVToColor((int) (alpha * 255), hsv);
        }
        return null;
    }
}
