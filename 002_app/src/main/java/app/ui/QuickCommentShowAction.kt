/*
 * Shows the quick comment panel once per exposure, under the DEFAULT source and without auto hide.
 * It only does so when zero comment mode is off, the assem is created and the input aweme's cached
 * state is not yet exposed.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.quickcomment.VideoQuickCommentAssem
import kotlin.jvm.functions.Function2

class QuickCommentShowAction : Function2<VideoQuickCommentAssem, Any?, Unit> {

    override fun invoke(assem: VideoQuickCommentAssem, any: Any?) {
        val isZero = assem.isZeroCommentActive()
        if (isZero) return
        if (assem.created) {
            val commentState = assem.commentStateCache[assem.getCommentInputAweme()?.aid]
            if (!commentState.isExposed) {
                assem.updatePanelVisible(
                    true,
                    autoHide = false,
                    showExperimentGroup = CommentSource.DEFAULT
                ) {
                    // The callback sets isExposed on the state object read above, so later calls
                    // skip showing.
                    commentState.apply { isExposed = true }
                }
            }
        }
    }
}
