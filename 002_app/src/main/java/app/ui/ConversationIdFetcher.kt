/*
 * Collects the IDs of conversations under a parent, stranger ones included, as a set; a failed
 * query is reported and yields null, while missing data yields an empty set.
 */
package app.ui

internal class ConversationIdFetcher {

    suspend fun queryConversationIds(source: ConversationFlowSource, parentId: String): Set<String>? {
        val query = ConversationQueryFactory.create(
            filters = ConversationQueryBuilder.parentFilter(parentId),
            includeStranger = true
        )
        val result = source.queryConversationIdPage(query)
        if (!result.isSuccess) {
            val message = buildString {
                append("queryConversationIds failed parentId=")
                append(parentId)
                append(": ")
                append(result.error?.message)
            }
            CanvasLogger.report("CapsuleContentUnread", message)
            return null
        }

        // Duplicates collapse; hasMore and nextCursor go unused, so only this one page is read.
        return result.data?.conversationIds
            ?.map { it.conversationId }
            ?.toSet()
            ?: emptySet()
    }
}
