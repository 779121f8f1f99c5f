package app.ui

/**
 * Page key for message request list
 */
data class MessageRequestPageKey(
    override val bizId: ImBizType = ImBizType.TIKTOK_SOCIAL_IM,
    val filterIdentifier: MessageRequestFilterIdentifier,
    val tabType: MessageRequestTab,
    val sortOption: SortOption = SortOption.SORT_BY_TIME_RECENT,
    val timestamp: Long
) : ChatSession {

    // The timestamp is left out of the string form
    override fun toString(): String =
        "MessageRequestPageKey(bizId=$bizId, filterIdentifier=$filterIdentifier, " +
        "tabType=$tabType, sortOption=$sortOption)"
}
