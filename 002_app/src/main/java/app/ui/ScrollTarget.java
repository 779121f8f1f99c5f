/*
 * Immutable scroll destination; constructor arguments come in the order message id, index, offset.
 */
package app.ui;

public final class ScrollTarget {
    public final long index;
    public final long msgId;
    public final long offset;

    public ScrollTarget(long j, long j2, long j3) {
        this.msgId = j;
        this.index = j2;
        this.offset = j3;
    }
}
