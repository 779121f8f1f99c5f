/*
 * Routes card events from the search result card to logging, fragment binding and landing-page
 * navigation. Most handlers read the current card or view through the constructor's provider
 * lambdas at call time and return early when they yield null. The header-show and action handlers
 * finish in sendReport, which either logs right away or hands sendEvent to postWhenReady. A
 * middle-page landing jump may run a countdown coroutine held in the navigator's shared timer job.
 */
package app.ui

import android.view.View

import com.ss.android.ugc.aweme.feed.model.Aweme

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 卡片动作分发器
 */
class AigcCardActions(
    val viewProvider: () -> View?,
    val cardProvider: () -> SearchPovCardRenderData?,
    val eventParams: (SearchPovCardRenderData) -> Map<String, String>,
    val navigator: Top1AigcNavigator,
    val onCardEvent: (CardAction2) -> Unit,
    val isCardAvailable: (SearchPovCardRenderData) -> Boolean,
    val onCardShown: (SearchPovCardRenderData) -> Unit,
    val onDetailEvent: (Aweme?, List<Aweme>, String?, String?) -> Unit,
    val postWhenReady: (() -> Unit) -> Unit
) : CardEventListener {

    override fun onCardHeaderShow(event: HeaderShowEvent) {
        // The card is re-read on each event, so a cleared card drops the event without reporting.
        val card = cardProvider() ?: return
        if (!isCardAvailable(card)) return
        onCardShown(card)
        // A shown header is always reported with is_tako "1", so the deferred path in sendReport
        // may apply.
        sendReport(card, event.eventTag, "1", event.params)
    }

    override fun onCardBind(event: CardBindEvent) {
        // The fragment may be null here, and it is passed on to bindFragment as is.
        val fragment = viewProvider()?.let { FragmentFinder.findFragment(it) }
        CardFragmentHelper.bindFragment(fragment, event.visibility)
    }

    override fun onCardDetail(event: DetailEvent) {
        when (event) {
            is ClickLogEvent -> {
                // The extra params are copied into a mutable map before they are handed to the
                // logger.
                SearchLogUtils.logResultClick(event.logParams, event.extraParams.toMutableMap())
            }

            is TopClickFailEvent -> SearchLogUtils.logTop1ClickFail(event.tag, event.params)
        }
    }

    override fun onCardAction(event: CardActionEvent) {
        val card = cardProvider() ?: return
        // Only an available tako card counts as shown and reports "1"; every other case takes the
        // landing path and reports "0".
        val isTako = if (card.isTako && isCardAvailable(card)) {
            onCardShown(card)
            "1"
        } else {
            val onLandingOpen: () -> Unit = { onCardEvent(CardAction2.OpenLanding) }
            // The landing target comes from the navigator's own card provider, not from the card
            // read above, and a null target skips navigation.
            val targetCard = navigator.config.cardProvider()
            if (targetCard != null) {
                if (targetCard.jumpInfo()?.jumpPageType != JumpPageType.PAGE_MIDDLE) {
                    onLandingOpen()
                    navigator.openLanding(targetCard)
                } else {
                    // Middle-page jumps may wait for a countdown before the landing page opens
                    val countdown = navigator.countdownProvider()
                    if (countdown <= 0) {
                        onLandingOpen()
                        navigator.openLanding(targetCard)
                    } else {
                        // Example: with a countdown of 3, the coroutine waits three tick intervals
                        // and then calls the finish callback.
                        val tick = CountdownTick(navigator.config.countdownIntervalProvider())
                        val timer = navigator.countdownTimer
                        // The finish lambda reads the navigator's card again when the countdown
                        // ends, so it opens whatever card is current at that moment.
                        val callbacks = CountdownCallbacks(onLandingOpen) {
                            navigator.config.cardProvider()?.let { navigator.openLanding(it) }
                        }
                        val job = timer.job
                        // A new countdown starts only when there is no job or the old one has
                        // ended, so repeated actions don't stack timers or fire OpenLanding again.
                        if (job == null || !job.isActive) {
                            onLandingOpen()
                            timer.job = timer.scope.launch(timer.context) {
                                repeat(countdown) { delay(tick.intervalMillis) }
                                callbacks.onFinish()
                            }
                        }
                    }
                }
            }
            "0"
        }
        sendReport(card, event.tag, isTako, event.params)
    }

    override fun onCardClick(event: CardClickEvent) {
        onDetailEvent(event.aweme, event.awemeList, event.firstText, event.secondText)
    }

    override fun onCardDismiss(event: CardDismissEvent) {
        viewProvider()?.let {
            ViewTagHelper.markExposed(it, event.refSource, false, null)
        }
    }

    override fun onCardAnimationEnd(event: AnimationEndEvent) {
        // Without a host fragment the image landing page is not opened.
        val hostFragment = viewProvider()?.let { FragmentFinder.findFragment(it) } ?: return
        ImageLandingNavigator.open(
            hostFragment = hostFragment,
            position = event.position,
            imageList = event.imageList,
            params = event.params.toMutableMap()
        )
    }

    fun sendReport(
        card: SearchPovCardRenderData,
        tag: String,
        isTakoValue: String,
        params: Map<String, String>?
    ) {
        // Only is_tako "1" reports are deferred through postWhenReady, and only while the
        // experiment flag is on; all others are logged at once.
        if (isTakoValue == "1" && ExperimentFlags27.isEnabled) {
            postWhenReady { sendEvent(card, tag, isTakoValue, params) }
        } else {
            sendEvent(card, tag, isTakoValue, params)
        }
    }

    fun sendEvent(
        card: SearchPovCardRenderData,
        tag: String,
        isTakoValue: String,
        params: Map<String, String>?
    ) {
        SearchLogUtils.logResultClick(
            eventParams.invoke(card),
            mutableMapOf<String, String>().apply {
                put("button_type", tag)
                put("is_first_screen", "1")
                put("is_page", "0")
                put("is_tako", isTakoValue)
                card.getMultiCardType()?.let { put("multi_card_type", it) }
                SearchSessionHolder.currentSessionId()?.let {
                    put(
                        "end_to_end_search_session_id",
                        it
                    )
                }
                // The caller's params are added last, so a key such as is_page in params overrides
                // the default "0" written above.
                params?.let { putAll(it) }
            }
        )
    }
}
