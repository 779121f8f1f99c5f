/*
 * Null-tolerant checks on strings and collections that return true only when content is present.
 */
package app.ui;

import java.util.Collection;

/**
 * Kotlin-style string/collection validity extensions.
 */
public final class ValidityUtilsKt {

    public static final boolean isNotEmptyString(String s) {
        // Both null and "" give false; "   " gives true because whitespace is not trimmed.
        return !(s == null || s.length() == 0);
    }

    public static final boolean isNotEmptyCollection(Collection<?> collection) {
        return !(collection == null || collection.isEmpty());
    }
}
