/*
 * Immutable carousel scroll mode for a resting carousel, identified only by its active card index.
 */
package app.ui;

public final class IdleState10 extends StageMode {
    public final int activeIndex;

    @Override
    public final int getModeId() {
        // Mode id and hash are both the index, so two idle states on the same card are equal and
        // hash alike.
        return this.activeIndex;
    }

    public IdleState10(int i) {
        this.activeIndex = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof IdleState10) && this.activeIndex == ((IdleState10) obj).activeIndex;
    }

    @Override
    public final int hashCode() {
        return this.activeIndex;
    }

    @Override
    public final String toString() {
        return StringBuilderPool.release(StringBuilderPool.acquire().append("Idle(activeIndex=").append(this.activeIndex).append(')'));
    }
}
