/*
 * Bridges the editor's compile callbacks to a suspended coroutine. Completion resumes it with the
 * output path given at construction, an error resumes it with an exception, and progress reports
 * are ignored.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.INLEListenerCompile
import kotlinx.coroutines.CancellableContinuation

/**
 * 视频编译监听器
 * 
 * 负责监听视频编译完成或错误事件，并通过回调返回结果
 */
private class CompileListener(
    private val outputPath: String,
    private val continuation: CancellableContinuation<String>
) : INLEListenerCompile {
    override fun onCompileDone() {
        CallbackDispatcher.resumeValue(outputPath, continuation)
    }

    override fun onCompileError(code: Int, extra: Int, value: Float, errorMsg: String?) {
        // The SDK code fills both errorCode and sdkErrorCode, while extra and value are dropped.
        CallbackDispatcher.resumeError(
                NleErrorCode.POSTPROC_NLE_COMPILE_ERROR.toException(
                        errorCode = code,
                        errorMsg = errorMsg,
                        sdkErrorCode = code
                ),
                continuation
        )
    }

    override fun onCompileProgress(progress: Float) {}
}
