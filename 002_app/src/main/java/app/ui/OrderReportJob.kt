/*
 * Runs an order report through reportOrder, stores its result or the caught error on the instance,
 * marks state COMPLETED even on failure, then posts both values to feedback via MainHandler2.
 */
package app.ui

suspend fun runOrderReport(
    cb: MinisReportInstance,
    persistentData: String?,
    feedback: (String?, Throwable?) -> Unit
) {
    TraceLogger.begin("MinisReportInstance@2783.startOrderReport\$1")

    try {
        val reportResult = cb.reportOrder(persistentData)
        cb.reportResult = reportResult
    } catch (e: Throwable) {
        cb.reportError = e
    }
    cb.state.set(ReportState.COMPLETED)
    MainHandler2.post(Runnable { feedback(cb.reportResult, cb.reportError) })
    TraceLogger.end("MinisReportInstance@2783.startOrderReport\$1")
}
