package app.ui

import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets up the camera with the owner's context, then runs the follow-up step on the main thread.
 */
internal suspend fun OpenCameraLaunchContinuation(helper: EffectImgCreatorCameraHelper, owner: HostActivity, signal: EffectCreatorComponent) {
    TraceLogger.beginSection("EffectImgCreatorCameraHelper@1908.openCamera\$1\$1\$1\$1")

    val context = ViewUtils.contextOf(owner)
    helper.setupCamera(context, null)
    // The follow-up starts only after setupCamera returns, and this section stays open until it
    // finishes on the main thread.
    withContext(Dispatchers.Main) {
        CameraLoadComposerJob(signal)
    }

    TraceLogger.endSection("EffectImgCreatorCameraHelper@1908.openCamera\$1\$1\$1\$1")
}
