/*
 * Cache key wrapping one frame number. Two keys are equal exactly when their frames match, the
 * hash is the frame itself, and toString renders a key like FrameKey_12.
 */
package app.ui;

public final class FrameKey extends CacheKey4 {
    public final int frame;

    public FrameKey(int frame) {
        this.frame = frame;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null and other CacheKey4 subclasses holding the same
        // int.
        if (!(obj instanceof FrameKey)) {
            return false;
        }
        if (this.frame != ((FrameKey) obj).frame) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.frame;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append(FrameKey.class.getSimpleName()).append('_').append(this.frame));
    }
}
