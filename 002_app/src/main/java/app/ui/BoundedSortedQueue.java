/*
 * Keeps at most capacity elements in an ArrayList ordered by the comparator, with the element the
 * comparator ranks greatest at index 0, and the Queue methods work on that head. offer asks
 * getIndex for a slot and inserts through add(int, E), which drops the last element whenever the
 * list grows past capacity. setEnableSort(false) makes getIndex ignore the comparator and only
 * fill free slots.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Queue;

public final class BoundedSortedQueue<E> extends ArrayList<E> implements Queue<E> {

    /**
     * Upper bound on size; add(int, E) and putToIndex trim back to it after each insertion.
     */
    public final int capacity;
    /**
     * May be null, in which case getIndex lets e pass every element, so new elements go to the
     * end.
     */
    public final Comparator<? super E> comparator;
    /**
     * Starts true; when false, getIndex ignores the comparator.
     */
    public boolean enableSort;

    public BoundedSortedQueue(int capacity, Comparator<? super E> comparator) {
        super(capacity);
        this.capacity = capacity;
        this.comparator = comparator;
        this.enableSort = true;
        // Read only for its side effect; the value is not used.
        Map<String, Object> map = ConfigMap.defaults;
    }

    /**
     * The -1 from getIndex becomes false here, so a rejected offer leaves the list unchanged; any
     * other index goes through add(int, E) and may evict the last element.
     */
    public final boolean insertAt(E e, int index) {
        if (index < 0) {
            return false;
        }
        add(index, e);
        return true;
    }

    /**
     * Calls ArrayList's add directly, then trims like add(int, E), but returns the evicted
     * element, or null when nothing overflowed.
     */
    public final E putToIndex(int index, E e) {
        super.add(index, e);
        int size = size();
        if (size > capacity) {
            return pollLast();
        }
        return null;
    }

    public final E pollLast() {
        if (isEmpty()) {
            return null;
        }
        return remove(size() - 1);
    }

    // Insertion index for e, or -1 when it does not fit into the queue.
    public final int getIndex(E e) {
        if (isEmpty()) {
            return 0;
        }
        if (!enableSort) {
            if (!isFull()) {
                // Unsorted mode inserts just ahead of the current last element: for [a, b] the
                // index is 1, giving [a, e, b]; a full list refuses.
                return size() - 1;
            }
            return -1;
        }

        int index = 0;
        int size = size();
        // Stops at the first element that e compares greater than. Example with natural Integer
        // order, [9, 5, 2] and e = 6: 6 vs 9 is <= 0, so index becomes 1; 6 vs 5 is > 0, so 1 is
        // returned, giving [9, 6, 5, 2]. Equal elements keep e behind them.
        for (int i = 0; i < size; i++) {
            if (comparator == null || comparator.compare(e, get(i)) <= 0) {
                index++;
            } else {
                return i;
            }
        }
        // Reaching the end means e would go last, which is refused once the list holds capacity
        // elements; an earlier slot is still returned when the list is full, and add(int, E) then
        // drops the tail.
        if (index >= capacity) {
            return -1;
        }
        return index;
    }

    public final boolean isFull() {
        return size() == capacity;
    }

    public int getSize() {
        return super.size();
    }

    public final void setEnableSort(boolean z) {
        enableSort = z;
    }

    // ===== Queue方法 =====

    @Override
    public boolean offer(E e) {
        int index = getIndex(e);
        return insertAt(e, index);
    }

    @Override
    public E poll() {
        if (isEmpty()) {
            return null;
        }
        return remove(0);
    }

    @Override
    public E peek() {
        if (isEmpty()) {
            return null;
        }
        return get(0);
    }

    @Override
    public E element() {
        E result = peek();
        // A stored null head also throws here, because peek returns null both for it and for an
        // empty queue.
        if (result == null) {
            throw new NoSuchElementException();
        }
        return result;
    }

    @Override
    public E remove() {
        E result = poll();
        if (result == null) {
            throw new NoSuchElementException();
        }
        return result;
    }

    @Override
    public void add(int index, E e) {
        super.add(index, e);
        int size = size();
        // If the insert was at index size() of a full list, the new element itself is the one
        // removed.
        if (size > capacity) {
            pollLast();
        }
    }

    @Override
    public boolean add(E e) {
        // Goes through offer, so it returns false when getIndex finds no slot.
        return offer(e);
    }

    public final int getCapacity() {
        return capacity;
    }

    public final boolean getEnableSort() {
        return enableSort;
    }

    public Object removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        // size() and remove(int) reach ArrayList's own versions through getSize and removeAt.
        return getSize();
    }

    @Override
    public final E remove(int index) {
        return (E) removeAt(index);
    }
}
