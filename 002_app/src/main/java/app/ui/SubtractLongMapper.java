/*
 * Maps a Long to base minus that value; with base 1000 and input 250, the result is 750.
 */
package app.ui;

public final class SubtractLongMapper<T, R> implements Mapper {
    public final long base;

    public SubtractLongMapper(long base) {
        this.base = base;
    }

    @Override
    public final Object apply(Object obj) {
        return Long.valueOf(this.base - ((Long) obj).longValue());
    }
}
