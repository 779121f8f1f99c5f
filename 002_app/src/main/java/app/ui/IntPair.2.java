package app.ui;

/**
 * Immutable pair of ints. Both values are fixed at construction.
 */
public final class IntPair {
    public final int first;
    public final int second;

    /**
     * Creates an IntPair with the given first and second values.
     *
     * @param first The first value.
     * @param second The second value.
     */
    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    
}
