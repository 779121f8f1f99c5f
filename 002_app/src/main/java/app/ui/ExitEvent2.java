/*
 * ExitEvent that holds an ExitReason, with value equality based on that reason.
 */
package app.ui;

public final class ExitEvent2 implements ExitEvent {

    public final ExitReason reason;

    public ExitEvent2(ExitReason exitReason) {
        this.reason = exitReason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // ExitReason is an enum, so == compares the constants directly.
            return (obj instanceof ExitEvent2) && this.reason == ((ExitEvent2) obj).reason;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null reason makes hashCode throw NullPointerException, while equals still works.
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as Exit(reason=...) with the reason's toString inside.
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("Exit(reason=").append(this.reason).append(')'));
    }
}
