/*
 * Handles an aid event, which is a digg, for the quick comment panel. It only acts when zero
 * comment mode is off, the event's aid matches the bound item's aweme and shouldShowForEvent
 * allows it. DOUBLE_FOLLOW is the show group whenever isDoubleFollowEnabled is true. Otherwise
 * ZERO_COMMENT is used, and it is shown without animation only when the experiment is on, the
 * event type is homepage_hot and the pending value is false.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.assem.quickcomment.VideoQuickCommentAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlin.jvm.functions.Function2

class QuickCommentDiggAction : Function2<VideoQuickCommentAssem, AidEvent?, Unit> {

    override fun invoke(assem: VideoQuickCommentAssem, event: AidEvent?) {
        if (assem.isZeroCommentActive()) return
        if (event == null) return
        // The item is cast to VideoItemParams on every read. The contentHolder must hold a
        // VideoItemParams, because a null or other item makes the non-null cast throw.
        if (event.aid == (assem.contentHolder?.item as VideoItemParams).aweme?.aid && assem.shouldShowForEvent(
                (assem.contentHolder?.item as VideoItemParams).aweme,
                (assem.contentHolder?.item as VideoItemParams).mEventType
            )
        ) {
            // bindSource becomes "show_after_digg" only when the view is not yet visible, and it
            // is set before setVisibilityState runs. A panel already on screen keeps the
            // bindSource it had.
            if (assem.view.visibility != View.VISIBLE
                && CommentStrategy.isDoubleFollowEnabled(
                    (assem.contentHolder?.item as VideoItemParams).aweme,
                    (assem.contentHolder?.item as VideoItemParams).mEventType
                )
            ) {
                assem.bindSource = "show_after_digg"
            }
            if (CommentStrategy.isDoubleFollowEnabled(
                    (assem.contentHolder?.item as VideoItemParams).aweme,
                    (assem.contentHolder?.item as VideoItemParams).mEventType
                )
            ) {
                assem.setVisibilityState(
                    showWithAnim = true,
                    showExperimentGroup = CommentSource.DOUBLE_FOLLOW
                )
            } else if (ExperimentUtils2.isEnabled() && (assem.contentHolder?.item as VideoItemParams).mEventType == "homepage_hot") {

                // A null pendingValue, from a missing ability or an unset value, animates just
                // like true. Only false shows the panel without animation.
                when (assem.updatePendingAbility?.pendingValue) {
                    true -> {
                        assem.setVisibilityState(
                            showWithAnim = true,
                            showExperimentGroup = CommentSource.ZERO_COMMENT
                        )
                    }

                    false -> {
                        assem.setVisibilityState(
                            showWithAnim = false,
                            showExperimentGroup = CommentSource.ZERO_COMMENT
                        )
                    }

                    else -> {
                        assem.setVisibilityState(
                            showWithAnim = true,
                            showExperimentGroup = CommentSource.ZERO_COMMENT
                        )
                    }
                }
            } else {
                // This branch is reached when the experiment is off or the event type is not
                // homepage_hot. It always shows the panel with animation under ZERO_COMMENT.
                assem.setVisibilityState(
                    showWithAnim = true,
                    showExperimentGroup = CommentSource.ZERO_COMMENT
                )
            }
        }
    }
}
