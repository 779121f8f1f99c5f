/*
 * Ties the state collector to the activity lifecycle; launch suspends from CREATED until the
 * activity is destroyed.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.prop.failreview.FailedReviewActivity

class ReviewStateLauncher(private val activity: FailedReviewActivity) {
    suspend fun launch() = activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        ReviewStateCollector(activity).collect()
    }
}
