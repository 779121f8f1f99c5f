/*
 * Gives each thread its own zero-filled long array of length three.
 */
package app.ui;

public final class LongArrayThreadLocal extends ThreadLocal<long[]> {

    @Override
    public final long[] initialValue() {
        return new long[3];
    }
}
