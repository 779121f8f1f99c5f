package app.ui;

import java.util.Arrays;
import java.util.Locale;

public final class ZeroPadFormatter {
    /**
     * Zero-pad a number to at least width characters. For width <= 0 returns plain number string.
     */
    public static String formatPadded(int width, long value) {
        if (width <= 0) {
            return String.valueOf(value);
        }
        // Builds the pattern "%0<width>d" with English digits. For example, width 5 and value 42
        // give "00042", and longer numbers are not cut.
        return ViewUtils.format(Locale.ENGLISH, StringBuilderUtils.release(StringBuilderUtils.obtain().append("%0").append(width).append('d')), Arrays.copyOf(new Object[]{value}, 1));
    }
}
