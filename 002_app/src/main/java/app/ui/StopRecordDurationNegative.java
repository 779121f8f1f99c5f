/*
 * Recording result that carries the long duration reported when stopping a recording, and compares
 * by value.
 */
package app.ui;

public final class StopRecordDurationNegative extends RecordResult {
    public final long duration;

    /**
     * Equal to itself or to any other StopRecordDurationNegative with the same duration.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof StopRecordDurationNegative) && this.duration == ((StopRecordDurationNegative) other).duration;
        }
        return true;
    }

    public final int hashCode() {
        // Delegates to ViewUtils.hashLong, so equal durations hash alike.
        return ViewUtils.hashLong(this.duration);
    }

    public final String toString() {
        // For duration -5 this yields StopRecordDurationNegative(duration=-5).
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("StopRecordDurationNegative(duration=").append(this.duration).append(')'));
    }

    public StopRecordDurationNegative(long duration) {
        this.duration = duration;
    }
}
