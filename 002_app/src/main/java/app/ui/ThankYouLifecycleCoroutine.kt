/*
 * While the thank-you activity is at least started, this collects the waterfall recommendations,
 * and it restarts that collection on each start.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.thankyou.ThankYouActivity

internal suspend fun ThankYouActivity.observeLifecycle() {
    this.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
        observeWaterfall()
    }
}
