package app.ui

import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper

/**
 * Starts the camera through the helper for the given host.
 */
internal suspend fun InitCameraContinuation(helper: EffectImgCreatorCameraHelper, config: ActivityHost) {
    TraceLogger.beginSection("EffectImgCreatorCameraHelper@1908.init\$1\$2")
    // There is no thread switch here, so startCamera runs on the caller's dispatcher.
    helper.startCamera(config)
    TraceLogger.endSection("EffectImgCreatorCameraHelper@1908.init\$1\$2")
}
