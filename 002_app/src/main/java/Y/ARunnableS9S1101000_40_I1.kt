/*
 * Dispatches on `$r8$classId` to video-engine and prefetch calls that use `$this` cast to the
 * case's type, the int `$liveChatDataParser` and the string `$nextText`. Cases 0 and 1 forward
 * straight to VideoEngineAsync wrappers with no trace and no exception handling. Cases 3 to 5 are
 * traced but let exceptions through, and only case 2 filters them through ExceptionFilter. Case 5
 * does no preload itself: it posts a copy of this runnable with id 3 through postToHandler, so
 * preloadByPriority runs later.
 */
package Y

import app.ui.CoverGridPrefetchManager
import app.ui.ExceptionFilter
import app.ui.TraceLogger
import app.ui.VideoEngineAsync
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerAsync
import java.util.concurrent.ConcurrentHashMap

// Runs one of several tasks on an object, an int and a string, selected by `$r8$classId`.
class ARunnableS9S1101000_40_I1(var `$this`: Any, var
`$liveChatDataParser`: Int, var `$nextText`: String, val `$r8$classId`: Int) : Runnable {

    // Resets the prefetch state only if it still belongs to the given scope
    private fun clearPrefetchState() {
        // The int works as a scope version, so a clear queued for scope "a" at version 4 is
        // skipped once the manager has moved to another name or version. After clearing,
        // scopeVersion becomes Int.MIN_VALUE, so repeating the same task no longer matches.
        if ((`$this` as CoverGridPrefetchManager).scopeName == `$nextText` && (`$this` as CoverGridPrefetchManager).scopeVersion == `$liveChatDataParser`) {
            (`$this` as CoverGridPrefetchManager).scheduler.cancelAll()
            (`$this` as CoverGridPrefetchManager).pendingRequests.clear()
            (`$this` as CoverGridPrefetchManager).prefetchedCount = 0
            ((`$this` as CoverGridPrefetchManager).requestList as ArrayList<*>).clear()
            ((`$this` as CoverGridPrefetchManager).resultList as ArrayList<*>).clear()
            ((`$this` as CoverGridPrefetchManager).resultCache as ConcurrentHashMap<*, *>).clear()
            (`$this` as CoverGridPrefetchManager).reportedIds.clear()
            (`$this` as CoverGridPrefetchManager).prefetchedCount = 0
            (`$this` as CoverGridPrefetchManager).isIdle = true
            (`$this` as CoverGridPrefetchManager).scopeVersion = Int.MIN_VALUE
            (`$this` as CoverGridPrefetchManager).isRunning.set(false)
        }
    }

    override fun run() {
        when (`$r8$classId`) {
            0 -> {
                VideoEngineAsync.setPlayAPIVersionWrapper(`$this` as VideoEngineAsync, `$liveChatDataParser`, `$nextText`)
            }

            1 -> {
                VideoEngineAsync.setStringOptionWrapper(`$this` as VideoEngineAsync, `$liveChatDataParser`, `$nextText`)
            }

            2 -> {
                TraceLogger.begin("CoverGridCLAPrefetchManagerImpl@87d4.clearForScope\$1")
                // A ClassCastException, raised when `$this` is not a CoverGridPrefetchManager,
                // also lands in this catch.
                try {
                    clearPrefetchState()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("CoverGridCLAPrefetchManagerImpl@87d4.clearForScope\$1")
            }

            3 -> {
                // Cases 3 and 4 make the same delegate call and differ only in the trace name.
                TraceLogger.begin("VideoPreloadManagerAsync@f0ac.businessEvent\$4L\$1L")
                (`$this` as VideoPreloadManagerAsync).getDelegate().preloadByPriority(`$liveChatDataParser`, `$nextText`)
                TraceLogger.end("VideoPreloadManagerAsync@f0ac.businessEvent\$4L\$1L")
            }

            4 -> {
                TraceLogger.begin("VideoPreloadManagerAsync@f0ac.businessEvent\$3L")
                (`$this` as VideoPreloadManagerAsync).getDelegate().preloadByPriority(`$liveChatDataParser`, `$nextText`)
                TraceLogger.end("VideoPreloadManagerAsync@f0ac.businessEvent\$3L")
            }

            5 -> {
                // The copy keeps the same object, int and string but uses case id 3, so the actual
                // preload is traced separately under businessEvent$4L$1L when the posted runnable
                // runs.
                TraceLogger.begin("VideoPreloadManagerAsync@f0ac.businessEvent\$4L")
                (`$this` as VideoPreloadManagerAsync).postToHandler(ARunnableS9S1101000_40_I1(`$this`, `$liveChatDataParser`, `$nextText`, 3))
                TraceLogger.end("VideoPreloadManagerAsync@f0ac.businessEvent\$4L")
            }
        }
    }

    /**
     * Prefixes the case id, for example "5_", to the default Object string so a queued runnable
     * can be told apart in logs.
     */
    override fun toString(): String {
        return "${`$r8$classId`}_${super.toString()}"
    }
}
