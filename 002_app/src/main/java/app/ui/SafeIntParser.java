/*
 * Parses text to int, falling back to a default that the caller passes first.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

public final class SafeIntParser {

    /**
     * Parse int, return default value on failure
     */
    public static final int parseIntOrDefault(int defaultValue, String value) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the parser.
        if (TextUtils.isEmpty(value)) return defaultValue;
        try {
            return CastIntegerProtector.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
