/*
 * Holds paging state for an episode list as an immutable value. Its hashCode and toString replace
 * the generated ones. DEFAULT supplies the starting values, with nextPage 1 and cursorForPre -1.
 */
package app.ui

/**
 * 翻页游标状态。
 */
public data class EpisodeCursor(
    val firstEpSeqId: Int,
    val prevPage: Int,
    val nextPage: Int,
    val cursorForNext: Int,
    val cursorForPre: Int,
    val lastMaxSeqId: Int,
    val firstEpId: String?,
    val lastMinSeqId: Int,
) {
    // 以 firstEpId 在前的字段顺序计算
    override fun hashCode(): Int {
        // Starts from firstEpId's hash (0 when null) and folds in the other seven Ints with
        // multiplier 31. All eight properties are used, so equal cursors hash alike; for DEFAULT
        // the steps give 0, 0, 0, 1, 31, 960, 29760 and 922560.
        var result = firstEpId?.hashCode() ?: 0
        result = result * 31 + firstEpSeqId
        result = result * 31 + prevPage
        result = result * 31 + nextPage
        result = result * 31 + cursorForNext
        result = result * 31 + cursorForPre
        result = result * 31 + lastMaxSeqId
        result = result * 31 + lastMinSeqId
        return result
    }

    /**
     * The text labels the value CursorState, not EpisodeCursor.
     */
    override fun toString(): String =
        "CursorState(firstEpId=$firstEpId, firstEpSeqId=$firstEpSeqId, prevPage=$prevPage, nextPage=$nextPage, " +
            "cursorForNext=$cursorForNext, cursorForPre=$cursorForPre, lastMaxSeqId=$lastMaxSeqId, " +
            "lastMinSeqId=$lastMinSeqId)"

    public companion object {
        public val DEFAULT: EpisodeCursor = EpisodeCursor(
            firstEpSeqId = 0,
            prevPage = 0,
            nextPage = 1,
            cursorForNext = 0,
            cursorForPre = -1,
            lastMaxSeqId = 0,
            firstEpId = null,
            lastMinSeqId = 0,
        )
    }
}
