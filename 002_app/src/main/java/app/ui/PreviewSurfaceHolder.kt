/*
 * Inflates the preview SurfaceView from its ViewStub, rounds its corners by 20 dp, makes its
 * surface transparent when CameraFlags2 is off, and registers a SurfaceCallback4 built from this
 * holder and the view.
 */
package app.ui

import android.graphics.PixelFormat
import android.view.SurfaceView
import android.view.ViewStub
import online.lihon.tiktok.R

class PreviewSurfaceHolder(
    hostView: SceneHost,
    val onSurfaceChanged: (SurfaceView) -> Unit,
    val onReady: () -> Unit
) {
    /**
     * Null when the stub is missing or inflates something other than a SurfaceView; init then does
     * nothing.
     */
    val surfaceView: SurfaceView? =
        hostView.findViewById<ViewStub>(R.id.dh2)?.inflate() as? SurfaceView
    init {
        surfaceView?.run {
            CornerClipper.clip(this, DpConverter.dpToPx(20f))
            if (!CameraFlags2.isEnabled()) {
                holder.setFormat(PixelFormat.TRANSPARENT)
            }
            holder.addCallback(SurfaceCallback4(this@PreviewSurfaceHolder, this))
        }
    }
}
