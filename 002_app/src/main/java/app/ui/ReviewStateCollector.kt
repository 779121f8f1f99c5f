/*
 * Renders each detailData emission into the activity, drawing the thumbnail first and then the
 * playlist data.
 */
package app.ui

import com.ss.android.ugc.aweme.prop.failreview.FailedReviewActivity

class ReviewStateCollector(private val activity: FailedReviewActivity) {
    suspend fun collect() = activity.viewModel.detailData.asReadOnlyFlow().collect { detail ->
        with(activity) {
            // Both steps use the same detail, so the thumbnail and playlist section always show
            // one emission together.
            AppBridge.get().applyAwemeThumbnail(binding.videoView, detail)
            fillPlaylistData(detail)
        }
    }
}
