/*
 * List source pairing a conversation relation with a fetch policy and inbox type, default 5.
 */
package app.ui

public data class ChildOfRelation(
    val relation: ConversationRelation,
    val fetchPolicy: FetchPolicy,
    val inboxType: Int = 5,
) : ListRelation {
    override fun toString(): String =
        "ChildOf(relation=$relation, fetchPolicy=$fetchPolicy, inboxType=$inboxType)"
}
