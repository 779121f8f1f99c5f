/*
 * Suspends the caller until the helper's featureEnabledCache reports a ready state, either
 * immediately or through a registered callback.
 */
package app.ui

import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the helper's ready state is reached.
 */
internal suspend fun OpenCameraPreviewWaitContinuation(helper: EffectImgCreatorCameraHelper) {
    TraceLogger.beginSection("EffectImgCreatorCameraHelper@1908.openCamera\$1\$2\$1")

    val composer = helper.featureEnabledCache

    suspendCancellableCoroutine<Unit> { cont ->
        val action = CoroutineResumeAction(cont)
        // Checking isReady first resumes at once through the same action, so no callback is
        // registered when the state is already ready.
        if (composer.readyState.isReady()) {
            action.invoke()
        } else {
            composer.readyState.addCallback(action)
        }
    }

    TraceLogger.endSection("EffectImgCreatorCameraHelper@1908.openCamera\$1\$2\$1")
}
