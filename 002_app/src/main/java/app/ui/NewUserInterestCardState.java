/*
 * Immutable view state for the new-user interest card, holding whether submit is enabled and how
 * many items are selected. The no-argument form starts disabled with a count of zero. equals
 * compares both fields, and hashCode computes hashBoolean(enabled)*31 + count, so equal states
 * hash alike.
 */
package app.ui;

public final class NewUserInterestCardState implements ViewState {
    public final boolean submitButtonEnabled;
    public final int selectedCount;

    public NewUserInterestCardState() {
        this(false, 0);
    }

    public NewUserInterestCardState(boolean submitButtonEnabled, int selectedCount) {
        this.submitButtonEnabled = submitButtonEnabled;
        this.selectedCount = selectedCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NewUserInterestCardState)) return false;
        NewUserInterestCardState that = (NewUserInterestCardState) other;
        if (submitButtonEnabled != that.submitButtonEnabled) return false;
        return selectedCount == that.selectedCount;
    }

    @Override
    public final int hashCode() {
        return ViewUtils.hashBoolean(submitButtonEnabled) * 31 + selectedCount;
    }

    @Override
    public final String toString() {
        // The text uses the label NewUserInterestCardVMState rather than the class name.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("NewUserInterestCardVMState(submitButtonEnabled=").append(submitButtonEnabled).append(", selectedCount=").append(selectedCount).append(')'));
    }
}
