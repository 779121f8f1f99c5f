/*
 * Null-tolerant check that is true only for a non-null collection holding at least one element.
 */
package app.ui;

import java.util.Collection;

public final class CollectionUtils6 {

    public static final boolean isNotEmpty(Collection<?> collection) {
        return !(collection == null || collection.isEmpty());
    }
}
