/*
 * Recording result that carries the int code returned when starting a recording fails, and
 * compares by value.
 */
package app.ui;

public final class StartRecordFailed extends RecordResult {
    public final int ret;

    /**
     * Equal to any other StartRecordFailed with the same ret; hashCode returns ret, so equal
     * objects hash alike.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof StartRecordFailed) && this.ret == ((StartRecordFailed) other).ret;
        }
        return true;
    }

    public final int hashCode() {
        return this.ret;
    }

    public final String toString() {
        // For ret 7 this yields StartRecordFailed(ret=7).
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("StartRecordFailed(ret=").append(this.ret).append(')'));
    }

    public StartRecordFailed(int ret) {
        this.ret = ret;
    }
}
