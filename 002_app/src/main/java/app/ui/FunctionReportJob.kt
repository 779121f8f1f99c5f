/*
 * Runs a function report to completion: the result of reportViolation or the error it throws is
 * stored on the instance, state becomes COMPLETED, and feedback receives both values through
 * MainHandler2.
 */
package app.ui

suspend fun runFunctionReport(
    cb: MinisReportInstance,
    scene: String,
    eventExt: String?,
    feedback: (String?, Throwable?) -> Unit
) {

    TraceLogger.begin("MinisReportInstance@2783.startFunctionReport\$1")
    try {
        val reportResult = cb.reportViolation(scene, eventExt)
        cb.reportResult = reportResult
    } catch (e: Throwable) {
        cb.reportError = e
    }
    cb.state.set(ReportState.COMPLETED)
    MainHandler2.post(Runnable { feedback(cb.reportResult, cb.reportError) })
    TraceLogger.end("MinisReportInstance@2783.startFunctionReport\$1")
}
