/*
 * Holds an ArrayDeque created with room for 8 and a capacity field of 8; toString prints the
 * deque's elements.
 */
package app.ui;

import java.util.ArrayDeque;

public final class BoundedDeque<T> {
    public final ArrayDeque<T> items = new ArrayDeque<>(8);
    public final int capacity;

    public BoundedDeque() {
        capacity = 8;
    }

    @Override
    public final String toString() {
        return items.toString();
    }
}
