/*
 * Starts the streaming online card request for one search and passes its events to the given
 * channel. If enqueuing fails, the failure is recorded on that same channel, and the work is
 * wrapped in a begin/end trace pair.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

/**
 * Requests the online AI card stream and forwards its events to [output].
 */
suspend fun prefetchAiCard(
    aiCardSession: SearchMixFeed,
    searchId: String,
    queryId: String,
    queryType: String,
    output: StreamEventChannel,
) {
    MethodTrace.begin("AiCardStreamPrefetcher@fb9f.prefetch${'$'}1")
    val streamPrefetchCall = RealApiHolder.api
        .searchOnlineCard(
            3,
            searchId,
            queryId,
            AiCardLimits.forFeed(aiCardSession),
            queryType,
        )
    try {
        streamPrefetchCall.enqueue(StreamEventCallback(output))
    } catch (error: Throwable) {
        // On an enqueue failure the error is stored on the channel and a single event with code -1
        // carrying it is queued, so readers of the queue still get a terminal event.
        output.error = error
        output.queue.offer(StreamEvent(-1, null, error))
    }
    MethodTrace.end("AiCardStreamPrefetcher@fb9f.prefetch${'$'}1")
}
