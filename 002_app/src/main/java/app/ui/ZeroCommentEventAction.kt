/*
 * Routes comment events for the zero comment panel, always under the ZERO_COMMENT source, once the
 * assem is created. Type 2 shows the panel with auto hide unless the input aweme is commented, and
 * type 3 hides it. Any other type, including a null event, marks a matching uncommented aid as
 * commented and exposed, hides the panel and reports.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.quickcomment.ZeroCommentQuickCommentAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlin.jvm.functions.Function2

class ZeroCommentEventAction : Function2<ZeroCommentQuickCommentAssem, CommentEvent?, Unit> {

    override fun invoke(assem: ZeroCommentQuickCommentAssem, event: CommentEvent?) {
        if (!assem.created) return

        if (event?.type == 2) {
            val isCommented = assem.commentStateCache[assem.getCommentInputAweme()?.aid].isCommented
            assem.setPanelVisible(!isCommented, true, CommentSource.ZERO_COMMENT, null)
        } else if (event?.type == 3) {
            assem.setPanelVisible(false, true, CommentSource.ZERO_COMMENT, null)
        } else {
            val commentState = assem.commentStateCache[event?.aid]
            if (event?.aid == assem.getCommentInputAweme()?.aid && !commentState.isCommented) {
                // Writing isCommented back to the cache means a repeat event for the same aid does
                // nothing, so the event is not reported twice.
                assem.commentStateCache[event?.aid] =
                    commentState.copy(isCommented = true, isExposed = true)
                assem.setPanelVisible(false, true, CommentSource.ZERO_COMMENT, null)
                CommentStrategy.reportEvent(
                    assem.getCommentInputAweme(), (assem.contentHolder?.item as VideoItemParams).mEventType
                )
            }
        }
    }
}
