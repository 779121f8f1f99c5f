/*
 * Same flow as ImageCompileListenerPrimary: the outcome is logged, a task holding compileHost, the
 * index or result, and onDone is posted, and currentCompile is set to null. The only difference is
 * the trailing constant passed to the posted tasks, 7 and 21 here instead of 6 and 20.
 */
package app.ui

import callback.MediaAction
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import kotlin.jvm.internal.AwS118S0201000_23_I1
import kotlin.jvm.internal.AwS245S0300000_23_I1

class ImageCompileListenerSecondary(
    val compileHost: ImageSynthesisHost,
    val onDone: MediaAction<Unit>
) : ImageCompileListener {

    /**
     * error and ratio only appear in the log line. The posted task gets index and onDone.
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
        compileHost.post(AwS118S0201000_23_I1(compileHost, index, onDone, 7))
        compileHost.currentCompile = null
    }

    override fun onCompileDone(result: ImageSynthesisResult) {
        ServiceLocator.get()
            .getPublishService()
            .getPublishLogger()
            .log("compile", "image onCompileDone, result: $result")
        compileHost.post(AwS245S0300000_23_I1(compileHost, result, onDone, 21))
        compileHost.currentCompile = null
    }
}
