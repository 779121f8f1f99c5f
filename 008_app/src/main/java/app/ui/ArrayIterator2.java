/*
 * Walks the array held by an ArrayIterable by index, reading length and elements through
 * java.lang.reflect.Array, so primitive arrays yield boxed values.
 */
package app.ui;

import java.lang.reflect.Array;
import java.util.Iterator;

public final class ArrayIterator2 implements Iterator<Object> {

    /**
     * Next position to read; it starts at 0 and only grows, so the iterator is single-pass.
     */
    public int index;
    public final ArrayIterable iterable;

    public ArrayIterator2(ArrayIterable arrayIterable) {
        this.iterable = arrayIterable;
    }

    @Override
    public final boolean hasNext() {
        return this.index < Array.getLength(this.iterable.array);
    }

    @Override
    public final Object next() {
        // Past the end, Array.get throws ArrayIndexOutOfBoundsException.
        Object obj = this.iterable.array;
        int i = this.index;
        this.index = i + 1;
        return Array.get(obj, i);
    }
}
