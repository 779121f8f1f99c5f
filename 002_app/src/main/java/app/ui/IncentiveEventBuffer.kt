/*
 * Shares one process-wide mutable IncentiveEvent list alongside a single lazily cached lookup.
 */
package app.ui

import com.bytedance.incentive.track.IncentiveEvent

object IncentiveEventBuffer {
    /**
     * An unsynchronized ArrayList shared by every caller; concurrent writers need their own
     * locking.
     */
    val events: MutableList<IncentiveEvent> = ArrayList()
    val valueLazy = lazy { 对("android_floatwindow_test") }
}
