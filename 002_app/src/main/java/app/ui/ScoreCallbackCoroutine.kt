/*
 * After a fixed two-second delay, reads the unwatched aids, records how long that read took, and
 * passes the aids to OfflineModeController. In internal mode it does this only behind two flag
 * checks and uses a different source label. Exceptions are reported, not thrown.
 */
package app.ui

import kotlinx.coroutines.delay

/**
 * 延时 2 秒后读取未看过的 aid 列表，并交给 OfflineModeController 处理。
 */
internal suspend fun OfflineModeManager.tryUpdateScoreCallback() {
    // The delay sits outside the try, so a cancellation during the wait is not caught below.
    delay(2000)
    try {
        if (!PerfTracker.isInternalMode) {
            val time = System.currentTimeMillis()
            val aids = unwatchedAids()
            PerfTracker.trackPerformance(System.currentTimeMillis() - time, "getUnwatchedAid")
            OfflineModeController.instance.fetchUnwatched("callback", aids)
        } else if (((ScoreFlags.flags() shr 2) and 0x1) == 1 && ScoreFlags.extendedEnabled()) {
            val st = System.currentTimeMillis()
            val aids = unwatchedAids()
            PerfTracker.trackPerformance(System.currentTimeMillis() - st, "getUnwatchedAid")
            OfflineModeController.instance.fetchUnwatched("callback_internal", aids)
        }
    } catch (e: Exception) {
        PerfTracker.reportError(e)
    }
}
