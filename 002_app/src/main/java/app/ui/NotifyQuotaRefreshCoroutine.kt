/*
 * Asks the workflow API to refresh its quota inside a trace section; without a workflow API
 * nothing happens.
 */
package app.ui

class NotifyQuotaRefreshCoroutine(
    private val handler: AILiveTaskHandler
) {
    suspend fun run() {
        TraceLogger.beginSection("AILiveTaskHandler@e060.notifyQuotaRefresh$1")
        val mgr = handler.getWorkflowApi()
        mgr?.refreshQuota()
        TraceLogger.endSection("AILiveTaskHandler@e060.notifyQuotaRefresh$1")
    }
}
