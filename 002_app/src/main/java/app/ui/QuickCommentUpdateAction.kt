/*
 * Handles an update for the quick comment panel, then refreshes the owner assem unless an early
 * return happened. For non-ad awemes with the experiment on, a state that is exposed but not
 * commented is shown again. On homepage_hot the group comes from getCommentSource, animated unless
 * the pending value is false. Elsewhere, ZERO_COMMENT is shown if shouldSkip or zero comment
 * applies, else DOUBLE_FOLLOW only when canShow allows it. Any other state hides the panel.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.quickcomment.VideoQuickCommentAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlin.jvm.functions.Function2

class QuickCommentUpdateAction(
    @JvmField val ownerAssem: VideoQuickCommentAssem
) : Function2<VideoQuickCommentAssem, Any?, Unit> {

    override fun invoke(assem: VideoQuickCommentAssem, unit: Any?) {
        if (assem.isZeroCommentActive()) return
        // With FeatureSwitch4 on, a null update value returns before bindSource or refresh is
        // touched.
        if (FeatureSwitch4.isEnabled() && unit == null) {
            return
        }

        // bindSource is set on every call that gets past the guards. This includes ad awemes,
        // which skip the panel logic below.
        assem.bindSource = "direct_show"

        // For ad awemes, or with the experiment off, the panel is neither shown nor hidden here.
        // Only the refresh at the end runs.
        if (!AwemeUtils.isAdAweme(assem.getCommentInputAweme()) && ExperimentUtils2.isEnabled()) {
            val commentState = assem.commentStateCache[assem.getCommentInputAweme()?.aid]
            if (commentState.isExposed && !commentState.isCommented) {
                // The experiment check repeats the outer one, so in effect only the homepage_hot
                // event type picks this branch.
                if (ExperimentUtils2.isEnabled() && (assem.contentHolder?.item as VideoItemParams).mEventType == "homepage_hot") {
                    val commentSource = CommentStrategy.getCommentSource(assem.getCommentInputAweme())
                    // Sources other than ZERO_COMMENT and DOUBLE_FOLLOW leave the panel as it is.
                    when (commentSource) {
                        CommentSource.ZERO_COMMENT -> {
                            // As in both branches, a null pendingValue animates like true, and
                            // only false turns the animation off.
                            val flag = assem.updatePendingAbility?.pendingValue
                            when (flag) {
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
                        }

                        CommentSource.DOUBLE_FOLLOW -> {
                            val flag = assem.updatePendingAbility?.pendingValue
                            when (flag) {
                                true -> {
                                    assem.setVisibilityState(
                                        showWithAnim = true,
                                        showExperimentGroup = CommentSource.DOUBLE_FOLLOW
                                    )
                                }

                                false -> {
                                    assem.setVisibilityState(
                                        showWithAnim = false,
                                        showExperimentGroup = CommentSource.DOUBLE_FOLLOW
                                    )
                                }

                                else -> {
                                    assem.setVisibilityState(
                                        showWithAnim = true,
                                        showExperimentGroup = CommentSource.DOUBLE_FOLLOW
                                    )
                                }
                            }
                        }

                        else -> {}
                    }
                } else {
                    val isZeroCommentEnabled = CommentStrategy.isZeroCommentEnabled(
                        assem.getCommentInputAweme(), (assem.contentHolder?.item as VideoItemParams).mEventType
                    )
                    // Either check makes ZERO_COMMENT win over DOUBLE_FOLLOW.
                    if (QuickCommentHelper.shouldSkip(
                            (assem.contentHolder?.item as VideoItemParams).aweme,
                            (assem.contentHolder?.item as VideoItemParams).mEventType
                        ) || isZeroCommentEnabled
                    ) {
                        assem.setVisibilityState(
                            showWithAnim = true,
                            showExperimentGroup = CommentSource.ZERO_COMMENT
                        )
                    } else {
                        // The panel shows only if canShow returns true. A null ability or a false
                        // result leaves the panel unchanged.
                        if (assem.updatePendingAbility?.canShow(assem.contentHolder?.item as VideoItemParams?) == true) {
                            assem.updatePanelVisible(true, false, CommentSource.DOUBLE_FOLLOW, null)
                        }
                    }
                }
            } else {
                // This branch covers a state that is not exposed or is already commented. The
                // panel is hidden without auto hide.
                assem.updatePanelVisible(false, false, CommentSource.DEFAULT, null)
            }
        }

        // The refresh targets the assem given to the constructor, not the invoke argument.
        VideoQuickCommentAssem.refresh(ownerAssem)
    }
}
