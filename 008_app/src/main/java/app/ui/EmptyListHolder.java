/*
 * Wraps a list of class-to-integer entries, and EMPTY is a shared instance holding an immutable
 * empty list.
 */
package app.ui;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class EmptyListHolder {
    public static final EmptyListHolder EMPTY = new EmptyListHolder(Collections.emptyList());

    public final List<Map.Entry<Class<?>, Integer>> entries;

    public EmptyListHolder(List list) {
        this.entries = list;
    }
}
