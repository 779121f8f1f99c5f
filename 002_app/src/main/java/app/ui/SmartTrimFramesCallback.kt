/*
 * Continues the smart-trim flow once model fetching ends. Both outcomes report the time elapsed
 * since startTime and stop the progress timer; on failure the canvas is restored with false, while
 * on success frame extraction starts with the stored size.
 */
package app.ui

class SmartTrimFramesCallback(
    val startTime: Long,
    val editor: SmartTrimEditorImpl,
    val width: Float,
    val height: Float,
    ) : EffectCallback {
    override fun onFail(message: Any?, dispatchEvent: DispatchEvent2) {
        val costTime = System.currentTimeMillis() - startTime
        editor.statsListener?.onModelsPrepared(costTime, false)
        editor.cancelTimer()
        Dispatcher4.runOnUiThread {
            editor.listener?.onRestoreVideoCanvasSize(false)
        }
    }

    override fun onSuccess(message: Any?) {
        val costTime = System.currentTimeMillis() - startTime
        // Passes false, as onFail does; startSmartTrim passes true only when no model had to be
        // fetched.
        editor.statsListener?.onModelsPrepared(costTime, false)
        editor.cancelTimer()
        editor.extractTimeStampFrames(width, height)
    }

    override fun preProcess(request: Any?) {}
}
