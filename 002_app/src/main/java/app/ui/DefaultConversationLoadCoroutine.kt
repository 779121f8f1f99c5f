/*
 * Runs a relation query through the syncer inside scopedIO, then records a one_shot load event and
 * returns the raw result.
 */
package app.ui

suspend fun DefaultConversationManager.getConversationsByRelation(
    params: GetConversationsByRelationInput
): OperationResult<List<Conversation>> = scopedIO {
    val loadEvent = ConversationLoadEvent(
        sourceName = "one_shot",
        relationType = params.relation.wireType,
        inboxType = params.inboxType
    )
    val result = getSyncer().queryByRelation(
        params.relation,
        params.limit,
        params.fetchPolicy == FetchPolicy.LOCAL_ONLY,
        params.inboxType,
        params.sortComparator,
        loadEvent
    )
    // Finish code 0 on success with the list size, or 1 on failure with the error code. A null
    // list or error counts as 0.
    if (result.isSuccess()) {
        loadEvent.resultCount = result.value?.size ?: 0
        loadEvent.finish(0)
    } else {
        loadEvent.errorCode = result.error?.code ?: 0
        loadEvent.finish(1)
    }
    statsRecorder.record(loadEvent)
    result
}
