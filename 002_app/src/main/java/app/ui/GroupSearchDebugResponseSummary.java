/*
 * Immutable value holding three completion flags for a group search response. equals, hashCode and
 * toString are all built from those same three flags.
 */
package app.ui;

public final class GroupSearchDebugResponseSummary {
    public static final int STABILITY = 0;
    public final boolean relationCompleted;
    public final boolean sugCompleted;
    public final boolean isFinalWave;

    public GroupSearchDebugResponseSummary(boolean relationCompleted, boolean sugCompleted, boolean isFinalWave) {
        this.relationCompleted = relationCompleted;
        this.sugCompleted = sugCompleted;
        this.isFinalWave = isFinalWave;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so null and objects of other types are unequal. Otherwise
        // all three flags must match.
        if (!(other instanceof GroupSearchDebugResponseSummary)) {
            return false;
        }
        GroupSearchDebugResponseSummary summary = (GroupSearchDebugResponseSummary) other;
        return this.relationCompleted == summary.relationCompleted
                && this.sugCompleted == summary.sugCompleted
                && this.isFinalWave == summary.isFinalWave;
    }

    @Override
    public final int hashCode() {
        // Combines the three flag hashes in field order with the multiplier 31. Objects that are
        // equal under equals therefore get equal hashes.
        return (HashUtils.hashBoolean(this.relationCompleted) * 31
                + HashUtils.hashBoolean(this.sugCompleted)) * 31
                + HashUtils.hashBoolean(this.isFinalWave);
    }

    @Override
    public final String toString() {
        // Builds the text in a pooled builder and returns the string produced on release, for
        // example GroupSearchDebugResponseSummary(relationCompleted=true, sugCompleted=false,
        // isFinalWave=false).
        return StringBuilderPool.release(StringBuilderPool.acquire()
                .append("GroupSearchDebugResponseSummary(relationCompleted=").append(this.relationCompleted)
                .append(", sugCompleted=").append(this.sugCompleted)
                .append(", isFinalWave=").append(this.isFinalWave).append(')'));
    }
}
