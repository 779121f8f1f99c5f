/*
 * Collects the chat's thought data and passes each like, which may be null, with the chat id to
 * applyLikeSync, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.social.thought.api.ISocialThoughtDataCenterService
import com.ss.android.ugc.aweme.social.thought.ui.aggregated.SocialThoughtAggregatedVM

suspend fun runRestartSync(service: ISocialThoughtDataCenterService, chatId: String, vm: SocialThoughtAggregatedVM) {
    TraceLogger.beginSection("SocialThoughtAggregatedVM@9f7c.restartLikeSync\$1\$1\$1")
    try {
        val socialThoughtResource = service.observeThoughtData(chatId, false)
        // Collection suspends for as long as the flow emits, and the trace section ends only when
        // it stops.
        socialThoughtResource
            .collect { `like`: SocialThoughtLike? -> vm.applyLikeSync(`like`, chatId) }
    } finally {
        TraceLogger.endSection("SocialThoughtAggregatedVM@9f7c.restartLikeSync\$1\$1\$1")
    }
}
