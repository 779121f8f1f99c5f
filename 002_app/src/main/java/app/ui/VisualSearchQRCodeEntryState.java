/*
 * Immutable pair of flags for the QR code entry, isVisible and isEnabled, compared by value. The
 * no-argument form is hidden and disabled.
 */
package app.ui;

public final class VisualSearchQRCodeEntryState {
    public final boolean isVisible;
    public final boolean isEnabled;

    public VisualSearchQRCodeEntryState() {
        this(false, false);
    }

    public VisualSearchQRCodeEntryState(boolean isVisible, boolean isEnabled) {
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VisualSearchQRCodeEntryState)) {
            return false;
        }

        VisualSearchQRCodeEntryState entryState = (VisualSearchQRCodeEntryState) other;
        // Both flags must match for equality, and hashCode combines the same two flags. Equal
        // states therefore share a hash.
        if (this.isVisible != entryState.isVisible) {
            return false;
        }
        return this.isEnabled == entryState.isEnabled;
    }

    @Override
    public final int hashCode() {
        // Weighting isVisible by 31 makes swapped flags hash differently whenever booleanHash
        // gives distinct ints for true and false.
        return (ViewUtils.booleanHash(this.isVisible) * 31) + ViewUtils.booleanHash(this.isEnabled);
    }

    @Override
    public final String toString() {
        // Output looks like VisualSearchQRCodeEntryState(isVisible=false, isEnabled=false).
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("VisualSearchQRCodeEntryState(isVisible=").append(this.isVisible).append(", isEnabled=").append(this.isEnabled).append(')'));
    }
}
