/*
 * Handles an insert failure: it casts the value to Throwable, resumes preloading, clears the
 * fragment's supplement flags and pending supplement, and restores the body's visibility. It then
 * logs the position and passes the error to the fragment's load context, with all of this inside a
 * trace section.
 */
package app.ui

import com.bytedance.hybrid.spark.raven.page.RavenFragment

class PerformInsertErrorHandler<T>(
    val position: Int,
    val fragment: RavenFragment<*>
) : Consumer2<T> {
    override fun accept(t: T) {
        TraceLogger.traceBegin("RavenFragment@d0e1.performInsert\$disposable\$3")
        val error = t as Throwable
        fragment.resumePreLoad("performInsert error")
        fragment.firstFetchSupplementInProgress = false
        fragment.bodyVisibilityDeferredForSupplement = false
        fragment.clearPendingSupplement()
        fragment.logTrace("performInsert error", true)
        fragment.restoreBodyVisibility("performInsert error")
        Logger.log("RavenFragment") {
            "recreateBodyList error position=$position error=${error.message}"
        }
        // Reached only after the supplement and visibility state has been reset.
        fragment.getLoadContext().onError(error)
        TraceLogger.traceEnd("RavenFragment@d0e1.performInsert\$disposable\$3")
    }
}
