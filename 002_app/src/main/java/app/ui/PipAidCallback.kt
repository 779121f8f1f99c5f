/*
 * Clears the PiP pending flag on each event. When PiP needs a refresh or is active, it resets PiP
 * if the event's aid matches the current aweme.
 */
package app.ui

import com.ss.android.ugc.feed.platform.panel.pip.RecommendFeedPipComponent

class PipAidCallback(val pip: RecommendFeedPipComponent) : Function1<String?, Unit> {
    override fun invoke(eventId: String?) {
        val event = PlayEvent(3, eventId)
        pip.pendingEvent = false
        if (pip.needsRefresh || pip.pipActive) {
            var awAid = event.eventAid
            if (awAid != null) {
                val current = pip.viewModel().currentAweme.getValue()
                if (current?.getAid() == awAid) {
                    pip.resetPip()
                }
            }
        }
    }
}
