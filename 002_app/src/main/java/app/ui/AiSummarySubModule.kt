/*
 * Per-ad part of the AI summary card. bind creates an ad agent handle through PlayerHolder's
 * controller and binds a request whose clicks and feedback go through AiSummaryCardCallback; the
 * handle is kept for the parent's anole sections. Display tracking logs shelf show and hide at
 * most once each per aweme, using flags on the player state found for that aweme.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.ss.android.ugc.aweme.feed.model.Aweme

class AiSummarySubModule : CardSubModule {
    private val eventLogger = SearchAdEventLogger()
    var aweme: Aweme? = null
    var cardData: AiSummaryCardData? = null
    var context: Context? = null
    var isLastAd: Boolean = false
    var cardInfo: CardInfo? = null

    private var adHandle: AdHandle? = null

    override fun getAdHandle(): AdHandle? = adHandle

    override fun bind() {
        eventLogger.withContext(aweme)

        // Unlike the main card, no badge is passed; if the controller is absent the handle stays
        // null and the later handle calls do nothing.
        adHandle = PlayerHolder.controller?.createAgent(
            aweme = aweme,
            badge = null,
            play = true,
            ignoreOnceSendCache = false
        )
        adHandle?.bindRequest(
            AgentRequest(
                aweme = aweme,
                context = context,
                eventListener = SearchAdAnchorCallbackImpl(aweme = aweme, eventLogger = null) {},
                dhc = AiSummaryCardCallback(this)
            )
        )

        adHandle?.bind()
    }

    override fun trackDisplayEvent(show: Boolean) {
        // Without a state entry for this aweme, neither show nor hide is logged.
        val currentPlayableStateStore = PlayerHolder.controller?.stateStore?.findState(this.aweme)
            ?: return
        var stayTime = 0L
        if (show) {
            //  only report once per aweme
            if (!currentPlayableStateStore.hasLoggedShow) {
                eventLogger?.logAd(AdEventDefinitions.shelfShelfShow)
                stayTime = System.currentTimeMillis()
                currentPlayableStateStore.hasLoggedShow = true
            }
        } else {
            this.aweme?.let {
                // Hide is logged only for search ads and only the first time, as the state flag
                // records.
                if (isSearchAd(it) && !currentPlayableStateStore.hasLoggedHide) {
                    eventLogger.logAd(AdEventDefinitions.shelfShelfHide) { params ->
                        params.stayTime = stayTime
                    }
                    currentPlayableStateStore.hasLoggedHide = true
                    return
                }
            }
        }
    }

    override fun onViewAttachedToWindow() {
        adHandle?.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow() {
        adHandle?.onViewDetachedFromWindow()
    }
}
