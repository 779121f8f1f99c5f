/*
 * Shows a debug dialog with one conversation's priority data. The KV store is found through the IM
 * core service chain, and the conversation's priority, potential paid, collaboration, show count
 * and mock accept rate keys are read from it. Those values are formatted together with server
 * scores and the item's sort order. A null anywhere along the lookup leads to an empty map and a
 * "no local data" message.
 */
package app.ui

internal suspend fun MessageRequestPriorityDebugAction.doAction(context: Conversation) {
    TraceLogger.begin(
        key = "MessageRequestPriorityDebugAction@71da.doAction\$1",
    )

    // A missing service, business core, holder or processor leaves processor null through the safe
    // calls.
    val processor = IMCoreProxyHolder.getService()
        ?.getBusinessCore(ImBusinessType.TIKTOK_SOCIAL_IM)
        ?.getProcessorHolder()
        ?.getProcessor()

    val db = processor?.getKvStore()

    val data: Map<String, String> = if (db == null) {
        emptyMap()
    } else {
        val idList = listOf(context.conversationId)
        val keyList = listOf(
            PriorityScoreKey.current().key,
            MessageRequestScoreKey.POTENTIAL_PAID_OFFERS.key,
            MessageRequestScoreKey.COLLABORATION_INVITES.key,
            MessageRequestScoreKey.PRIORITY_SHOW_COUNT.key,
            MessageRequestScoreKey.MOCK_ACCEPT_RATE_BY_LABEL.key,
        )
        // One id and five keys are queried; the result maps conversation id to a key-to-value map.
        val result = db.queryValues(idList, keyList)
        result?.data?.get(context.conversationId) ?: emptyMap()
    }

    // Server scores are computed only when local data exists.
    val content = if (data.isEmpty()) {
        "No local data for this conversation! conversationId: ${context.conversationId}"
    } else {
        buildString {
            append("priority section is based on ")
            append(PriorityScoreKey.current().key)
            append("; \n")
            append("server original score / accept_rate is ")
            // The text labels the false call as original score or accept rate and the true call as
            // original priority score.
            append(PriorityScoreProvider.getServerScore(context, false).toDouble())
            append("; \n")
            append("server original priority score is ")
            append(PriorityScoreProvider.getServerScore(context, true).toDouble())
            append("; \n")
            append("local current priority_score / accept_rate is ")
            // A missing key appends the text "null", since append takes a nullable String.
            append(data[PriorityScoreKey.current().key])
            append("; \n")
            append("sortOrder = ")
            // A sort order that is absent or not a Long shows as null.
            append(this@doAction.item.extras[SortOrderKey]?.value as? Long)
            append("; \n")
            append("potential tag score is ")
            append(data[MessageRequestScoreKey.POTENTIAL_PAID_OFFERS.key])
            append("; \n")
            append("collaboration score is ")
            append(data[MessageRequestScoreKey.COLLABORATION_INVITES.key])
            append("; \n")
            append("previous show time in priority section (exclude this time) is ")
            append(data[MessageRequestScoreKey.PRIORITY_SHOW_COUNT.key])
            append(";")
        }
    }

    DialogPresenter2(
        DialogBuilder4(this.hostContext).apply {
            title = "Message request priority debug info"
            message = content
            // A single button with no listener, so pressing it only closes the dialog.
            addButton(null, "get", false)
        },
    ).show()

    TraceLogger.end(
        key = "MessageRequestPriorityDebugAction@71da.doAction\$1",
    )
}
