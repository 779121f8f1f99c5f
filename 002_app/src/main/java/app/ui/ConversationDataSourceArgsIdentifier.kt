/*
 * Pairs a tab type with its filter options as the data source arguments of a list and turns them
 * into a LegacyConversationQuery. buildQuery starts from the given seqId, then adjusts the query
 * by inbox mode, then by tab type. Each change is a copy of the query. The companion object builds
 * the key-value table condition used by the buyer tab.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import java.util.Collections

/**
 * Data source definitions and constraints
 */
data class ConversationDataSourceArgsIdentifier(
    val tabType: FilterTabType,
    val filterOptions: Set<ConversationTypeFilter>,
) : DataSourceArgs {

    /**
     * Build the query condition based on the tabType and the current inbox mode
     */
    fun buildQuery(seqId: String): LegacyConversationQuery {
        // Each step replaces main with a copy, and the inbox-mode step runs before the tab step.
        // Tab-specific returns therefore carry its changes: in the business inbox, a LEAD query
        // still has isInitPreload set to true.
        var main = LegacyConversationQuery(seqId)
        when (CopyLinkContext.getInboxMode()) {
            InboxMode.BUSINESS_INBOX -> {
                main = main.copy(isInitPreload = true)
            }

            InboxMode.PRO_CREATOR_INBOX -> {
                // In the pro creator inbox, the seqId is rewritten only when the configured tabs
                // include SPAM; otherwise the caller's seqId stays.
                if (CopyLinkContext.getTabTypes().contains(FilterTabType.SPAM)) {
                    // 当前tabtype里面读取 seqid
                    val seqId = tabType.getValue()
                    val type = ConversationCategory.fromValue(seqId)
                    if (type != null && type != ConversationCategory.NULL) {
                        main = main.copy(seqId = type.getValue())
                    } else {
                        // 没有对应的标签号的话，就是拉取全部的聊天
                        main = main.copy(seqId = ConversationCategory.ALL.getValue())
                    }
                }
            }

            else -> {

            }
        }
        // Every listed tab returns at once. OVERALL returns only when ChatAbSwitch is on.
        // Otherwise OVERALL, like any unlisted tab, falls through and returns main with only the
        // inbox-mode changes.
        when (tabType) {
            FilterTabType.OVERALL -> {
                if (ChatAbSwitch.isEnabled()) {
                    return main.copy(seqId = 1)
                }
            }

            FilterTabType.UNANSWERED -> return main.copy(readFlag = ReadFlag.READ)
            FilterTabType.LEAD -> return main.copy(
                tags = Collections.singleton(ConversationTag.LEAD.getFuzzyMatchStrForLegacyQuery())
            )

            FilterTabType.STARRED -> return main.copy(
                tags = Collections.singleton(ConversationTag.STARRED.getFuzzyMatchStrForLegacyQuery())
            )

            FilterTabType.SPAM -> return main.copy(
                tags = Collections.singleton(ConversationTag.SPAM.getFuzzyMatchStrForLegacyQuery())
            )
            // When SPAM has its own tab, the archive query adds only the SECONDARY fuzzy-match
            // string. Without a SPAM tab, it adds both the SECONDARY and SPAM strings.
            FilterTabType.ARCHIVE -> return main.copy(
                extraTags = if (CopyLinkContext.getTabTypes()
                        .contains(FilterTabType.SPAM)) Collections.singleton(ConversationTag.SECONDARY.getFuzzyMatchStrForLegacyQuery()) else setOf(
                    ConversationTag.SECONDARY.getFuzzyMatchStrForLegacyQuery(),
                    ConversationTag.SPAM.getFuzzyMatchStrForLegacyQuery()
                )
            )
            FilterTabType.BUYER -> {
                // The buyer tab is the only tab that adds a key-value table condition, and it uses
                // the buyer filter from the companion object.
                val buyerFilter = buildBuyerFilter()
                return main.copy(muteFlag = ConversationType, kvTableQuery = buyerFilter)
            }
            else -> {}
        }
        return main
    }
    companion object {

        /**
         * 买家Tab的查询条件
         */
        fun buildBuyerFilter(): KvTableQueryInfo {
            // The condition ANDs two checks on the buyer role's KV column: the value equals "1"
            // and the value is not "null". Both literals are wrapped in SystemStarEncrypt, and the
            // second KvTableQueryInfo argument is null.
            val buyer = ConversationRole.BUYER
            return KvTableQueryInfo(
                QueryCondition(
                    QueryCondition(QueryColumn(buyer.getKvKey(), null), EqualsOperator, SystemStarEncrypt("1")),
                    AndOperator,
                    QueryCondition(QueryColumn(buyer.getKvKey(), null), IsNotOperator, SystemStarEncrypt("null"))
                ),
                null
            )
        }
    }
}
