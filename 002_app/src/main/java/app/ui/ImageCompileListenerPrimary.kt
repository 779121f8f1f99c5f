/*
 * Forwards image compile results to compileHost. Each outcome is written to the publish logger,
 * then a task holding the host, the outcome data (the index on error, the result on success) and
 * onDone is passed to compileHost.post. After that, currentCompile is set to null.
 */
package app.ui

import callback.MediaAction
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import kotlin.jvm.internal.AwS118S0201000_23_I1
import kotlin.jvm.internal.AwS245S0300000_23_I1

class ImageCompileListenerPrimary(
    val compileHost: ImageSynthesisHost,
    val onDone: MediaAction<Unit>
) : ImageCompileListener {

    /**
     * error and ratio only appear in the log line. The posted task gets index, not the error code.
     */
    override fun onCompileError(error: Int, index: Int, ratio: Float) {
        // Debug-log values; none of them is used.
        val logger = CompileLogger.instance
        val message = "error $error"
        val debugEnabled = AppLogger.debugEnabled
        ServiceLocator.get()
            .getPublishService()
            .getPublishLogger()
            .log("compile", "image onCompileError $error, $index, $ratio")
        compileHost.post(AwS118S0201000_23_I1(compileHost, index, onDone, 6))
        compileHost.currentCompile = null
    }

    override fun onCompileDone(result: ImageSynthesisResult) {
        ServiceLocator.get()
            .getPublishService()
            .getPublishLogger()
            .log("compile", "image onCompileDone, result: $result")
        compileHost.post(AwS245S0300000_23_I1(compileHost, result, onDone, 20))
        compileHost.currentCompile = null
    }
}
