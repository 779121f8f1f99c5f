/*
 * Prepares the camera preview surface. It first waits on the main thread for the helper's ready
 * state. If the TextureView is available, its surface texture goes to featureEnabledCache;
 * otherwise helper and continuation go to a SurfaceReadyListener.
 */
package app.ui

import android.view.TextureView
import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Waits on the main thread until the helper is ready, then suspends until the preview texture is available.
 */
internal suspend fun OpenCameraTextureContinuation(helper: EffectImgCreatorCameraHelper, view: TextureView) {
    TraceLogger.beginSection("EffectImgCreatorCameraHelper@1908.openCamera\$1\$2")

    withContext(Dispatchers.Main) {
        OpenCameraPreviewWaitContinuation(helper)
    }

    suspendCancellableCoroutine<Unit> { cont ->
        if (view.isAvailable) {
            view.surfaceTexture?.let { helper.featureEnabledCache.setSurfaceTexture(it) }
            cont.resume(Unit)
        } else {
            // Assigning the listener replaces any listener already on the view, and
            // SurfaceReadyListener receives the continuation to resume later.
            view.surfaceTextureListener = SurfaceReadyListener(helper, cont)
        }
    }

    TraceLogger.endSection("EffectImgCreatorCameraHelper@1908.openCamera\$1\$2")
}
