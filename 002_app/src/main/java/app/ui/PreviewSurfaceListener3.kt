/*
 * Connects a VideoPlayerOwner's player to a TextureView surface and starts any playback that was
 * waiting for it. A saved texture that is still usable is put back on the view in place of the new
 * one, so the player keeps its existing surface. Otherwise the new texture is saved and wrapped in
 * a Surface for the player. Destroy callbacks return false while the saved texture is usable,
 * which tells the view not to release it.
 */
package app.ui

import android.graphics.SurfaceTexture
import android.os.Build
import android.view.Surface
import android.view.TextureView

class PreviewSurfaceListener3(
    val owner: VideoPlayerOwner,
    val elevation: Float,
) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        val saved = owner.savedTexture
        if (saved != null && (Build.VERSION.SDK_INT < 26 || !saved.isReleased)) {
            val restored = owner.savedTexture
            if (restored != null) {
                owner.playerView.videoView.surfaceTexture.apply { if (this != restored) owner.playerView.videoView.setSurfaceTexture(restored) }
            }
        } else {
            owner.savedTexture = surface
            owner.player?.setSurface(Surface(owner.savedTexture).apply {})
        }
        owner.surfaceReady = true
        // A pending play is consumed once: the flag is cleared first, then playback starts at
        // position 0 with the owner's scene key and scene tag in the config.
        if (owner.pendingPlay) {
            owner.pendingPlay = false
            owner.player?.let { player ->
                owner.prepareForPlayback()
                player.setPlayerListener(owner.playerCallback)

                if (PlayConfigExperiment.isEnabled()) {
                    val request = PlayRequest(
                        owner.video, 0,
                        PlayConfigs.create().let { config ->
                            config.scene = owner.sceneKey
                            config.extras = mapOf("gec" to (owner.sceneTag ?: ""))
                            config
                        },
                        false, false, null, 524270,
                    )
                    player.playWithRequest(request)
                } else {
                    player.playVideo(owner.video)
                }
                player.activate()
            }
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        // Acts only with the floating-player experiment on. Preview uses this listener's
        // elevation, portrait and horizontal use the shared PlayerElevation value, and other
        // screen types leave the elevation unchanged.
        if (FloatingPlayerExperiment.isEnabled() && PlayerScreenState.currentType == PlayerScreenType.PREVIEW) {
            owner.playerView.elevation = elevation
        } else if (FloatingPlayerExperiment.isEnabled() && (PlayerScreenState.currentType == PlayerScreenType.PORTRAIT || PlayerScreenState.currentType == PlayerScreenType.HORIZONTAL)) {
            owner.playerView.elevation = (PlayerElevation.lazyValue.value as Number).toFloat()
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        val saved = owner.savedTexture
        if (saved != null) {
            if (Build.VERSION.SDK_INT < 26) return false
            else if (!saved.isReleased) return false
            return true
        }
        // With no saved texture, the view may release the surface itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
