/*
 * LinkedList with a fixed capacity that only offer enforces; add, push and the other inherited
 * insertion methods can still grow it past that size.
 */
package app.ui;

import java.util.LinkedList;

/**
 * LinkedList whose offer() rejects new items once capacity is reached
 */
public final class BoundedLinkedList<T> extends LinkedList<T> {
    public final int capacity;

    public BoundedLinkedList(int capacity) {
        this.capacity = capacity;
    }

    public int getSize() {
        return super.size();
    }

    public Object removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public boolean offer(T item) {
        // With capacity 3 and three items, size() is 3, so the item is dropped and false is
        // returned. A capacity of zero or less rejects every offer.
        if (size() < this.capacity) {
            return super.offer(item);
        }
        return false;
    }

    /**
     * remove(int) and size() route through removeAt and getSize, which call the LinkedList
     * versions directly, so the overrides do not recurse.
     */
    @Override
    public final T remove(int index) {
        return (T) removeAt(index);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
