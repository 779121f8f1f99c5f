/*
 * Drives a product-detail video through an AwemeListener player fetched from the player dependency
 * service, and exposes it through the PlayerControl3 play, pause, mute and release operations.
 * resume, start and playFromBeginning return early until a surface texture is set. applySurface
 * hands the surface to the player and, if the auto-play decided in init is still pending, starts
 * from the beginning either directly or inside the coroutine scope. Each start path attaches the
 * one PlayerCallback4 and schedules a self-repeating tick on the main handler. Pause, stop and
 * release cancel that tick by clearing every handler message.
 */
package app.ui

import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Surface
import com.ss.android.ugc.aweme.ecommerce.dependency.live.LiveDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.player.PlayerDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.live.ILiveDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.player.IPlayerDependencyService
import com.ss.android.ugc.aweme.feed.model.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.LinkedHashSet

class PdpMuteHelper(
    val scope: CoroutineScope? = null,
    sceneTag: String = "unknown",
    var muted: Boolean = false,
) : PlayerControl3 {

    /**
     * These are created on first use by getListeners and getMainHandler when lazyMode is zero or
     * above; in lazy mode they stay null.
     */
    var listenerSet: MutableSet<PlayerStateCallback>? = null
    var cachedHandler: Handler? = null

    // Below zero the listener set and the handler come from Lazy instances, otherwise they are created on first use
    val lazyMode = LazyFieldConfig.mode

    /**
     * This and mainHandlerLazy are non-null exactly when lazyMode is below zero, which the !! in
     * getListeners and getMainHandler relies on.
     */
    val playbackListenersLazy: Lazy<MutableSet<PlayerStateCallback>>? =
        if (lazyMode < 0) lazy { LinkedHashSet<PlayerStateCallback>() } else null

    val mainHandlerLazy: Lazy<Handler>? =
        if (lazyMode < 0) lazy { Handler(Looper.getMainLooper()) } else null

    var mediaPlayer: AwemeListener? = null

    var video: Video? = null
    var productId: String? = null
    var surfaceTexture: SurfaceTexture? = null

    var hasSurface: Boolean = false

    var wasPlayingBeforePause = false
    var pendingAutoPlay = false
    var pendingSceneTag: Boolean = false
    var pendingVolume = -1f
    var startState = 0
    var playerState = PlayerState2.PLAYER_IDLE
    var autoPlayEnabled = false
    var retryCount = 0
    var lastPositionMs = 0L
    var playerConfig: LambdaBase? = null
    var playerSettings: LambdaBase? = null
    var progressRunnable: Runnable? = null
    /**
     * Holds the last value passed to seekTo; it starts at -1 before any seek.
     */
    var seekTargetSeconds = -1f
    var savedPositionMs = 0L

    init {
        val providePlayer = playerDependencyService()

        playerState = PlayerState2.PLAYER_IDLE
        // The flag passed to getPlayerManager is read from the same dependency service.
        mediaPlayer = providePlayer.getPlayerManager(playerDependencyService().otherSceneFeedUseMediaBoxExp())

        // Auto-play decision
        autoPlayEnabled = AutoPlaySettings.playWhenReady ||
            (AutoPlaySettings.playAsync && muted && !AutoPlayBlockList.scenes.contains(sceneTag))
        // Auto-play is on when playWhenReady is set, or when async play is enabled, the helper
        // starts muted and the scene tag is not blocked. Example: playWhenReady false, playAsync
        // true, muted true and the tag "unknown" not in the block list gives true. applySurface
        // consumes the pending flag.
        pendingAutoPlay = autoPlayEnabled
    }

    /**
     * Initialized after the init block has fetched the player; this same instance is passed to
     * every setPlayerListener call.
     */
    val playerCallback = PlayerCallback4(this)

    override fun getNetworkSpeed(): Int = NetworkSpeedMonitor.getSpeed()

    fun duration(): Long = mediaPlayer?.duration ?: 0L

    fun isPlaying(): Boolean = mediaPlayer?.isPlaying ?: false

    /**
     * The target is recorded even when no player is attached.
     */
    override fun seekTo(f: Float) {
        mediaPlayer?.seek(f)
        seekTargetSeconds = f
    }

    override fun unmute() {
        mediaPlayer?.unmute()
        getListeners().forEach { it.onMuteChanged(false) }
    }

    /**
     * Cancels every pending main-handler task, including the progress tick, before pausing. With
     * no player, nothing is cancelled.
     */
    override fun pause() {
        wasPlayingBeforePause = false
        pendingVolume = -1f
        mediaPlayer?.let {
            getMainHandler().removeCallbacksAndMessages(null)
            it.pausePlayback()
            it.resetPlayState()
        }
    }

    /**
     * Under the play-config experiment, it resumes with a request at position 0 carrying the
     * product-detail config and returns before the plain resumeVideo path.
     */
    override fun resume() {
        if (surfaceTexture == null) {
            return
        }

        mediaPlayer?.let { mp ->
            scheduleProgress()
            mp.activate()
            mp.setPlayerListener(playerCallback)
            if (PlayConfigExperiment.isEnabled()) {
                val req = PlayRequest(video, 0, buildConfig(), false, false, null, 524270).apply { useCustomConfig = true }
                mp.resumeWithRequest(req, playerCallback)
                return
            }
            mp.resumeVideo(video, playerCallback)
        }
    }

    /**
     * Both pending flags are cleared before the player check, so a missing player still cancels a
     * pending auto-play.
     */
    override fun start(position: Int) {
        if (surfaceTexture == null) {
            return
        }
        pendingAutoPlay = false
        pendingSceneTag = false

        val src = mediaPlayer ?: return

        scheduleProgress()
        src.setPlayerListener(playerCallback)
        if (PlayConfigExperiment.isEnabled()) {
            val mandatory = PlayRequest(video, position, buildConfig(), false, false, null, 524262).apply { useCustomConfig = true }
            src.playWithRequest(mandatory)
        } else {
            src.playVideoAt(video, position)
        }

        if (src.isMute) {
            src.mute()
        }
        src.activate()
    }

    override fun stop() {
        mediaPlayer?.let {
            getMainHandler().removeCallbacksAndMessages(null)
            it.stopPlayback()
            it.resetPlayState()
        }
    }

    /**
     * Detaches the callback before releasing. mediaPlayer ends up null either way, so the later ?.
     * calls and the early return in start become no-ops.
     */
    override fun release() {
        mediaPlayer?.let {
            savedPositionMs = 0L
            getMainHandler().removeCallbacksAndMessages(null)
            it.stopPlayback()
            it.setPlayerListener(null)
            it.detach()
            it.release()
        }
        mediaPlayer = null
    }

    /**
     * Inherits resume's requirement that a surface texture is set.
     */
    override fun retry() {
        this.resume()
    }

    override fun onPlayerReady() {
        // no-op
    }

    override fun onPlayerIdle() {
        // no-op
    }

    override fun isMute(): Boolean = mediaPlayer?.isMute ?: false

    override fun mute() {
        mediaPlayer?.mute()
        getListeners().forEach { it.onMuteChanged(true) }
    }

    /**
     * Same sequence as start, always from the beginning of the video, without start's mute step.
     */
    fun playFromBeginning() {
        if (surfaceTexture == null) {
            return
        }
        pendingAutoPlay = false
        pendingSceneTag = false
        mediaPlayer?.let { mp ->
            scheduleProgress()
            mp.setPlayerListener(playerCallback)
            if (PlayConfigExperiment.isEnabled()) {
                val req = PlayRequest(video, 0, buildConfig(), false, false, null, 524270).apply { useCustomConfig = true }
                mp.playWithRequest(req)
            } else {
                mp.playVideo(video)
            }
            mp.activate()
        }
    }

    /**
     * Registering the same callback twice leaves one entry.
     */
    fun addListener(lst: PlayerStateCallback) {
        if (!getListeners().contains(lst)) {
            getListeners().add(lst)
        }
    }

    fun removeListener(lst: PlayerStateCallback) {
        if (getListeners().contains(lst)) {
            getListeners().remove(lst)
        }
    }

    /**
     * Both modes use a LinkedHashSet, so mute changes reach callbacks in registration order.
     */
    fun getListeners(): MutableSet<PlayerStateCallback> {
        if (lazyMode < 0) {
            return playbackListenersLazy!!.value
        }
        var set = listenerSet
        if (set == null) {
            set = LinkedHashSet()
            listenerSet = set
        }
        return set
    }

    fun getMainHandler(): Handler {
        if (lazyMode < 0) {
            return mainHandlerLazy!!.value
        }
        var handler = cachedHandler
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
            cachedHandler = handler
        }
        return handler
    }

    /**
     * Example: productId "123" gives extras {"gec": "123"}. When TextHelper reports productId
     * empty, extras keep whatever PlayConfigs.create set.
     */
    fun buildConfig(): PlayConfig {
        val r = PlayConfigs.create()
        r.scene = "gec_product_detail"
        if (TextHelper.isNotEmpty(productId)) {
            r.extras = mapOf("gec" to (productId ?: ""))
        }
        return r
    }

    /**
     * Clearing first keeps at most one tick queued, even when several start paths call this in a
     * row. The tick only reschedules itself.
     */
    fun scheduleProgress() {
        getMainHandler().removeCallbacksAndMessages(null)
        // Repeats every second until the handler's callbacks are removed
        val runnable = Runnable { scheduleProgress() }
        progressRunnable = runnable
        ViewUtils.postDelayed(1000L, getMainHandler(), runnable)
    }

    companion object {

        @JvmStatic
        fun applySurface(player: PdpMuteHelper, surface: Surface?) {
            player.mediaPlayer?.setSurface(surface)
            if (player.pendingAutoPlay) {
                if (AutoPlaySettings.playWhenReady) {
                    player.playFromBeginning()
                } else if (AutoPlaySettings.playAsync) {
                    player.scope?.launch { player.playFromBeginning() }
                }
                player.pendingAutoPlay = false
            }
        }

        @JvmStatic
        fun isTextureReleased(surfaceTexture: SurfaceTexture?): Boolean {
            // SurfaceTexture.isReleased exists only from API 26, so older devices and a null
            // texture report not released.
            if (surfaceTexture == null || Build.VERSION.SDK_INT < 26) return false
            return surfaceTexture.isReleased
        }

        @JvmStatic
        fun muteOtherPlayers() {
            liveDependencyService().setCurrentPlayerMute(true)
            playerDependencyService().playingVideoMute()
        }

        @JvmStatic
        fun restoreOtherPlayersMute() {
            val liveService = liveDependencyService()
            liveService.setCurrentPlayerMute(liveService.isInternalWindowMute())
            playerDependencyService().playingVideoUnMute()
        }

        /**
         * Under the feature toggle the service is created directly, and its load time and success
         * are reported; otherwise it comes from the registry. The cast throws if the result is
         * null.
         */
        private fun playerDependencyService(): IPlayerDependencyService {
            val service: IECommerceHostService?
            if (FeatureToggle.isEnabled()) {
                ServiceLocator2.initializer.ensureInitialized()
                val startTime = SystemClock.elapsedRealtime()
                service = PlayerDependencyService.createIPlayerDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.report(
                    startTime, 1, IPlayerDependencyService::class.java.name,
                    service?.javaClass?.name, service != null,
                )
            } else {
                ServiceLocator2.initializer.ensureInitialized()
                service = ServiceLocator2.registry.getService(IPlayerDependencyService::class.java)
            }
            return service as IPlayerDependencyService
        }

        /**
         * Same lookup pattern as playerDependencyService, for the live service.
         */
        private fun liveDependencyService(): ILiveDependencyService {
            val service: IECommerceHostService?
            if (FeatureToggle.isEnabled()) {
                ServiceLocator2.initializer.ensureInitialized()
                val startTime = SystemClock.elapsedRealtime()
                service = LiveDependencyService.createILiveDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.report(
                    startTime, 1, ILiveDependencyService::class.java.name,
                    service?.javaClass?.name, service != null,
                )
            } else {
                ServiceLocator2.initializer.ensureInitialized()
                service = ServiceLocator2.registry.getService(ILiveDependencyService::class.java)
            }
            return service as ILiveDependencyService
        }
    }
}
