/*
 * An immutable list backed by an array plus a separate length, so only the first length slots
 * count as elements. EMPTY is one shared instance over a zero-length array.
 */
package app.ui;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY;
    public final transient Object[] elements;
    public final transient int length;

    @Override
    public final Object get(int i) {
        // The index is checked against length rather than elements.length, so slots past length
        // stay hidden.
        Preconditions.checkElementIndex(i, length);
        Object other = elements[i];
        // A null element throws a NullPointerException instead of being returned.
        Objects.requireNonNull(other);
        return other;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int internalArrayEnd() {
        return length;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int copyIntoArray(Object[] copy) {
        // The destination must have at least length slots, or System.arraycopy throws. Copying
        // always starts at index 0 on both sides.
        System.arraycopy(elements, 0, copy, 0, length);
        return length;
    }

    @Override
    public final int size() {
        return length;
    }

    static {
        Object[] emptyArray = new Object[0];
        EMPTY = new RegularImmutableList(0, emptyArray);
    }

    /**
     * The array is kept as given, not copied. The length argument comes first and must not exceed
     * the array's size.
     */
    public RegularImmutableList(int arrayLength, Object[] elements) {
        this.elements = elements;
        this.length = arrayLength;
    }
}
