/*
 * Pairs a tab type with its filter options as the filter arguments of a list. The companion object
 * holds shared constant sets: every filter option and its matching tab type, the options chosen
 * for a larger page size, and single-element unread sets.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import java.util.Collections

/**
 * 过滤器定义和约束
 */
data class ConversationFilterArgsIdentifier(
    val tabType: FilterTabType,
    val filterOptions: Set<ConversationTypeFilter>,
): FilterArgs {

    /**
     * allFilterOptions and allFilterTabs list the same nine names in the same order, one as
     * filters and one as tabs. If you add or remove a name in one set, change the other to match.
     */
    companion object {

        /**
         * 所有筛选项
         */
        val allFilterOptions: Set<ConversationTypeFilter> =
            setOf(
                ConversationTypeFilter.FOLLOWING,
                ConversationTypeFilter.BUSINESS,
                ConversationTypeFilter.CREATOR,
                ConversationTypeFilter.SUBSCRIBER,
                ConversationTypeFilter.HIGH_LEVEL_MEMBER,
                ConversationTypeFilter.LONG_TIME_FOLLOWER,
                ConversationTypeFilter.ONE_WAY_FOLLOWER,
                ConversationTypeFilter.WITH_MUTUAL_FRIEND,
                ConversationTypeFilter.BUYER
            )

        /**
         * 所有筛选项的id
         */
        val allFilterTabs: Set<FilterTabType> =
            setOf(
                FilterTabType.FOLLOWING,
                FilterTabType.BUSINESS,
                FilterTabType.CREATOR,
                FilterTabType.SUBSCRIBER,
                FilterTabType.HIGH_LEVEL_MEMBER,
                FilterTabType.LONG_TIME_FOLLOWER,
                FilterTabType.ONE_WAY_FOLLOWER,
                FilterTabType.WITH_MUTUAL_FRIEND,
                FilterTabType.BUYER
            )
        /**
         * This holds five of the nine options in allFilterOptions. Options outside it, such as
         * FOLLOWING or CREATOR, are not part of this set.
         */
        val largerPageSizeOptions = setOf(
            ConversationTypeFilter.BUSINESS,
            ConversationTypeFilter.LONG_TIME_FOLLOWER,
            ConversationTypeFilter.HIGH_LEVEL_MEMBER,
            ConversationTypeFilter.WITH_MUTUAL_FRIEND,
            ConversationTypeFilter.BUYER,
        )
        /**
         * Collections.singleton returns an immutable set, so trying to add to or remove from these
         * sets throws UnsupportedOperationException.
         */
        val unreadTabSet = Collections.singleton(FilterTabType.UNREAD)
        val unreadOptionSet = Collections.singleton(ConversationTypeFilter.UNREAD)
    }

}
