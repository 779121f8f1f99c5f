/*
 * Returns true when the list is null or has no elements.
 */
package app.ui;

import java.util.List;

public final class ListUtils9 {
    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
