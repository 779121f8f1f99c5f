/*
 * Corner size that adds a fixed offset to another corner size and never reports less than zero.
 */
package app.ui;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements ShapeCornerSize {
    public final ShapeCornerSize delegate;
    public final float offset;

    public OffsetCornerSize(float offset, ShapeCornerSize delegate) {
        ShapeCornerSize innerDelegate = delegate;
        float accumulatedOffset = offset;
        
        // Collapse nested offsets into a single wrapper around the innermost size
        while (innerDelegate instanceof OffsetCornerSize) {
            OffsetCornerSize adjusted = (OffsetCornerSize) innerDelegate;
            accumulatedOffset += adjusted.offset;
            innerDelegate = adjusted.delegate;
        }
        
        // Example: offset 2 around an offset-3 wrapper of base stores base with offset 5, so
        // stacking wrappers never deepens the delegate chain.
        this.delegate = innerDelegate;
        this.offset = accumulatedOffset;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        float baseSize = delegate.getCornerSize(bounds);
        // Negative results clamp to zero: base 4 with offset -6 gives 0, not -2.
        return Math.max(0.0f, baseSize + offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (!(obj instanceof OffsetCornerSize)) {
            return false;
        }
        
        OffsetCornerSize other = (OffsetCornerSize) obj;
        
        // Since nesting is flattened, an offset-5 wrapper of base equals a 2-over-3 stack of the
        // same base.
        if (delegate.equals(other.delegate)) {
            return offset == other.offset;
        }
        
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two flattened fields that equals compares.
        Object[] values = new Object[]{this.delegate, Float.valueOf(this.offset)};
        return Arrays.hashCode(values);
    }
}
