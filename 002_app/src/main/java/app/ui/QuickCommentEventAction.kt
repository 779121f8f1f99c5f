/*
 * Routes a comment event by its type once the assem is created. Type 2 shows the panel with auto
 * hide unless the input aweme is already commented. Type 3 hides it. Any other type, including a
 * null event, marks a matching uncommented aid as commented and exposed, hides the panel and
 * reports the event. Zero comment mode changes the panel source to AD_TRAFFIC and adds updateState
 * calls.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.quickcomment.VideoQuickCommentAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlin.jvm.functions.Function2

class QuickCommentEventAction : Function2<VideoQuickCommentAssem, CommentEvent?, Unit> {

    override fun invoke(assem: VideoQuickCommentAssem, event: CommentEvent?) {
        if (!assem.created) return

        if (event?.type == 2) {
            if (assem.isZeroCommentActive()) return
            // On homepage_hot with the experiment on, CommentStrategy picks the source. Every
            // other case shows under DEFAULT.
            val commentSource = if (ExperimentUtils2.isEnabled() && (assem.contentHolder?.item as VideoItemParams).mEventType == "homepage_hot") {
                CommentStrategy.getCommentSource(assem.getCommentInputAweme())
            } else CommentSource.DEFAULT
            val isCommented = assem.commentStateCache[assem.getCommentInputAweme()?.aid].isCommented
            assem.updatePanelVisible(!isCommented, true, commentSource, null)
        } else if (event?.type == 3) {
            // In zero comment mode, hiding first records "quick_comment_hide_event" through
            // updateState, then hides under AD_TRAFFIC instead of DEFAULT.
            if (assem.isZeroCommentActive()) {
                assem.updateState("quick_comment_hide_event", false, false)
            }
            assem.updatePanelVisible(
                false, true, if (assem.isZeroCommentActive())
                    CommentSource.AD_TRAFFIC else CommentSource.DEFAULT, null
            )
        } else {
            // A null event lands here with a null aid. It matches only when the input aweme, or
            // its aid, is also null.
            val commentState = assem.commentStateCache[event?.aid]
            if (event?.aid == assem.getCommentInputAweme()?.aid && !commentState.isCommented) {
                // The copy is written back into the cache. A repeat event for the same aid then
                // finds isCommented true and neither hides nor reports again.
                assem.commentStateCache[event?.aid] =
                    commentState.copy(isCommented = true, isExposed = true)
                if (assem.isZeroCommentActive()) {
                    assem.updateState("comment_sent", false, false)
                    assem.updatePanelVisible(false, true, CommentSource.AD_TRAFFIC, null)
                } else {
                    assem.updatePanelVisible(false, true, CommentSource.DEFAULT, null)
                }
                CommentStrategy.reportEvent(assem.getCommentInputAweme(), (assem.contentHolder?.item as VideoItemParams).mEventType)
            }
        }
    }
}
