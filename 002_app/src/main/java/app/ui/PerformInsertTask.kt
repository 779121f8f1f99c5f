/*
 * Runnable that marks the fragment's insert as in progress, commits a supplement insert when
 * asked, and then waits for layout, all inside a trace section. Errors that ExceptionFilter marks
 * to swallow are dropped.
 */
package app.ui

import com.bytedance.hybrid.spark.raven.page.RavenFragment

class PerformInsertTask(
    val position: Int,
    val fragment: RavenFragment<*>,
    val supplement: Boolean
) : Runnable {
    override fun run() {
        TraceLogger.traceBegin("RavenFragment@d0e1.performInsert\$disposable\$2\$3\$4")
        try {
            doInsert()
        } catch (t: Throwable) {
            // Any other error is rethrown, and traceEnd is then skipped.
            if (!ExceptionFilter.shouldSwallow(t)) {
                throw t
            }
        }
        TraceLogger.traceEnd("RavenFragment@d0e1.performInsert\$disposable\$2\$3\$4")
    }

    fun doInsert() {
        fragment.insertInProgress = true
        Logger.log("RavenFragment") {
            "performInsert recreateBodyList subscribe start position=$position fragment=$fragment"
        }
        if (supplement) {
            fragment.supplementInsert("performInsert recreateBodyList commit", true, true)
        }
        // A layout callback is passed only in supplement mode; otherwise the callback is null.
        fragment.waitForLayout(
            "performInsert recreateBodyList",
            if (supplement) {
                { fragment.logTrace("performInsert recreateBodyList layout", true) }
            } else {
                null
            }
        )
    }
}
