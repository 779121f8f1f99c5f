/*
 * Arguments for getConversationsByRelation; inbox type defaults to 5, sort to descending.
 */
package app.ui

public data class GetConversationsByRelationInput(
    val relation: ConversationRelation,
    val limit: Int,
    val fetchPolicy: FetchPolicy,
    val inboxType: Int = 5,
    val sortComparator: SortOrder = SortOrder.SORT_ORDER_DESC,
)
