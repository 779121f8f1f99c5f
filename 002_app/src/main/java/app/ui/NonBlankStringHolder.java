/*
 * Holds a mutable value plus an insertion-ordered entry set.
 */
package app.ui;

import java.util.LinkedHashSet;

import kotlin.text.b0;

public final class NonBlankStringHolder {
    public String value;
    public final LinkedHashSet<String> entries = new LinkedHashSet<>();

    /**
     * Returns null for null or when b0.LJJJJIZL holds, else the input unchanged.
     */
    public static String nonBlankOrNull(String str) {
        if (str == null || b0.LJJJJIZL(str)) {
            return null;
        }
        return str;
    }
}
