/*
 * Recording result that carries the long value returned when stopping a recording, and compares by
 * value.
 */
package app.ui;

public final class StopRecordReturnNegative extends RecordResult {
    public final long ret;

    /**
     * Equal to itself or to any other StopRecordReturnNegative with the same ret.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof StopRecordReturnNegative) && this.ret == ((StopRecordReturnNegative) other).ret;
        }
        return true;
    }

    public final int hashCode() {
        // Delegates to ViewUtils.hashLong, so equal ret values hash alike.
        return ViewUtils.hashLong(this.ret);
    }

    public final String toString() {
        // For ret -2 this yields StopRecordReturnNegative(ret=-2).
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("StopRecordReturnNegative(ret=").append(this.ret).append(')'));
    }

    public StopRecordReturnNegative(long ret) {
        this.ret = ret;
    }
}
