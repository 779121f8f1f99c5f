/*
 * Immutable carousel touch event for a long press, holding an integer action and the raw Y
 * coordinate, with value equality and a pooled-builder toString.
 */
package app.ui;

public final class LongPressTouch implements CarouselTouchEvent {
    public final int action;
    public final float rawY;

    @Override
    public final int hashCode() {
        // The action is multiplied by 31 and the bit pattern of rawY is added, which keeps the
        // hash consistent with equals.
        return (this.action * 31) + Float.floatToIntBits(this.rawY);
    }

    public LongPressTouch(int i, float f) {
        this.action = i;
        this.rawY = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongPressTouch)) {
            return false;
        }
        LongPressTouch longPressTouch = (LongPressTouch) obj;
        // Float.compare makes NaN equal to itself and separates 0.0 from -0.0, in line with
        // floatToIntBits in hashCode.
        return this.action == longPressTouch.action && Float.compare(this.rawY, longPressTouch.rawY) == 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderPool.acquire();
        builder.append("LongPressTouch(action=");
        builder.append(this.action);
        builder.append(", rawY=");
        builder.append(this.rawY);
        builder.append(')');
        return StringBuilderPool.release(builder);
    }
}
