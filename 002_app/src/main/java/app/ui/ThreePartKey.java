/*
 * Cache key of three ints, equal only when all three match in the same order, and printed like
 * ThreePartKey_1_2_3.
 */
package app.ui;

public final class ThreePartKey extends CacheKey4 {
    public final int first;
    public final int second;
    public final int third;

    public ThreePartKey(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and other CacheKey4 types fail this instanceof check, so a PairKey never equals a
        // ThreePartKey.
        if (!(obj instanceof ThreePartKey)) {
            return false;
        }
        ThreePartKey threePartKey = (ThreePartKey) obj;
        if (this.first != threePartKey.first) {
            return false;
        }
        if (this.second != threePartKey.second) {
            return false;
        }
        if (this.third != threePartKey.third) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash nests the 31 multiplier: (1,2,3) gives (31+2)*31+3 = 1026, and large values
        // wrap on int overflow without error.
        return (((this.first * 31) + this.second) * 31) + this.third;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append(ThreePartKey.class.getSimpleName()).append('_').append(this.first).append('_').append(this.second).append('_').append(this.third));
    }
}
