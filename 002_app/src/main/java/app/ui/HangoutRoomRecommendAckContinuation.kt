/*
 * Sends the hangout room feed's current list item ids to the recommend-ack operator, logging them
 * on success and reporting and logging any failure.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendAckReq
import com.ss.android.ugc.aweme.hangout.component.livecard.viewmodel.HangoutRoomFeedViewModel

suspend fun HangoutRoomFeedViewModel.recommendAck() {
    // Collected before runCatching so the success log can print them; an empty list is still sent.
    val ids = state.listItems.map { it.info().id }
    kotlin.runCatching {
        val operator = operatorHolder.value.operator as RecommendAckOperator
        val req = RecommendAckReq().apply {
            reqFrom = buildFeedKey(3)
            idList = ArrayList(ids)
            genTime = System.currentTimeMillis()
        }
        operator.recommendAck(req)
    }.onSuccess {
        Logger.info("HangoutRoomFeedVM", "RecommendAck success $ids")
    }.onFailure {
        ErrorReporter.report(AppContextHolder.get(), it, null)
        Logger.error("HangoutRoomFeedVM", "RecommendAck failed", it)
    }
}
