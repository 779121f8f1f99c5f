/*
 * Turns a click on one of the agent entrance elements into ad logging plus a router navigation.
 * logAdEvent maps the RouteEvent subtype to a log type and a scene string, logs the event's params
 * and the ad click tracking, then opens the routed result. It swaps the shared entranceSession
 * along the way, and release clears that same field. Every new event recycles the previous session
 * before storing the next one.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.router.api.ICRouterManager
import com.ss.android.ugc.aweme.commercialize.routeradapter.api.openapi.invoke.ICRouterModelTransform
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

abstract class AbstractAgentPresenter<DEPEND : IHandlerDepend> : IAgentHandler<DEPEND> {
    @JvmField
    var entranceSession: EntranceSession? = null

    override fun onStateChanged(state: Int) {}

    final override fun initialize() {}

    /**
     * Recycles, then nulls the field, so a later logAdEvent does not hand the same session to
     * LiveCardRecycler a second time.
     */
    fun release() {
        LiveCardRecycler.recycle(entranceSession)
        entranceSession = null
    }

    /**
     * Both when expressions have no else branch, which compiles only while they are exhaustive, so
     * a new RouteEvent subtype needs a branch in each.
     */
    override fun logAdEvent(rm: RouteEvent) {
        val isQuestionClick = rm is QuestionEvent
        // resolveBinding runs only for QuestionEvent. For every other event q stays null and route
        // receives null.
        val q = if (isQuestionClick) resolveBinding((rm as QuestionEvent).hintText) else null
        val ch = when (rm) {
            is AvatarClickEvent2 -> AvatarLogType
            is ReminderEvent -> ReminderLogType
            is AskChainEvent -> AskChainLogType
            is QuestionEvent -> QuestionLogType
            is SponsoredEvent -> SponsoredLogType
            is BackgroundEvent3 -> BackgroundLogType
        }
        val params = rm.params
        (host as IHandlerDepend).logger.logAd(ch) { it.putAll(params) }
        (host as IHandlerDepend).aweme?.awemeRawAd?.let { ad ->
            AdEventLogger2.log(
                "click", ad.clickTrackUrlList,
                ad.creativeId,
                ad.logExtra
            )
        }
        // The session from an earlier click is recycled here, before the field is overwritten
        // below.
        entranceSession?.let { LiveCardRecycler.recycle(it) }
        val sid = (host as IHandlerDepend).sessionId
        val qt = if (isQuestionClick) (rm as QuestionEvent).hintText else null
        // A session is built only for a question click whose host sessionId is non-null. An avatar
        // click, for example, leaves the field null.
        entranceSession = if (sid != null && qt != null) {
            EntranceSession(sid, qt)
        } else null
        val scene = when (rm) {
            is AvatarClickEvent2 -> "ai_agent_avatar"
            is ReminderEvent -> "ai_agent_reminder"
            is AskChainEvent -> "ai_agent_ask_chain"
            is QuestionEvent -> "ai_agent_question_hints"
            is SponsoredEvent -> "ai_agent_sponsored"
            is BackgroundEvent3 -> "ai_agent_background"
        }
        val entrance = AdEntranceInfo(
            scene = scene,
            fromPosition = "ai_agent_feed_entrance",
            enterFrom = "draw_ad",
            entranceType = 94
        )
        // If the SPI or route returns null, nothing is shown. Otherwise the session just built is
        // attached before show.
        pluggableSpi(ICRouterManager::class.java)?.route(
            RouterParams(
                context = (host as IHandlerDepend).context,
                referPage = (host as IHandlerDepend).aweme?.aid ?: "",
                aweme = (host as IHandlerDepend).aweme,
                rawAd = (host as IHandlerDepend).aweme?.let { AdDataUtils.extractRawAd(it) },
                aGModel = pluggableSpi(ICRouterModelTransform::class.java)?.transform((host as IHandlerDepend).aweme?.awemeRawAd)
            ),
            entrance,
            q, true
        )?.apply {
            entranceSession?.let { attachSession(it) }
            show()
        }
    }

    abstract fun resolveBinding(key: String): MenuItem5
}
