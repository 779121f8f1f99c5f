/*
 * Adapts the texture view callbacks to one function: when the surface becomes available, it logs
 * and passes the SurfaceTexture to onAvailable.
 */
package app.ui

import android.graphics.SurfaceTexture
import android.view.TextureView

class GuideSurfaceListener(
    private val onAvailable: (SurfaceTexture) -> Unit,
) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int,
    ) {
        AiImagineLog.logInfo("AiChatGuideDialogScene", "onSurfaceTextureAvailable")
        onAvailable(surface)
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture after destruction.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) { }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) { }
}
