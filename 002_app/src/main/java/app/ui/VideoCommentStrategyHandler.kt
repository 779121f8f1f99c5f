/*
 * Handles an event for the video quick-comment component and decides whether, and after what
 * delay, the quick comment bar appears. The event value must match the current item's aid, or
 * nothing happens. Exposed items hide the bar. Otherwise the zero-comment, play-appear and social
 * strategies are tried in that order, each scheduling a delayed task on the component, with a
 * double-follow check last. The result is always Unit.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.quickcomment.VideoQuickCommentAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlin.jvm.internal.AwS529S0100000_26_I1

class VideoCommentStrategyHandler : LambdaBase(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val autoComponent = p1 as VideoQuickCommentAssem
        val event = p2 as ValueHolder?

        if (!autoComponent.avoidExposedComment()) {
            if (event != null) {
                // Only events for the item this component is bound to go further.
                if (event.value == (autoComponent.contentHolder?.itemParams as VideoItemParams).aweme?.aid) {
                    if (QuickCommentHelper.isExposed((autoComponent.contentHolder?.itemParams as VideoItemParams).aweme)) {
                        autoComponent.updateVisibility(false, CommentSource.DEFAULT)
                    } else {
                        // Hot feed items that already have a non-default comment source are left as they are
                        if (ExperimentUtils2.isVideoQuickCommentEnabled() &&
                            (autoComponent.contentHolder?.itemParams as VideoItemParams).mEventType == "homepage_hot" &&
                            QuickCommentHelper.getCommentSource((autoComponent.contentHolder?.itemParams as VideoItemParams).aweme) != CommentSource.DEFAULT) {
                            return Unit
                        }

                        // Both conditions use the comment input aweme and the item's event type,
                        // with the last flag passed as false.
                        if (QuickCommentHelper.shouldShowQuickComment(autoComponent.commentInputAweme, (autoComponent.contentHolder?.itemParams as VideoItemParams).mEventType, false) && !QuickCommentHelper.isQuickCommentBlocked(autoComponent.commentInputAweme, (autoComponent.contentHolder?.itemParams as VideoItemParams).mEventType, false)) {
                            // Check zero-comment experiment
                            if (ExperimentUtils2.isZeroCommentEnabled()) {
                                val recLevel = (autoComponent.contentHolder?.itemParams as VideoItemParams).aweme.commentConfig?.quickCommentConfig?.recLevel
                                // recLevel 2 posts the task built with 1624 after 50 ms. recLevel
                                // 1 stops without scheduling. A null or any other level falls
                                // through to the play-appear timer.
                                if (recLevel == 2) {
                                    autoComponent.postDelayed(50L, AwS529S0100000_26_I1(autoComponent, 1624))
                                    return Unit
                                } else if (recLevel == 1) {
                                    return Unit
                                }
                            }

                            if (!ExperimentUtils2.isFeedPlayAppearDisabled()) {
                                // feed0CommentPlayAppear is in seconds and turned into ms, e.g. 3
                                // becomes 3000. A missing config gives 0, so the task is posted
                                // with zero delay.
                                autoComponent.postDelayed(((ExperimentUtils2.quickCommentV2Config()?.feed0CommentPlayAppear ?: 0) * 1000).toLong(), AwS529S0100000_26_I1(autoComponent, 1625))
                            }

                            // Once this branch is entered, the social and double-follow checks are
                            // skipped, even when no task was posted.
                            return Unit
                        }

                        val aweme = (autoComponent.contentHolder?.itemParams as VideoItemParams).aweme
                        val eventType = (autoComponent.contentHolder?.itemParams as VideoItemParams).mEventType
                        // socialCommentPlayAppear is a Double, so 1.5 becomes a 1500 ms delay for
                        // the task built with 1626.
                        if (SocialCommentStrategy.isEnabled() && QuickCommentHelper.isSocialStrategy(aweme, eventType) && !SocialCommentBlocker.isBlocked(aweme, eventType)) {
                            autoComponent.postDelayed(((SocialCommentStrategy.config()?.socialCommentPlayAppear ?: 0.0) * 1000L).toLong(), AwS529S0100000_26_I1(autoComponent, 1626))
                        } else if (!autoComponent.hasDoubleFollow((autoComponent.contentHolder?.itemParams as VideoItemParams).aweme, (autoComponent.contentHolder?.itemParams as VideoItemParams).mEventType)) {
                            autoComponent.updateVisibility(false, CommentSource.DOUBLE_FOLLOW)
                        }
                    }
                }
            }
        }

        return Unit
    }
}
