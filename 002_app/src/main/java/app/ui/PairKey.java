/*
 * Cache key of two ints, equal only when both values match in the same order, so (1,2) and (2,1)
 * are different keys.
 */
package app.ui;

public final class PairKey extends CacheKey4 {
    public final int first;
    public final int second;

    public PairKey(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PairKey)) {
            return false;
        }
        PairKey pairKey = (PairKey) obj;
        if (this.first != pairKey.first) {
            return false;
        }
        if (this.second != pairKey.second) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is first*31+second: (1,2) gives 33 and (2,1) gives 64, while different pairs
        // such as (0,31) and (1,0) both give 31.
        return (this.first * 31) + this.second;
    }

    @Override
    public final String toString() {
        // Renders a key like PairKey_1_2.
        return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append(PairKey.class.getSimpleName()).append('_').append(this.first).append('_').append(this.second));
    }
}
