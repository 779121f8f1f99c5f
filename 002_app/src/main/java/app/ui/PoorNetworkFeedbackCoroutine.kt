/*
 * Shows a delayed poor-network toast for a banner request that is still pending when the delay
 * ends.
 */
package app.ui

import com.bytedance.tux.sheet.sheet.TuxSheet
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun RecommendedStickerBanner.preparePoorNetworkUIFeedback(
    delayMillis: Long,
    requestID: String,
    tuxSheet: TuxSheet?,
    activity: HostActivity,
) {
    // A zero or negative delay turns the feedback off.
    if (delayMillis <= 0) {
        return
    }

    delay(delayMillis)

    if (!coroutineContext.isActive) {
        return
    }

    val finished = isHandled
    // Requests that are stale or already handled end without a toast.
    if (!finished && requestID == activeRequestId) {
        // Anchor on the sheet when present, else on the activity.
        if (tuxSheet != null) {
            val toast = ToastUtils(tuxSheet)
            toast.text(2131829797)
            toast.show()
        } else {
            val toast = ToastUtils(activity)
            toast.text(2131829797)
            toast.show()
        }
    }
}
