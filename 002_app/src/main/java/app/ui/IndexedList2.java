/*
 * Holds an int index together with a list of items; both fields are final.
 */
package app.ui;

import java.util.List;

public final class IndexedList2<V> {
    public final int index;
    public final List<V> items;

    public IndexedList2(final int index, final List items) {
        this.index = index;
        this.items = items;
    }
}
