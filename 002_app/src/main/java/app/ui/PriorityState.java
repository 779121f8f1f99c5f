/*
 * Value object holding a fixed priority of 10, with equality, hash code and text all derived from
 * that single field.
 */
package app.ui;

public final class PriorityState extends PriorityBase {
    public final int priority = 10;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriorityState)) {
            return false;
        }
        PriorityState priorityState = (PriorityState) obj;
        // Every instance has priority 10, so any two PriorityState objects compare equal and share
        // hash code 10.
        if (this.priority == priorityState.priority) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.priority;
    }

    public final String toString() {
        // Produces Priority(priority=10) for every instance.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("Priority(priority=").append(this.priority).append(')'));
    }
}
