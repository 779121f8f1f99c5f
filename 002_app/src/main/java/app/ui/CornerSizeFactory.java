/*
 * Builds corner sizes that report size more than the ones they wrap.
 */
package app.ui;

public final class CornerSizeFactory {
    public final float size;

    public CornerSizeFactory(float size) {
        this.size = size;
    }

    public final ShapeCornerSize wrapCornerSize(ShapeCornerSize original) {
        // Undefined sizes pass through unchanged; any other gets the offset, which
        // OffsetCornerSize merges with existing offsets.
        if (!(original instanceof CornerSizeUndefined)) {
            OffsetCornerSize adjustedCornerSize = new OffsetCornerSize(size, original);
            return adjustedCornerSize;
        }
        return original;
    }
}
