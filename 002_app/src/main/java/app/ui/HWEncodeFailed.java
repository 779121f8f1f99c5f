/*
 * Recording result for a hardware encode failure. The only constructor sets ret to -1, so every
 * instance holds -1.
 */
package app.ui;

public final class HWEncodeFailed extends RecordResult {
    public final int ret;

    /**
     * Equal to itself or to any other HWEncodeFailed with the same ret; hashCode returns ret, so
     * equal objects hash alike.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof HWEncodeFailed) && this.ret == ((HWEncodeFailed) other).ret;
        }
        return true;
    }

    public final int hashCode() {
        return this.ret;
    }

    public final String toString() {
        // Always yields HWEncodeFailed(ret=-1).
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("HWEncodeFailed(ret=").append(this.ret).append(')'));
    }

    public HWEncodeFailed() {
        this.ret = -1;
    }
}
