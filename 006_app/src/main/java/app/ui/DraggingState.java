/*
 * Immutable carousel scroll mode for a drag in progress, holding the active card, current offset,
 * pointer id and start position, with value equality.
 */
package app.ui;

public final class DraggingState extends StageMode {
    public final int activeIndex;
    public final float dragX;
    public final int pointerId;
    public final float startX;

    /**
     * The mode id is the active card index, which a new drag reads from the previous mode.
     */
    @Override
    public final int getModeId() {
        return this.activeIndex;
    }

    @Override
    public final int hashCode() {
        // Combines all four fields with multiplier 31, using float bit patterns so the hash agrees
        // with equals.
        return (((((this.activeIndex * 31) + Float.floatToIntBits(this.dragX)) * 31) + this.pointerId) * 31) + Float.floatToIntBits(this.startX);
    }

    /**
     * Arguments run (dragX, startX, activeIndex, pointerId), not in field order, so callers pass
     * the offset first.
     */
    public DraggingState(float f, float f2, int i, int i2) {
        this.activeIndex = i;
        this.dragX = f;
        this.pointerId = i2;
        this.startX = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DraggingState)) {
            return false;
        }
        DraggingState draggingState = (DraggingState) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching the
        // bit-pattern hash.
        return this.activeIndex == draggingState.activeIndex && Float.compare(this.dragX, draggingState.dragX) == 0 && this.pointerId == draggingState.pointerId && Float.compare(this.startX, draggingState.startX) == 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderPool.acquire();
        builder.append("Dragging(");
        builder.append("activeIndex=");
        builder.append(this.activeIndex);
        builder.append(", dragX=");
        builder.append(this.dragX);
        builder.append(", pointerId=");
        builder.append(this.pointerId);
        builder.append(", startX=");
        builder.append(this.startX);
        builder.append(')');
        return StringBuilderPool.release(builder);
    }
}
