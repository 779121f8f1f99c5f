/*
 * Decides whether an edit model qualifies for edit guides. The session count is zero when
 * editPostModel is set or the user is logged out. Otherwise it is an experiment value read once.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object EditGuideChecks {
    fun hasPublishableEdits(model: VideoPublishEditModel): Boolean = sessionCount(model) > 0 && EditModelUtils.isEligible(model)

    fun sessionCount(model: VideoPublishEditModel): Int {
        return if (model.creativeModel.editPostModel != null) 0 else run {
            if (ServiceLocator.get().accountService.isLogin) {
                sessionCountLazy.value.toInt()
            } else 0
        }
    }
    /**
     * Read on first use and cached, so later experiment changes are not seen here.
     */
    val sessionCountLazy: Lazy<Number> = lazy { ExperimentValues.guideSessionCount() }
}
