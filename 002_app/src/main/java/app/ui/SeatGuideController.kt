/*
 * Decides whether the enhanced auto-accept guide on the audience seat page is visible, and reports
 * each decision to a bound GuideListener2. The guide is visible when the state is exposed, not
 * suppressed, and allows the enhanced guide. onStateUpdate notifies only when that result changes,
 * while bind always notifies once with the current state. Icon-rank events are deduplicated
 * through GuideTracker3.lastReportedRank, which is cleared whenever the guide is hidden.
 */
package app.ui

import java.util.HashMap

/**
 * 观众端多人麦位页“自动通过”增强引导控制器。
 */
class SeatGuideController(
    private val toolbarContext: ToolbarContext2,
) : AutoAcceptListener {

    private var listener: GuideListener2? = null
    /**
     * This stays null until the first update or bind, so the first onStateUpdate always differs
     * from it and notifies the listener.
     */
    private var enhancedShown: Boolean? = null

    /** 是否显示增强引导。 */
    fun canShowEnhancedGuide(): Boolean {
        if (!LinkMicFeatureGate.isEnabled()) return false
        return enhancedShown == true
    }

    override fun onStateUpdate(newState: AutoAcceptState) {
        val shouldShow = newState.isExposed &&
                !newState.isSuppressed &&
                newState.canShowEnhancedGuide
        if (shouldShow == enhancedShown) return

        enhancedShown = shouldShow
        Logger13.debug("MGAudienceAutoAcceptSeatGuide", "onSetEnhancedGuideShow: $shouldShow")

        if (!shouldShow) {
            GuideTracker3.lastReportedRank = null
        }
        listener?.onEnhancedGuideShow(shouldShow)
    }

    fun bind(listener: GuideListener2) {
        this.listener = listener
        val newState = toolbarContext.currentState()
        val shouldShow = newState.isExposed &&
                !newState.isSuppressed &&
                newState.canShowEnhancedGuide
        enhancedShown = shouldShow
        if (!shouldShow) {
            GuideTracker3.lastReportedRank = null
        }
        listener.onEnhancedGuideShow(shouldShow)
    }

    /**
     * Sends one event per distinct rank. For example, reporting rank 2 twice sends only the first
     * event, until hiding the guide clears the stored rank.
     */
    fun reportIconRank(rank: Int) {
        val linkType = toolbarContext.requestInitiateType
        if (GuideTracker3.lastReportedRank == rank) return
        GuideTracker3.lastReportedRank = rank

        val params = HashMap<String, String>()
        params["auto_accept_request_initiate_type"] = linkType.toString()
        params["icon_rank"] = rank.toString()
        val event = EventFactory.create("livesdk_multi_audience_seats_icon_show")
        event.withCommonParams()
        event.appendParams(params)
        event.send()
    }
}
