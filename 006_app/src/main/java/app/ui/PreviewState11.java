/*
 * Immutable carousel UI state for previewing the card at a given index, with value equality on
 * that index.
 */
package app.ui;

public final class PreviewState11 implements CarouselUiState {
    public final int index;

    public PreviewState11(int i) {
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality and hash depend only on the index.
        return (obj instanceof PreviewState11) && this.index == ((PreviewState11) obj).index;
    }

    @Override
    public final int hashCode() {
        return this.index;
    }

    @Override
    public final String toString() {
        return StringBuilderPool.release(StringBuilderPool.acquire().append("Preview(index=").append(this.index).append(')'));
    }
}
