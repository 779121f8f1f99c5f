/*
 * Passes each abilityContainer value from the activity's view model to configDraft.
 */
package app.ui

import com.ss.android.ugc.aweme.prop.failreview.FailedReviewActivity

class ReviewDraftCollector(private val activity: FailedReviewActivity) {
    suspend fun collect() = activity.viewModel.abilityContainer.asReadOnlyFlow().collect(activity::configDraft)
}
