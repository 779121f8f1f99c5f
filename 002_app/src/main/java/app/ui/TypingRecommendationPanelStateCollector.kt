/*
 * Combines the panel's cohost banner flow with a conversation's album-send edit-session state, or
 * with a constant zero flow, and feeds the result to a collector that also holds the panel.
 */
package app.ui

import X.AlbumSendServiceProvider
import X.AlbumSendSwitch
import X.BooleanRef
import X.CombinedFlow
import X.DmSessionState
import X.ObjectRef
import X.RecommendationTransform
import X.SingleValueFlow
import X.TraceLogger
import Y.EditSessionCollector
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.typingrecommendation.TypingRecommendationPanelAssem

// ===== 订阅TypingRecommendationPanel状态 =====
suspend fun TypingRecommendationPanelAssem.subscribeToPanelState() {
    TraceLogger.begin("TypingRecommendationPanelAssem@d8fd.subscribeToPanelState\$1")
    // These holders are created fresh on each call and handed to the collector, so it can keep
    // values across emissions.
    val hostBannerState = BooleanRef()
    val sessionState = ObjectRef<Any?>()
    // 开关开启且能取到会话对应的相册发送状态流时使用该流，否则使用值为0的流
    val flow = if (AlbumSendSwitch.isEnabled()) {
        (diContainer.value as DmSessionState?)?.sessionInfo?.conversationId
            ?.let { conversationId ->
                AlbumSendServiceProvider.get()?.getHashtagEditSessionState(conversationId)
            }
            ?: SingleValueFlow(0)
    } else {
        // The zero here matches the fallback above, so a disabled switch and a failed lookup look
        // the same downstream.
        SingleValueFlow(0)
    }
    CombinedFlow(cohostBannerView, flow, RecommendationTransform(null))
        .collect(EditSessionCollector(sessionState, hostBannerState, this, 1))
    TraceLogger.end("TypingRecommendationPanelAssem@d8fd.subscribeToPanelState\$1")
}
