/*
 * Immutable record of a run of messages in one conversation: the index range minIndex..maxIndex,
 * the region id at each end, the index before the run, a row id and the conversation id. Since
 * every field is final, changes are made by building a new instance, as copy$default does.
 */
package app.ui;

public final class MsgSegment {
    public final String convId;
    public final long maxIndex;
    public final long maxRegionId;
    public final long minIndex;
    public final long minRegionId;
    public final long prevIndex;
    public final int rowId;

    /**
     * Parameters come in the order minIndex, minRegionId, row id, maxIndex, maxRegionId,
     * prevIndex, convId, which differs from the field order.
     */
    public MsgSegment(
            final long minIndex,
            final long minRegionId,
            final int i,
            final long maxIndex,
            final long maxRegionId,
            final long prevIndex,
            final String convId) {
        this.rowId = i;
        this.convId = convId;
        this.minIndex = minIndex;
        this.minRegionId = minRegionId;
        this.maxIndex = maxIndex;
        this.maxRegionId = maxRegionId;
        this.prevIndex = prevIndex;
    }

    // A set bit in mask keeps the original value; a cleared bit takes the argument or the default
    public static MsgSegment copy$default(final MsgSegment msgSegment, long minIndex, long maxIndex, long prevIndex, int mask) {

        // Only minIndex, maxIndex and prevIndex take the arguments when their bit is cleared;
        // rowId, convId and both region ids fall to 0 or null. With mask 59 (bits 1, 2, 8, 16, 32)
        // only minIndex and prevIndex change; mask 111 changes only maxIndex.
        int copy_rowId = (mask & 1) != 0 ? msgSegment.rowId : 0;
        String copy_convId = (mask & 2) != 0 ? msgSegment.convId : null;
        long copy_minIndex = (mask & 4) != 0 ? msgSegment.minIndex : minIndex;
        long copy_minRegionId = (mask & 8) != 0 ? msgSegment.minRegionId : 0L;
        long copy_maxIndex = (mask & 0x10) != 0 ? msgSegment.maxIndex : maxIndex;
        long copy_maxRegionId = (mask & 0x20) != 0 ? msgSegment.maxRegionId : 0L;
        long copy_prevIndex = (mask & 0x40) != 0 ? msgSegment.prevIndex : prevIndex;
        return new MsgSegment(copy_minIndex, copy_minRegionId, copy_rowId, copy_maxIndex, copy_maxRegionId, copy_prevIndex, copy_convId);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStr(StringBuilderUtils.newBuilder()
                .append("MsgSegment(").append("rowId=")
                .append(rowId).append(", convId=")
                .append(convId).append(", minIndex=")
                .append(minIndex).append(", minRegionId=")
                .append(minRegionId).append(", maxIndex=")
                .append(maxIndex).append(", maxRegionId=")
                .append(maxRegionId).append(", prevIndex=")
                .append(prevIndex).append(')'));
    }
}
