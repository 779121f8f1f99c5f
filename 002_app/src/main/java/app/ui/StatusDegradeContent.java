/*
 * Immutable pair of title and message resource ids for a status-degrade notice, with value
 * equality over both fields.
 */
package app.ui;

public final class StatusDegradeContent {
    public final int titleRes;
    public final int messageRes;

    public StatusDegradeContent(int titleRes, int messageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusDegradeContent)) {
            return false;
        }
        StatusDegradeContent content = (StatusDegradeContent) other;
        if (titleRes != content.titleRes) {
            return false;
        }
        return messageRes == content.messageRes;
    }

    @Override
    public final int hashCode() {
        // Hash is title*31 + message, so equal pairs hash alike; for example title 2 and message 5
        // give 67.
        return (titleRes * 31) + messageRes;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("StatusDegradeNotifyContent(titleRes=").append(titleRes).append(", messageRes=").append(messageRes).append(')'));
    }
}
