/*
 * Passes each retryState value from the activity's view model to updateComment.
 */
package app.ui

import com.ss.android.ugc.aweme.prop.failreview.FailedReviewActivity

class ReviewCommentCollector(private val activity: FailedReviewActivity) {
    suspend fun collect() = activity.viewModel.retryState.asReadOnlyFlow().collect(activity::updateComment)
}
