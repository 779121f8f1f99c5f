/*
 * Handles an update for the zero comment panel, ignoring a null value while FeatureSwitch4 is on.
 * An exposed, uncommented state is shown through updateVisibility under ZERO_COMMENT, animated
 * unless the pending value is false. Any other state hides the panel. Afterwards a panel show is
 * reported for the owner assem when it is created and its view is visible.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.assem.quickcomment.ZeroCommentQuickCommentAssem
import kotlin.jvm.functions.Function2

class ZeroCommentUpdateAction(
    @JvmField val ownerAssem: ZeroCommentQuickCommentAssem
) : Function2<ZeroCommentQuickCommentAssem, Any?, Unit> {

    override fun invoke(assem: ZeroCommentQuickCommentAssem, unit: Any?) {
        if (FeatureSwitch4.isEnabled() && unit == null) {
            return
        }

        val state = assem.commentStateCache[assem.getCommentInputAweme()?.aid]
        if (state.isExposed && !state.isCommented) {
            val flag = assem.updatePendingAbility?.pendingValue
            // A null pendingValue, whether the ability is missing or the value is unset, animates
            // the same as true.
            when (flag) {
                true -> {
                    assem.updateVisibility(
                        showWithAnim = true,
                        showExperimentGroup = CommentSource.ZERO_COMMENT
                    )
                }

                false -> {
                    assem.updateVisibility(
                        showWithAnim = false,
                        showExperimentGroup = CommentSource.ZERO_COMMENT
                    )
                }

                else -> {
                    assem.updateVisibility(
                        showWithAnim = true,
                        showExperimentGroup = CommentSource.ZERO_COMMENT
                    )
                }
            }
        } else {
            assem.setPanelVisible(false, false, CommentSource.ZERO_COMMENT, null)
        }

        // This check runs after the show or hide call and reads the constructor's assem, not the
        // invoke argument.
        if (ownerAssem.created && ownerAssem.view.visibility == View.VISIBLE) {
            ownerAssem.reportPanelShow()
        }
    }
}
