/*
 * Periodic task that, on each tick, raises a shared counter on the UI thread and reports it to the
 * editor's listener as progress, inside a trace section and an optional bpea trace context.
 */
package app.ui

class ApplySmartTrimTask(
    val state: IntRef,
    val editor: SmartTrimEditorImpl,
    ) : TracedTimerTask() {
    override fun run() {
        // trace 区间与 bpea 上下文包裹主线程回调
        TraceSection.begin("SmartTrimEditorImpl@f896.applySmartTrim\$2\$1")
        val traceEntered = BpeaTraceHelper.enter(bpeaTraceContext)
        try {
            try {
                Dispatcher4.runOnUiThread {
                    state.element++
                    editor.listener?.onProgress(state.element)
                }
            } catch (e: Throwable) {
                // Only exceptions the filter does not mark as ignorable propagate; an ignored one
                // still lets the context exit below.
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            if (traceEntered) {
                BpeaTraceHelper.exit()
            }
        } catch (e: Throwable) {
            if (traceEntered) {
                BpeaTraceHelper.exit()
            }
            throw e
        }
        TraceSection.end("SmartTrimEditorImpl@f896.applySmartTrim\$2\$1")
    }
}
