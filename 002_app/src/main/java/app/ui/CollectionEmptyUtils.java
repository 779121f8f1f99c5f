/*
 * Null-tolerant check that returns true for a null or empty collection.
 */
package app.ui;

import java.util.Collection;

/**
 * Collection emptiness check.
 */
public final class CollectionEmptyUtils {

    public static boolean isNullOrEmpty(Collection<?> collection) {
        // A null collection counts as empty, so callers need no separate null check.
        return collection == null || collection.size() == 0;
    }
}
