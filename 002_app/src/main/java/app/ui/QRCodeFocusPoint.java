/*
 * Immutable x/y point that the QR result handler builds as the focus for ranking detected codes.
 * Equality and hashing are by value.
 */
package app.ui;

public final class QRCodeFocusPoint {
    public final float x;
    public final float y;

    public QRCodeFocusPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QRCodeFocusPoint)) {
            return false;
        }
        QRCodeFocusPoint focusPoint = (QRCodeFocusPoint) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // hashCode, which uses floatToIntBits.
        if (Float.compare(this.x, focusPoint.x) != 0) {
            return false;
        }
        return Float.compare(this.y, focusPoint.y) == 0;
    }

    @Override
    public final int hashCode() {
        // Weighting x by 31 keeps (1,2) and (2,1) from hashing alike in general.
        return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("QRCodeFocusPoint(x=").append(this.x).append(", y=").append(this.y).append(')'));
    }
}
