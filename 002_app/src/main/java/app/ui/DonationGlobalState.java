/*
 * Immutable value holding the visible, selected and enabled flags of a donation cell. Equality is
 * by value, so two states with the same three flags compare equal and hash alike.
 */
package app.ui;

public final class DonationGlobalState implements CellState {

    public final boolean isVisible;
    public final boolean isSelected;
    public final boolean isEnabled;

    public DonationGlobalState(boolean isVisible, boolean isSelected, boolean isEnabled) {
        this.isVisible = isVisible;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
    }

    /**
     * The default state is hidden, unselected and disabled.
     */
    public DonationGlobalState() {
        this(false, false, false);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DonationGlobalState)) return false;
        DonationGlobalState that = (DonationGlobalState) other;
        if (isVisible != that.isVisible) return false;
        if (isSelected != that.isSelected) return false;
        return isEnabled == that.isEnabled;
    }

    @Override
    public int hashCode() {
        // Combines the flag hashes with the usual 31 multiplier, so flag hashes a, b and c give
        // (a*31 + b)*31 + c. This keeps hashCode consistent with equals.
        return (ViewUtils.hashBoolean(isVisible) * 31 + ViewUtils.hashBoolean(isSelected)) * 31
                + ViewUtils.hashBoolean(isEnabled);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("DonationGlobalState(isVisible=").append(isVisible)
                .append(", isSelected=").append(isSelected)
                .append(", isEnabled=").append(isEnabled)
                .append(')'));
    }
}
