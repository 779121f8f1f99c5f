/*
 * Tracks the Surface handed to the player and whether SurfaceUtils.findHolder found a holder for
 * it. In updateSurface it may hand a SurfaceTextureWrapper surface, wrapped in SurfaceWrapper, to
 * ViewUtils.execute. setSurface records the surface and its holder status, while clearSurface and
 * resetSurface only drop the surface and leave surfaceValid as it was. attachPlayerListener
 * registers a PlayerListener2 bound to this helper and the current player.
 */
package app.ui

import android.view.Surface

class PlayerSurfaceHelper(playerContext2: PlayerContext2) : PlayerComponent(playerContext2) {
    @JvmField
    var surface: Surface? = null
    @JvmField
    var surfaceValid = false
    override fun clearSurface() {
        surface = null
    }

    override fun updateSurface() {
        val player = playerContext.player
        if (player == null) return
        // Runs only when render readiness is not required or player.LJJIII(43) returns 2.
        if (!playerContext.getPlaybackConfig().requireRenderReady || player.LJJIII(43) == 2) {
            val surfaceBeforeSwitch: Surface?
            val keepTextureView: Boolean
            val originSurface = surface
            // In strict mode, a surface that has a holder, or no surface at all, ends the update.
            // Otherwise the cached surfaceValid decides, and a valid surface skips the switch.
            if (FeatureFlags2.strictSurfaceCheck.value) {
                if (originSurface == null) return
                if (SurfaceUtils.findHolder(originSurface) != null) return
                keepTextureView = false
                surfaceBeforeSwitch = originSurface
            } else {
                surfaceBeforeSwitch = surface
                keepTextureView = surfaceValid
            }
            if (!keepTextureView && originSurface != null && surfaceBeforeSwitch == originSurface && surfaceBeforeSwitch != null) {
                val surfaceToTextureSwitchSupported = SurfaceUtils.textureSwitchSupportMap[surfaceBeforeSwitch]
                if (surfaceToTextureSwitchSupported == true && FeatureFlags2.surfaceSwitchEnabled.value && originSurface is SurfaceTextureWrapper) {
                    val surfaceWrapper = SurfaceWrapper(originSurface)
                    ViewUtils.execute(featureEnabledCache, surfaceWrapper)
                }
            }
        }
    }

    override fun attachPlayerListener() {
        val ttVodPlayer = playerContext.player
        if (ttVodPlayer != null) {
            ttVodPlayer.addPlayerListener(
                PlayerListener2(
                    this,
                    ttVodPlayer,
                ),
            )
        }
    }

    override fun setSurface(surface: Surface?) {
        this.surface = surface
        // A null surface leaves surfaceValid unchanged.
        if (surface != null) {
            val valid = SurfaceUtils.findHolder(surface)
            surfaceValid = valid != null
        }
    }

    override fun resetSurface(force: Boolean) {
        surface = null
    }
}
