/*
 * Cache key wrapping one index. Keys are equal exactly when their indexes match, the hash is the
 * index itself, and toString renders a key like IndexKey_3.
 */
package app.ui;

public final class IndexKey extends CacheKey4 {
    public final int index;

    public IndexKey(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Different key classes never compare equal, so IndexKey 3 and FrameKey 3 stay distinct.
        if (!(obj instanceof IndexKey)) {
            return false;
        }
        if (this.index != ((IndexKey) obj).index) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.index;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append(IndexKey.class.getSimpleName()).append('_').append(this.index));
    }
}
