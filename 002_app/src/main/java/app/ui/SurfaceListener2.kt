/*
 * Binds a TextureView surface to a PlaybackClock2 player, reusing a saved, unreleased texture when
 * there is one. It then calls startPlayback if play was waiting for the surface.
 */
package app.ui

import android.graphics.SurfaceTexture
import android.os.Build
import android.view.Surface
import android.view.TextureView

class SurfaceListener2(
    val owner: PlaybackClock2,
) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        val saved = owner.savedTexture
        if (saved != null && (Build.VERSION.SDK_INT < 26 || !saved.isReleased)) {
            val restored = owner.savedTexture
            if (restored != null) {
                owner.playerView.videoView.surfaceTexture.apply { if (this != restored) owner.playerView.videoView.setSurfaceTexture(restored) }
            }
            // After restoring the saved texture, the player gets a new Surface on it only while
            // pendingSurface is set.
            if (owner.pendingSurface) {
                owner.player?.setSurface(Surface(owner.savedTexture).apply {})
            }
        } else {
            owner.savedTexture = surface
            owner.player?.setSurface(Surface(owner.savedTexture).apply {})
        }
        owner.surfaceReady = true
        if (owner.pendingPlay) {
            owner.startPlayback()
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Returning false keeps the saved texture alive for reuse when the view is recreated.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        val saved = owner.savedTexture
        if (saved != null) {
            if (Build.VERSION.SDK_INT < 26) return false
            else if (!saved.isReleased) return false
            return true
        }
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
