/*
 * Immutable carousel scroll mode for a card settling after a drag, holding origin and target
 * indices, the offset it started from and a progress value, with value equality.
 */
package app.ui;

public final class SettlingState extends StageMode {
    public final int fromIndex;
    public final float progress;
    public final float startDragX;
    public final int targetIndex;

    /**
     * Arguments run (startDragX, progress, fromIndex, targetIndex), so the two floats come before
     * the indices.
     */
    public SettlingState(float f, float f2, int i, int i2) {
        this.fromIndex = i;
        this.targetIndex = i2;
        this.startDragX = f;
        this.progress = f2;
    }

    /**
     * The mode id is the target index, unlike a dragging state, which reports its active index.
     */
    @Override
    public final int getModeId() {
        return this.targetIndex;
    }

    @Override
    public final int hashCode() {
        return (((((this.fromIndex * 31) + this.targetIndex) * 31) + Float.floatToIntBits(this.startDragX)) * 31) + Float.floatToIntBits(this.progress);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettlingState)) {
            return false;
        }
        SettlingState settlingState = (SettlingState) obj;
        // Float.compare gives NaN self-equality and distinguishes 0.0 from -0.0, consistent with
        // the bit-pattern hash.
        return this.fromIndex == settlingState.fromIndex && this.targetIndex == settlingState.targetIndex && Float.compare(this.startDragX, settlingState.startDragX) == 0 && Float.compare(this.progress, settlingState.progress) == 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderPool.acquire();
        builder.append("Settling(");
        builder.append("fromIndex=");
        builder.append(this.fromIndex);
        builder.append(", targetIndex=");
        builder.append(this.targetIndex);
        builder.append(", startDragX=");
        builder.append(this.startDragX);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(')');
        return StringBuilderPool.release(builder);
    }
}
