/*
 * Creates an EffectCreatorComponent signal, starts OpenCameraLaunchContinuation with it in a newly
 * built scope, and then returns.
 */
package app.ui

import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Creates the creator component and launches camera setup in a separate scope without waiting for it.
 */
internal suspend fun OpenCameraContinuation(helper: EffectImgCreatorCameraHelper, owner: HostActivity) {
    TraceLogger.beginSection("EffectImgCreatorCameraHelper@1908.openCamera\$1\$1")

    val signal = ComponentFactory.create()
    // The block resumes synchronously right after launch, so this suspension only hands off the
    // job. Camera setup runs in the scope built from _03Sq.LIZJ, not in the caller's coroutine.
    suspendCancellableCoroutine<Unit> { cont ->
        val scope = CoroutineScope(_03Sq.LIZJ)
        scope.launch {
            OpenCameraLaunchContinuation(helper, owner, signal)
        }
        cont.resume(Unit)
    }

    TraceLogger.endSection("EffectImgCreatorCameraHelper@1908.openCamera\$1\$1")
}
