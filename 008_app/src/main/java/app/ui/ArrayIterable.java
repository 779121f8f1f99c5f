package app.ui;

import java.util.Iterator;

// Iterates over any array object, primitive or not, via reflection.
public final class ArrayIterable implements java.lang.Iterable<Object> {

    public final Object array;

    public ArrayIterable(Object obj) {
        this.array = obj;
    }

    @Override
    public final Iterator<Object> iterator() {
        // Each call starts a fresh iterator at index 0, so iteration can repeat.
        return new ArrayIterator2(this);
    }
}
