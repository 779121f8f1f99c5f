package app.ui;

import kotlin.text.StringsKt;

/**
 * Utility: parses a String as a positive non-zero Long.
 * Returns false for null, blank, non-numeric, zero, or negative.
 */
public final class PositiveLongCheck {

    public static boolean isPositiveLong(String value) {
        // Null and blank input is rejected before parsing, and the value is trimmed first.
        if (value == null || StringsKt.isBlank(value)) {
            return false;
        }
        Long parsed = LongParser.toLongOrNull(StringsKt.trim(value).toString());
        if (parsed == null) {
            return false;
        }
        long toLong = parsed;
        // Strict comparison with DEFAULT_VALUE (0), so zero and negative numbers return false.
        return toLong > DEFAULT_VALUE;
    }

    public static final int DEFAULT_VALUE = 0;
}
