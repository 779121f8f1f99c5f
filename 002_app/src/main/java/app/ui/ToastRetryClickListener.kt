/*
 * Retry-button click handler. It records a restore click, clears the data center's thoughts and
 * asks the social thought service to publish the thought id again, with source "toast" and method
 * "fail_publish_retry_button".
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.thought.api.SocialThoughtService

class ToastRetryClickListener(
    val reporter: ThoughtTrackingSink?,
    val shouldShowBubble: Boolean,
    val thoughtId: String,
    val position: Int,
    val activity: HostActivity,
    val enterMethod: String,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        reporter?.trackClick(position, "toast", "fail_publish_retry_button", thoughtId, "bottom_toast", shouldShowBubble)
        // Clearing runs before the republish call. Each service lookup is separate, and a null
        // result silently skips that step.
        pluggableSpi(SocialThoughtService::class.java)?.getDataCenterService()?.clearThoughts()
        pluggableSpi(SocialThoughtService::class.java)?.publishThought(
            activity,
            thoughtId,
            "toast",
            "fail_publish_retry_button",
            shouldShowBubble,
            enterMethod,
            null
        )
    }
}
