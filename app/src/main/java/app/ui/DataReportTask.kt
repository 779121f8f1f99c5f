/*
 * Forwards a reported event's parameters to the runtime service, picking the handler by event
 * name. run wraps the dispatch in begin and end trace calls that share one label.
 */
package app.ui

import com.ss.android.ugc.aweme.ttwebview.TTWebViewRuntimeService

class DataReportTask(private val eventName: String?, private val params: Map<String, Any>?, private val runtimeService: TTWebViewRuntimeService?) : Runnable {

    private fun dispatchReport() {
        val eventName: String?
        try {
            eventName = this.eventName
            // A null name or null params ends the task with no dispatch.
            if (eventName == null || params == null) return
        } catch (e: Throwable) {
            // Rethrow unless the guard accepts the failure
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
            return
        }
        // Handler failures are caught and dropped here. A name that matches neither check does
        // nothing, and a null service skips the call.
        try {
            if (eventName == "ttwebview_loading") {
                runtimeService?.handleLoading(params)
            }
            if (this.eventName == "ttwebview_degradation_result") {
                runtimeService?.handleDegrade(params)
            }
        } catch (_: Throwable) {
        }
    }

    override fun run() {
        TraceLogger.beginSection("TTWebViewRuntimeService@6831.registerDataReportListener\$1\$onDataReport\$1")
        dispatchReport()
        TraceLogger.endSection("TTWebViewRuntimeService@6831.registerDataReportListener\$1\$onDataReport\$1")
    }
}
