/*
 * Holds one reaction entry and orders entries so those whose userType is self come first, newest
 * first, then all others by descending uid.
 */
package app.ui

/**
 *
 * 表情回应列表UI数据.
 *
 * @param reaction 表情.
 * @param uid 用户id.
 * @param timestamp 点赞时间戳.
 * @param userType 用户类型.
 */
data class IMReactionListSheetData(
    val reaction: IMReaction,
    val uid: String,
    val timestamp: Long,
    val userType: UserTypeEnum
) : Comparable<IMReactionListSheetData> {
    override fun compareTo(other: IMReactionListSheetData): Int {
        val comparator: Comparator<IMReactionListSheetData> = when {
            // Descending on a Boolean puts true first, so a self entry sorts before any non-self
            // one.
            userType.isSelf() != other.userType.isSelf() -> compareByDescending { it.userType.isSelf() }
            userType.isSelf() -> compareByDescending { it.timestamp }
            else -> compareByDescending { it.uid }
        }
        return comparator.compare(this, other)
    }
}
