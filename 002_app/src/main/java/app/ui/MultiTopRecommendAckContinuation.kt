/*
 * Builds a recommend-ack request from the ids of the feed items in state and sends it through the
 * operator held in operatorHolder, logging success or reporting and logging any thrown failure.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendAckReq
import com.ss.android.ugc.aweme.hangout.component.livecard.viewmodel.MultiTopLivePlayFeedListViewModel

suspend fun MultiTopLivePlayFeedListViewModel.recommendAck() {
    val ids = state.feed.items?.map { it.info().id }
    kotlin.runCatching {
        // A failed cast throws inside runCatching, so it reaches onFailure instead of escaping.
        val operator = operatorHolder.value.operator as RecommendAckOperator
        val req = RecommendAckReq().apply {
            reqFrom = buildFeedKey(3)
            // Nothing to acknowledge when the feed has no items
            idList = ids?.let { ArrayList(it) } ?: return
            genTime = System.currentTimeMillis()
        }
        operator.recommendAck(req)
    }.onSuccess {
        Logger.info("MultiTopLivePlayFeedListVM", "RecommendAck success $ids")
    }.onFailure {
        ErrorReporter.report(AppContextHolder.get(), it, null)
        Logger.error("MultiTopLivePlayFeedListVM", "RecommendAck failed", it)
    }
}
