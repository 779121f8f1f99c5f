package app.ui;

import java.util.AbstractList;
import java.util.LinkedList;

/** A list of at most capacity items, oldest first; its owner removes the oldest before adding past it. */
public final class BoundedQueue<T> extends AbstractList<T> {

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

    @Override
    public synchronized T get(int index) {
        return items.get(index);
    }

    @Override
    public synchronized int size() {
        return items.size();
    }

    @Override
    public synchronized void add(int index, T item) {
        items.add(index, item);
    }

    @Override
    public synchronized T remove(int index) {
        return items.remove(index);
    }
}
