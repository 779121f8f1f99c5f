package app.ui;

import java.util.LinkedList;

public final class BoundedQueue<T> {

    public final LinkedList<T> items;
    public final int capacity;

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
        this.items = new LinkedList<>();
    }

    /**
     * Synchronized because LinkedList is not thread-safe on its own.
     */
    public final synchronized void clear() {
        if (!items.isEmpty()) {
            items.clear();
        }
    }
}
