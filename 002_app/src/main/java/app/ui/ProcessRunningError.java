/*
 * Recording result that carries the int code of a process-running error and compares by value.
 */
package app.ui;

public final class ProcessRunningError extends RecordResult {
    public final int ret;

    /**
     * Equal to any other ProcessRunningError with the same ret; hashCode returns ret itself, so
     * equal objects hash alike.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ProcessRunningError) && this.ret == ((ProcessRunningError) other).ret;
        }
        return true;
    }

    public final int hashCode() {
        return this.ret;
    }

    public final String toString() {
        // For ret 3 this yields ProcessRunningError(ret=3).
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("ProcessRunningError(ret=").append(this.ret).append(')'));
    }

    public ProcessRunningError(int ret) {
        this.ret = ret;
    }
}
