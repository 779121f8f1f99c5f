/*
 * Sends each value of the package-level FLAG_LIMIT, not view-model state, to setTagText.
 */
package app.ui

import com.ss.android.ugc.aweme.prop.failreview.FailedReviewActivity

class ReviewListCollector(private val activity: FailedReviewActivity) {
    suspend fun collect() = app.ui.FLAG_LIMIT.asReadOnlyFlow().collect(activity::setTagText)
}
