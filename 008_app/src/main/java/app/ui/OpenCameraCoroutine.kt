/*
 * Opens the camera preview in stages. It awaits any pending avatarView task, then starts and
 * awaits one async job bound to the preview owner and another bound to the texture view, storing
 * each job in a helper field. Finally it sets the recorder's view mode to preview and calls
 * onOpened.
 */
package app.ui

import android.view.TextureView
import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper
import com.ss.android.vesdk.VERecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class OpenCameraCoroutine(
    private val helper: EffectImgCreatorCameraHelper,
    private val onOpened: () -> Unit,
    private val owner: PreviewOwner,
    private val textureView: TextureView,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("EffectImgCreatorCameraHelper@1908.openCamera\$1")
        // Each step waits for the previous one before the next is started.
        var task = helper.avatarView
        if (task != null) {
            task.await()
        }

        // The job is stored on the helper and then read back from it. Awaiting it rethrows any
        // failure, which skips the remaining steps and onOpened.
        helper.editPreviewApi = scope.async(block = OpenCameraContinuation(helper, owner))
        task = helper.editPreviewApi
        if (task != null) {
            task.await()
        }

        helper.editExitApi = scope.async(block = OpenCameraTextureContinuation(helper, textureView))
        task = helper.editExitApi
        if (task != null) {
            task.await()
        }

        // If the recorder or its parameter object is null, the mode is left unset, but onOpened
        // still runs.
        val recorder: VERecorder? = helper.featureEnabledCache.recorder
        if (recorder != null) {
            val params = recorder.LJIIJ()
            if (params != null) {
                params.setString("appViewMode", "preview")
            }
        }

        onOpened.invoke()
        TraceLogger.end("EffectImgCreatorCameraHelper@1908.openCamera\$1")
    }
}
