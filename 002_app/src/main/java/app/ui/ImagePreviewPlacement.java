/*
 * Immutable value giving where an image preview box goes: its top-left position, size, the edge
 * that carries the arrow, and the arrow's center offset in pixels, with value-based equality.
 */
package app.ui;

public final class ImagePreviewPlacement {
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final ArrowEdge arrowEdge;
    public final float arrowCenterPx;

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, covering the same fields
        // that equals compares.
        int result = Integer.valueOf(x).hashCode();
        result = result * 31 + Integer.valueOf(y).hashCode();
        result = result * 31 + Integer.valueOf(width).hashCode();
        result = result * 31 + Integer.valueOf(height).hashCode();
        result = result * 31 + arrowEdge.hashCode();
        result = result * 31 + Float.valueOf(arrowCenterPx).hashCode();
        return result;
    }

    public ImagePreviewPlacement(int x, int y, int width, int height, ArrowEdge arrowEdge, float arrowCenterPx) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.arrowEdge = arrowEdge;
        this.arrowCenterPx = arrowCenterPx;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ImagePreviewPlacement)) return false;

        ImagePreviewPlacement other = (ImagePreviewPlacement) obj;

        if (x != other.x) return false;
        if (y != other.y) return false;
        if (width != other.width) return false;
        if (height != other.height) return false;
        // arrowEdge is compared by reference.
        if (arrowEdge != other.arrowEdge) return false;
        // Float.compare, rather than ==, keeps equals consistent with Float.hashCode: NaN equals
        // NaN, while 0.0f and -0.0f differ.
        return Float.compare(arrowCenterPx, other.arrowCenterPx) == 0;
    }

    @Override
    public String toString() {
        // The builder is obtained from and released back to StringBuilderUtils.
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("ImagePreviewPlacement(");
        sb.append("x=").append(x);
        sb.append(", y=").append(y);
        sb.append(", width=").append(width);
        sb.append(", height=").append(height);
        sb.append(", arrowEdge=").append(arrowEdge);
        sb.append(", arrowCenterPx=").append(arrowCenterPx);
        sb.append(')');
        return StringBuilderUtils.toStringAndRelease(sb);
    }
}
