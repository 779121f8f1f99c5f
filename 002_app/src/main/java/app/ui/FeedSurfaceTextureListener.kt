/*
 * Connects a TextureView's surface lifecycle to VideoSurfaceHolder. When a texture becomes
 * available, it reuses a kept texture that is still live or adopts the new one. It then marks the
 * surface ready and runs a start that was deferred. On destruction it keeps a live texture from
 * being released.
 */
package app.ui

import android.graphics.SurfaceTexture
import android.os.Build
import android.view.Surface
import android.view.TextureView

class FeedSurfaceTextureListener(
    val owner: VideoSurfaceHolder,
) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int,
    ) {
        val current = owner.surfaceTexture
        // Below API 26 isReleased is unavailable, so any kept texture counts as live.
        if (current != null && (Build.VERSION.SDK_INT < 26 || !current.isReleased)) {
            // Reattach the texture kept from before if the view lost it.
            val kept = owner.surfaceTexture
            if (kept != null && kept != owner.view.surfaceTexture) {
                owner.view.surfaceTexture = kept
                owner.surface = Surface(kept)
            }
        } else {
            owner.surfaceTexture = surfaceTexture
            owner.surface = Surface(surfaceTexture)
            val player = owner.player
            if (player != null) {
                // The player gets a new surface only on this path, where a fresh texture is
                // adopted.
                player.setSurface(owner.surface)
            }
        }
        owner.surfaceReady = true
        if (owner.pendingStart) {
            owner.start()
        }
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        val current = owner.surfaceTexture
        if (current != null) {
            if (Build.VERSION.SDK_INT < 26 || !current.isReleased) {
                // Returning false tells TextureView not to release the texture, so the holder can
                // reattach it later.
                return false
            }
        }
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }
}
