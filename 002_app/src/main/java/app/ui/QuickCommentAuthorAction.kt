/*
 * Handles a progress value for the quick comment panel. Once the payload's durationMs reaches 500,
 * it reads the cached state of the aweme found by the input aweme's author. For ad traffic whose
 * state is not yet exposed, it shows the panel with auto hide if the input aweme has no comment
 * yet, and hides it otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.quickcomment.VideoQuickCommentAssem
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import kotlin.jvm.functions.Function2

class QuickCommentAuthorAction : Function2<VideoQuickCommentAssem, ValueHolder<*>?, Unit> {

    override fun invoke(assem: VideoQuickCommentAssem, value: ValueHolder<*>?) {
        if (assem.isZeroCommentActive()) return
        if (value != null) {
            val progressData = value.payload as ProgressData2?
            if (progressData != null) {
                // The value is converted to seconds: 400 gives 0.4 and returns, while 500 gives
                // 0.5 and goes on.
                if (progressData.durationMs * 1.0f / 1000L < 0.5f) return
                val aweme = AppServices.instance.feedStoryUpdater.getAwemeByAuthor(
                    assem.getCommentInputAweme()?.let { getAuthorUid(it) } ?: ""
                )

                // The state is keyed by the author lookup's aid, but the commented check below
                // reads the input aweme's aid. The two keys can differ.
                val state = assem.commentStateCache[aweme?.aid]
                if (state.isExposed) return
                if (CommentStrategy.isAdTraffic(assem.getCommentInputAweme())) {
                    if (assem.commentStateCache[assem.getCommentInputAweme()?.aid].isCommented.not()) {
                        assem.updatePanelVisible(true, true, CommentSource.DEFAULT) {
                            // The show callback marks the state read above as exposed. A later
                            // progress value then stops at the exposed check.
                            state.apply { isExposed = true }
                        }
                    } else {
                        assem.updatePanelVisible(false, true, CommentSource.DEFAULT, null)
                    }
                }
            }
        }
    }
}
