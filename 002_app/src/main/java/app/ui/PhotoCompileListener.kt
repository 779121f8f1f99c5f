/*
 * Forwards exporter compile callbacks to a PhotoCompileRequest's lambdas and, after completion or
 * error, posts releaseCompileSession to the main thread.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.INLEListenerCompile

class PhotoCompileListener(
    private val compileTask: PhotoCompileRequest,
    private val component: CameraLayoutNLEComponent
) : INLEListenerCompile {
    override fun onCompileDone() {
        compileTask.onSuccess.invoke()
        MainThreadExecutor4.post { component.releaseCompileSession() }
    }

    override fun onCompileProgress(progress: Float) {
        compileTask.onProgress.invoke(progress)
    }

    override fun onCompileError(
        code: Int,
        extra: Int,
        progress: Float,
        msg: String?
    ) {
        // A null message reaches onError as an empty string; extra and progress are not passed on.
        compileTask.onError(code, msg.orEmpty())
        MainThreadExecutor4.post { component.releaseCompileSession() }
    }
}
