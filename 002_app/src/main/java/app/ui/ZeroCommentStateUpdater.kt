/*
 * Sets the zero-comment component's visibility when an event names the bound item's aid. Under the
 * zero-comment experiment, a recLevel of 1 that is not blocked leaves visibility unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.quickcomment.ZeroCommentQuickCommentAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class ZeroCommentStateUpdater : LambdaBase(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val autoComponent = p1 as ZeroCommentQuickCommentAssem
        val event = p2 as AidEvent?

        if (event != null) {
            if (event.aid == (autoComponent.itemParams as VideoItemParams).aweme?.aid) {
                if (ExperimentUtils2.isZeroCommentEnabled() && (autoComponent.contentHolder?.itemParams as VideoItemParams).aweme.commentConfig?.quickCommentConfig?.recLevel == 1 && !ExperimentUtils2.isRecLevelOneBlocked()) {
                    return Unit
                }

                // Only an explicit pendingUpdate of false hides the bar; true or a null
                // updatePendingAbility shows it.
                if (autoComponent.updatePendingAbility?.pendingUpdate == false) {
                    autoComponent.updateVisibility(false, CommentSource.ZERO_COMMENT)
                } else {
                    autoComponent.updateVisibility(true, CommentSource.ZERO_COMMENT)
                }
            }
        }

        return Unit
    }
}
