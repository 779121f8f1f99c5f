/*
 * Decides whether a view-tree capture may run for a feed entry, then starts it. Capture needs the
 * config enabled, and, for every entry except the local test feedback entry, an allowed id and an
 * elapsed per-entry interval. The interval clock is keyed by entry.value and restarts when the
 * collector's callback runs, not when capture starts.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.infra.viewtree.FeedViewTreeConfig

object ViewTreeCaptureGate {
    val logger by lazy { FeedViewTreeLogger() }

    val lastShownAt = mutableMapOf<String, Long>()

    var lastCaptureAt: Long = 0

    /**
     * Intervals are whole seconds indexed by id minus one. For example, intervals [30, 60] with id
     * 2 and a last capture 45 s ago give 45 >= 60, which is false. An entry never captured counts
     * from 0.
     */
    fun canCapture(entry: FeedItem5): Boolean {
        if (FeedViewTreeConfig.captureIntervals().size < entry.id) {
            return false
        }
        val last = lastShownAt[entry.value] ?: 0L
        val maybeTimeLimit =
            FeedViewTreeConfig.captureIntervals()[entry.id - 1].toLong()
        return (System.currentTimeMillis() - last) / 1000 >= maybeTimeLimit
    }

    fun doViewTreeCapture(
        entry: FeedItem5, async: Boolean = true
    ) {
        logger.log(null, "FVT", "doViewTreeCapture ${entry.value}")
        if (!FeedViewTreeConfig.enabled) {
            return
        }
        try {
            if (entry != FeedItem5.ENTRY_LOCAL_TEST_FEEDBACK) {
                if (!FeedViewTreeConfig.entryIds.contains(entry.id)) return
                if (!canCapture(entry)) {
                    logger.log(null, "FVT", "checkEntryLimitByTime hit ${entry.value}")
                    return
                }
            }
            val rootViews = ViewTreeCollector.targetRootViews { roots ->
                val views = roots.mapNotNull { ViewTreeCollector.rootViewField.get(it) as? View }
                // This entry value keeps only the last root view instead of all of them.
                if (entry.value == "concurrent_local_test") {
                    listOfNotNull(views.lastOrNull())
                } else {
                    views
                }
            }
            ViewTreeCollector.collectViewTreeInfo(
                entry,
                rootViews,
                { it.visibility == View.VISIBLE },
                { lastShownAt[entry.value] = System.currentTimeMillis() },
                async,
            )
        } catch (e: Exception) {
            FeedLogger.logger.error(tag = "feed", throwable = e)
        }
    }
}
