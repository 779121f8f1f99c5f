/*
 * Immutable save-to-local progress state for the send-to-DM item, defaulting to 0 percent and
 * hidden. Equality, hashing and the string form all cover both fields.
 */
package app.ui;

public final class SendToDmItemState implements ComponentParams<SendToDmState> {
    public final int saveLocalPercentage;
    public final boolean showProgress;

    public SendToDmItemState() {
        this(0, false);
    }

    public SendToDmItemState(int saveLocalPercentage, boolean showProgress) {
        this.saveLocalPercentage = saveLocalPercentage;
        this.showProgress = showProgress;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendToDmItemState)) {
            return false;
        }
        SendToDmItemState other = (SendToDmItemState) o;
        // Percentage is compared first; the flag decides only when the percentages match.
        if (saveLocalPercentage != other.saveLocalPercentage) {
            return false;
        }
        return showProgress == other.showProgress;
    }

    @Override
    public final int hashCode() {
        // A percentage of 5 contributes 155, which is added to booleanHash of the flag, so states
        // that are equal always hash alike.
        return ViewUtils.booleanHash(showProgress) + (saveLocalPercentage * 31);
    }

    @Override
    public final String toString() {
        // Yields, for example, SendToDmItemState(saveLocalPercentage=40, showProgress=true).
        return StringBuilderUtils.finish(StringBuilderUtils.newBuilder()
                .append("SendToDmItemState(saveLocalPercentage=")
                .append(saveLocalPercentage)
                .append(", showProgress=")
                .append(showProgress)
                .append(')'));
    }
}
