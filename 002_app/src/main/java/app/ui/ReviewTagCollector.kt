/*
 * Passes each abilityHost value from the view model to initListView.
 */
package app.ui

import com.ss.android.ugc.aweme.prop.failreview.FailedReviewActivity

class ReviewTagCollector(private val activity: FailedReviewActivity) {
    suspend fun collect() = activity.viewModel.abilityHost.asReadOnlyFlow().collect(activity::initListView)
}
