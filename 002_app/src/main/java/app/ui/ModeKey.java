/*
 * Cache key wrapping one mode value. Keys are equal exactly when their modes match, the hash is
 * the mode itself, and toString gives a key like ModeKey_2.
 */
package app.ui;

public final class ModeKey extends CacheKey4 {
    public final int mode;

    public ModeKey(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and other CacheKey4 subclasses fail this instanceof check.
        if (!(obj instanceof ModeKey)) {
            return false;
        }
        if (this.mode != ((ModeKey) obj).mode) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.mode;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append(ModeKey.class.getSimpleName()).append('_').append(this.mode));
    }
}
