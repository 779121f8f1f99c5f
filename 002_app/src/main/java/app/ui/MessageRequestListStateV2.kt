package app.ui

/**
 * State V2 with ListMode support
 */
data class MessageRequestListStateV2(
    val listMode: ListMode = ListMode.NORMAL,
    val chatItemList: List<ChatItem<*>>? = null,
    val selectedPage: MessageRequestPageKey? = null,
    val priorityPage: MessageRequestPageKey? = null,
    val priorityItemList: List<ChatItem<*>>? = emptyList(),
    val scrollToTopEvent: OneShotEvent<Boolean>? = null
) : MessageRequestListState
