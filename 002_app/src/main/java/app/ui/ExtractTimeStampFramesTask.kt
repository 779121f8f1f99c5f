/*
 * Periodic progress task for frame extraction: on each tick it raises a shared counter by one on
 * the UI thread until the counter reaches frameCount, then reports the value to the editor's
 * listener, with the same trace and bpea wrapping as ApplySmartTrimTask.
 */
package app.ui

class ExtractTimeStampFramesTask(
    val state: IntRef,
    val frameCount: Int,
    val editor: SmartTrimEditorImpl,
    ) : TracedTimerTask() {
    override fun run() {
        // trace 区间与 bpea 上下文包裹主线程回调
        TraceSection.begin("SmartTrimEditorImpl@f896.extractTimeStampFrames\$1\$1")
        val traceEntered = BpeaTraceHelper.enter(bpeaTraceContext)
        try {
            try {
                Dispatcher4.runOnUiThread {
                    // Caps progress: with frameCount 7 the listener sees 1 through 7, then 7 again
                    // on every later tick.
                    if (state.element < frameCount) {
                        state.element++
                    }
                    editor.listener?.onProgress(state.element)
                }
            } catch (e: Throwable) {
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
        TraceSection.end("SmartTrimEditorImpl@f896.extractTimeStampFrames\$1\$1")
    }
}
