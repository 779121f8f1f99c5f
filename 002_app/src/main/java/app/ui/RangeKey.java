/*
 * Cache key for a start and end pair, equal only when both bounds match and hashed as
 * start*31+end.
 */
package app.ui;

public final class RangeKey extends CacheKey4 {
    public final int end;
    public final int start;

    /**
     * The constructor takes start before end even though end is declared first; declaration order
     * has no effect on equality or the hash.
     */
    public RangeKey(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RangeKey)) {
            return false;
        }
        RangeKey rangeKey = (RangeKey) obj;
        if (this.start != rangeKey.start) {
            return false;
        }
        if (this.end != rangeKey.end) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: start 2 and end 5 give 67.
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        // That key prints as RangeKey_2_5.
        return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append(RangeKey.class.getSimpleName()).append('_').append(this.start).append('_').append(this.end));
    }
}
