/*
 * Immutable view model state holding the index of the active paragraph, defaulting to 0. Equality
 * and hash code use only that index, so two states with the same index are equal.
 */
package app.ui;

public final class ParagraphSelectionState implements ViewModelState {
    public final int activeParagraphIndex;

    public ParagraphSelectionState() {
        this(0);
    }

    public ParagraphSelectionState(int i) {
        this.activeParagraphIndex = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphSelectionState)) {
            return false;
        }
        return this.activeParagraphIndex == ((ParagraphSelectionState) obj).activeParagraphIndex;
    }

    @Override
    public final int hashCode() {
        // The index itself serves as the hash, which agrees with equals.
        return this.activeParagraphIndex;
    }

    @Override
    public final String toString() {
        return StringBuilderPool.release(StringBuilderPool.acquire().append("ParagraphSelectionState(activeParagraphIndex=").append(this.activeParagraphIndex).append(')'));
    }
}
