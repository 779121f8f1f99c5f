/*
 * Connects a SurfaceHolder's lifecycle to the recorder. On creation it notifies the recorder and
 * then hands the holder's surface to the media controller, and on destruction it releases that
 * surface.
 */
package app.ui

import android.view.SurfaceHolder

import com.bytedance.creativex.camerakit.camera.session.recorder.impl.RecorderImpl

class PreviewSurfaceCallback(private val recorder: RecorderImpl<IEffectCamera>) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        recorder.onPreviewSurfaceCreated()
        // The empty second argument and the lambda that does nothing mean no result of this call
        // is acted on here.
        recorder.mediaController.setPreviewSurface(holder.surface, "") {}
    }

    /**
     * Size and format changes are ignored, so the preview surface stays as it was set in
     * surfaceCreated.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        recorder.mediaController.releasePreviewSurface()
    }
}
