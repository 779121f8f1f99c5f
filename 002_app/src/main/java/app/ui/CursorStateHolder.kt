/*
 * Remembers only the first non-null seq id passed to initSeqIds, as both minimum and maximum, and
 * reads or replaces its single cursor only for that id.
 */
package app.ui

/** 仅缓存首次写入的 seqId 及其对应游标。 */
public class CursorStateHolder : CursorStateSource {

    var minSeq: Long? = null
    var maxSeq: Long? = null
    var cursor: EpisodeCursor = EpisodeCursor.DEFAULT

    override fun currentCursor(): EpisodeCursor = cursor
    override fun minSeqId(): Long? = minSeq
    override fun maxSeqId(): Long? = maxSeq
    /**
     * While maxSeq is still null, a null seqId matches here and in updateCursor.
     */
    override fun cursorForSeq(seqId: Long?): EpisodeCursor? = if (seqId == maxSeq) cursor else null

    override fun initSeqIds(seqId: Long?) {
        if (maxSeq == null) maxSeq = seqId
        if (minSeq == null) minSeq = seqId
    }

    override fun updateCursor(seqId: Long?, cursor: EpisodeCursor) {
        if (seqId == maxSeq) this.cursor = cursor
    }

    override fun clear() {}
    override fun flush() {}
    override fun getRequestId() {}
    override fun release() {}
}
