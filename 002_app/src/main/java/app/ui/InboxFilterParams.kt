/*
 * Holds the parameters for fetching the message list: local items, paging, the active filter tab
 * and conversation types, page size, a refresh flag and the folded state. Equality is by value,
 * field by field.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType

/**
 * 消息列表获取的参数
 */
public class InboxFilterParams(
    // 本地IM数据
    val items: List<ChatListItem> = listOf(),
    // 是否还有更多消息
    val hasMore: Boolean = true,

    // 当前的筛选 tab
    val tabType: FilterTabType = FilterTabType.NULL,
    // 当前的会话类型筛选
    val types: Set<ConversationTypeFilter> = setOf(ConversationTypeFilter.NULL),
    // 请求的size
    val pageSize: Int = 1,
    // true 是否刷新
    val refresh: Boolean = false,
    // 当前如果是折叠状态
    val showHidden: Boolean = false
) {
    /**
     * Two instances are equal only when all seven fields match. items uses List equality, so
     * elements are compared one by one in order, and types uses Set equality, so order does not
     * matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InboxFilterParams) return false

        if (items != other.items) return false
        if (hasMore != other.hasMore) return false
        if (tabType != other.tabType) return false
        if (types != other.types) return false
        if (pageSize != other.pageSize) return false
        if (refresh != other.refresh) return false
        if (showHidden != other.showHidden) return false

        return true
    }
}
