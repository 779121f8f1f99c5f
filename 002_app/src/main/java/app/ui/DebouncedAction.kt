/*
 * Debounces an action on a main-looper handler: schedule posts a timeout runnable built around
 * this object after timeoutMillis, but only once per scheduled period.
 */
package app.ui

import Y.DebounceTimeoutRunnable
import android.os.Looper
import android.os.SystemClock
import com.bytedance.bpea.transmit.delegate.BPEAHandler

internal class DebouncedAction(
    internal val action: () -> Unit,
) {
    internal val handler = BPEAHandler(Looper.getMainLooper())
    internal var timeoutMillis = 10_000L
    internal var scheduledAt = -1L
    internal var isDisabled = false
    internal val timeoutRunnable = DebounceTimeoutRunnable(this)
    internal fun schedule() {
        // Skips when disabled, when the timeout is zero or negative, or when scheduledAt is not
        // -1, meaning a post was already made.
        if (isDisabled || timeoutMillis <= 0 || scheduledAt != -1L) return
        scheduledAt = SystemClock.elapsedRealtime()
        ViewUtils.postDelayed(timeoutMillis, handler, timeoutRunnable)
    }
}
