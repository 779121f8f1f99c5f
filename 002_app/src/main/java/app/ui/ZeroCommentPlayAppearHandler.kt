/*
 * Handles an event for the zero-comment component and schedules a delayed refresh when the event
 * matches the bound item. This happens only while its comment source is DEFAULT. The zero-comment
 * experiment's recLevel can force a 50 ms refresh or stop everything. Otherwise the play-appear
 * delay from config applies.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.quickcomment.ZeroCommentQuickCommentAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class ZeroCommentPlayAppearHandler : LambdaBase(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val autoComponent = p1 as ZeroCommentQuickCommentAssem
        val event = p2 as ValueHolder?

        if (event != null) {
            // The match uses the component's own itemParams, while the later reads go through
            // contentHolder.
            if (event.value == (autoComponent.itemParams as VideoItemParams).aweme?.aid) {
                val aid = (autoComponent.contentHolder?.itemParams as VideoItemParams).aweme?.aid
                if (QuickCommentHelper.getCommentSource((autoComponent.contentHolder?.itemParams as VideoItemParams).aweme) == CommentSource.DEFAULT) {
                    val zeroCommentEnabled = ExperimentUtils2.isZeroCommentEnabled()
                    val recLevel = (autoComponent.contentHolder?.itemParams as VideoItemParams).aweme.commentConfig?.quickCommentConfig?.recLevel
                    // A null recLevel skips this check and goes straight to the play-appear timer,
                    // as do levels other than 1 and 2.
                    if (zeroCommentEnabled && recLevel != null) {
                        if (recLevel == 2) {
                            autoComponent.postDelayedRefresh(50L)
                            return Unit
                        }
                        if (recLevel == 1) {
                            return Unit
                        }
                    }

                    if (!ExperimentUtils2.isFeedPlayAppearDisabled()) {
                        // The delay is in seconds and turned into ms, e.g. 2 gives 2000. A missing
                        // config gives a zero delay.
                        autoComponent.postDelayedRefresh(((ExperimentUtils2.quickCommentV2Config()?.feed0CommentPlayAppear ?: 0) * 1000).toLong())
                    }
                }
            }
        }

        return Unit
    }
}
