/*
 * Wraps a replaceable inner player (the base class's `player`) and records each setting, surface
 * call and data source in `stateHolder`, so that `switchPlayer` can build a new player and replay
 * that state onto it. The data source entry points (`prepareWithSource`,
 * `switchPlayerIfNeededForStreamData`, `switchPlayerIfNeededForUrl`) decide whether the source can
 * run in low latency mode. When that choice differs from the current mode, they switch players and
 * skip the base call. `onError` falls back from the low latency player to a live player. Most
 * other overrides hold the holder's lock around the base call and the state they record.
 */
package app.ui

import android.view.Surface
import android.view.SurfaceControl
import com.bytedance.android.livesdkapi.host.IHostPullStreamTool
import com.ss.ttvideoengine.TTVideoEngine
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutorService

/**
 * The base class always gets `isLowLatency = false`; the real current mode lives in
 * `stateHolder.isLowLatency`, which only `switchPlayer` changes.
 */
class LowLatencyPlayer(uniqueId: String) : LivePlayerBase(uniqueId = uniqueId, isLowLatency = false) {

    /**
     * Created on first need by `switchPlayer` and reused afterwards, so that the same instance is
     * later removed from `PlayerRegistry.callbacks` by a switch back or by `releasePlayer`.
     */
    var playerCallback: LowLatencyPlayerCallback? = null

    val logTag = "TTKLivePlayer_PlayerImplLiveSupportLowLatency"

    /**
     * Shared record of what the current inner player was told: state, surface, volume, data source
     * and layout info. `switchPlayer` replays it onto each new player, and `clearState` wipes it
     * on reset and release.
     */
    val stateHolder = PlayerStateHolder3()

    init {
        player.initialize()
    }

    /**
     * String building happens only when `DebugFlags.enabled`, using a pooled builder. The inner
     * player's hash is appended so that lines from before and after a switch can be told apart.
     */
    override fun logDebug(message: String) {
        if (DebugFlags.enabled) {
            DebugFlags.log(logTag, StringBuilderUtils.release(StringBuilderUtils.acquire().append(message).append(" <===> ttk hash:").append(player.hashCode()).append(", uniqueId:").append(uniqueId)))
        }
    }

    /**
     * Returns false and leaves the current player in place when no replacement is created.
     * Otherwise it detaches and releases the old player, installs the new one and replays recorded
     * state in a fixed order, then returns true. Callers use a true result to skip their base
     * call, because the replay already gave the source to the new player.
     */
    fun switchPlayer(goLowLatency: Boolean): Boolean {
        // This local shadows the `player` property; `this.player` still refers to the old player
        // until the assignment below.
        var player: LivePlayer? = null
        logDebug("[LowLatency] switchPlayer:$goLowLatency")
        logDebug("[LowLatency] current player state before switching:${stateHolder.state.name}")
        if (goLowLatency) {
            logDebug("[LowLatency] create low latency player")
            // The builder is only checked for null; the instance actually created is a
            // `PlayerImpl` built from `uniqueId`.
            val playerCreateFunc = stateHolder.playerBuilder
            if (playerCreateFunc == null) {
                logDebug("[LowLatency] no external player builder, switch fail")
            } else {
                val api = ServiceLocator7.getService(IHostPullStreamTool::class.java)
                // `&&` binds tighter than `||`, so creation proceeds when no service is
                // registered, or when both calls on it return true.
                if (api == null || api.ee(null) && api.Bj()) {
                    player = PlayerImpl(uniqueId)
                }
            }
        } else {
            logDebug("[LowLatency] create live player")
            // A missing factory throws `IllegalStateException` rather than returning false, so a
            // switch to the live player either succeeds or throws.
            val factory = ServiceRegistry.findService("com.ss.videoarch.liveplayer.player.LivePlayerServiceImpl") as LivePlayerFactory?
                ?: throw IllegalStateException("cannot find match live player service, please check your code !")
            val livePlayer = factory.createPlayer()
            player = livePlayer
            livePlayer.initialize()
        }
        if (player == null) {
            logDebug("[LowLatency] failed to create player, switch fail")
            return false
        }
        // Taken from the old player before it is detached, so the log context carries over; a null
        // keeps whatever context was stored earlier.
        val originLogContext = this.player.logContextOrNull()
        if (originLogContext != null) {
            stateHolder.logContext = originLogContext
        }
        logDebug("[LowLatency] logContext before switch: ${stateHolder.logContext ?: "none"}")
        // Release is asynchronous in both directions, and it happens before `this.player` is
        // reassigned.
        this.player.detach()
        if (goLowLatency) {
            logDebug("[LowLatency] releaseLivePlayer")
            this.player.releaseAsync()
        } else {
            logDebug("[LowLatency] releaseLowLatencyPlayer")
            this.player.releaseAsync()
        }
        // Restarting the carried context's clock makes timings reported by the new player count
        // from the switch.
        stateHolder.logContext?.startTime = System.currentTimeMillis()
        this.player = player
        // The new player's callbacks now reach this object, so its `onError` and `onFirstFrame`
        // overrides keep working after the swap.
        player.setLiveCallback(this)
        // Set before the replay. The data source methods compare `shouldSwitch()` against this
        // flag, and `onError` and `releasePlayer` branch on it.
        stateHolder.isLowLatency = goLowLatency
        // The nullable result is compared with `== true`, so a null flag counts as off and the
        // sync callback is removed instead of added.
        if (goLowLatency && FeatureFlags2.isLowLatencySyncEnabled() == true) {
            var callback = playerCallback
            if (callback == null) {
                callback = LowLatencyPlayerCallback(this)
                playerCallback = callback
            }
            (PlayerRegistry.callbacks as CopyOnWriteArraySet<LowLatencyPlayerCallback>).add(callback)
        } else {
            playerCallback?.let {
                (PlayerRegistry.callbacks as CopyOnWriteArraySet<LowLatencyPlayerCallback>).remove(it)
            }
        }
        // Resends only the last recorded data source: STREAMDATA passes both strings and PREPARE
        // passes `lastRequest`. Any other kind sends nothing.
        when (stateHolder.sourceKind) {
            DataSourceKind.STREAMDATA -> {
                player.setStreamData2(stateHolder.streamData, stateHolder.streamDataSecond)
            }
            DataSourceKind.PREPARE -> {
                player.prepareNext(lastRequest)
            }
            else -> {}
        }
        logDebug("[LowLatency] mute")
        // The new player starts muted, and settings are replayed after that. Whether muting is
        // lifted is decided at the end from `globalMute`.
        player.mute()
        stateHolder.muteState?.let {
            player.setMuteState(it)
        }
        stateHolder.playerConfig?.let {
            player.setPlayerConfigListener(it)
        }
        stateHolder.optionPairFirst?.let {
            player.setOptionPair(it, stateHolder.optionPairSecond ?: false)
        }
        stateHolder.streamHost?.let {
            player.setStreamData(it)
        }
        stateHolder.bufferLevel?.let {
            player.setStartPosition(it)
        }
        stateHolder.hardwareDecode?.let {
            player.setRadioMode(it)
        }
        stateHolder.audioDuckingValue?.let {
            player.setAudioDuckingValue(it)
        }
        // Playback resumes only if the last recorded state is PLAYED, using `lastRequest` with the
        // carried log context. Play is sent after configuration but before volume and surface.
        if (stateHolder.state == PlayerState2.PLAYED) {
            logDebug("[LowLatency] resume to play state")
            val needRequest = lastRequest
            if (needRequest != null) {
                needRequest.logContext = stateHolder.logContext
            }
            player.play(needRequest)
        }
        stateHolder.pendingOption?.let {
            player.setOption29(it)
        }
        stateHolder.volume?.let {
            player.setVolume(it, stateHolder.volumeRight ?: 0.0f)
        }
        stateHolder.muted?.let {
            player.setMuted(it)
        }
        // Only the most recent surface call is replayed, because every surface setter overwrites
        // `surfaceOp`.
        when (stateHolder.surfaceOp) {
            SurfaceOperation.SETSURFACECONTROL -> {
                player.setSurfaceControl(stateHolder.surfaceControl, stateHolder.surfaceX, stateHolder.surfaceY)
            }
            SurfaceOperation.SETSURFACE -> {
                player.setSurface(stateHolder.surface)
            }
            SurfaceOperation.SETSURFACEWITHTIMEOUT -> {
                player.setSurfaceWithTimeout(stateHolder.surfaceTimeout, stateHolder.surface, stateHolder.surfaceSync)
            }
            SurfaceOperation.SETSURFACETEXTURE -> {
                player.setSurfaceTexture(stateHolder.surfaceTimeout, stateHolder.surfaceTexture, stateHolder.surfaceExecutor, stateHolder.surfaceAsync)
            }
            else -> {}
        }
        // -1 means no surface layout has been recorded yet
        val infoA = stateHolder.infoA
        // The three values are the last arguments stored by `handleInfo`.
        if (infoA != -1) {
            player.setSurfaceLayout(infoA, stateHolder.infoB, stateHolder.infoC)
        }
        // A null `globalMute` skips this block. With false, a switch to the live player calls
        // `stopPlayback` and returns. A low latency switch does the same when sync is off or
        // either engine field is 0. For example, goLowLatency true, sync on and both fields
        // nonzero takes the skip path. Both paths return true.
        if (stateHolder.globalMute == false) {
            if (!goLowLatency || FeatureFlags2.isLowLatencySyncEnabled() != true || TTVideoEngine.LJII == 0 || TTVideoEngine.LJIIIIZZ == 0) {
                logDebug("[LowLatency] unmute")
                this.player.stopPlayback()
                return true
            }
            logDebug("[LowLatency] switch skip unmute due to global mute")
        }
        return true
    }

    /**
     * Each factory receives this wrapper, so the objects it creates are bound to the wrapper and
     * not to any one inner player.
     */
    override fun createSurfaceCallback(): SurfaceCallbackFactory {
        return PlayerSurfaceCallback(this)
    }

    override fun createEventCallback(): PlayerEventSink {
        return PlayerEventCallback3(this)
    }

    override fun createListener(): PlayerListener4 {
        return PlayerStateListener6(this)
    }

    /**
     * `stalled` mirrors the base stall state so that `onFirstFrame` can end a stall itself.
     */
    override fun endStall() {
        stateHolder.stalled = false
        super.endStall()
    }

    override fun startStall() {
        stateHolder.stalled = true
        super.startStall()
    }

    /**
     * Pass-through under the holder's lock; the getters below follow the same pattern.
     */
    override fun getAudioDuckingDurationForLive(duration: Int): Int {
        stateHolder.lock()
        try {
            return super.getAudioDuckingDurationForLive(duration)
        } finally {
            stateHolder.unlock()
        }
    }

    override fun getBufferPercent(): Int {
        stateHolder.lock()
        try {
            return super.getBufferPercent()
        } finally {
            stateHolder.unlock()
        }
    }

    override fun getSupportedTracks(): List<String> {
        stateHolder.lock()
        try {
            return super.getSupportedTracks()
        } finally {
            stateHolder.unlock()
        }
    }

    /**
     * The arguments are stored after the base call, under the lock, so that `switchPlayer` can
     * replay them as the surface layout.
     */
    override fun handleInfo(type: Int, data: Int, extra: Int): Boolean {
        stateHolder.lock()
        try {
            var result = super.handleInfo(type, data, extra)
            stateHolder.infoA = type
            stateHolder.infoB = data
            stateHolder.infoC = extra
            return result
        } finally {
            stateHolder.unlock()
        }
    }

    override fun isLowLatencyReady(): Boolean {
        stateHolder.lock()
        try {
            return super.isLowLatencyReady()
        } finally {
            stateHolder.unlock()
        }
    }

    override fun isPlaying(): Boolean {
        stateHolder.lock()
        try {
            return super.isPlaying()
        } finally {
            stateHolder.unlock()
        }
    }

    /**
     * In low latency mode it falls back to a live player between `beginUpdate` and `abortUpdate`.
     * The error still goes to the base class whether or not the switch worked.
     */
    override fun onError(info: LiveErrorInfo?) {
        stateHolder.beginUpdate()
        logDebug("[LowLatency] onError")
        if (stateHolder.isLowLatency) {
            switchPlayer(false)
        }
        stateHolder.abortUpdate()
        super.onError(info)
    }

    override fun onFirstFrame(mute: Boolean) {
        // A first frame with `mute` true that arrives while a stall is active, after a first frame
        // was already shown, ends the stall and is not forwarded. The first such frame sets
        // `firstFrameShown` and is forwarded.
        if ( mute && stateHolder.firstFrameShown && stateHolder.stalled) {
            logDebug("[LowLatency] stall end due to firstframe")
            super.endStall()
            stateHolder.stalled = false
            logDebug("[LowLatency] skip onFirstFrame")
        } else {
            if (mute) {
                logDebug("[LowLatency] onFirstFrame")
                stateHolder.firstFrameShown = true
            }
            super.onFirstFrame(mute)
        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        logDebug("[LowLatency] onVideoSizeChanged, $width x $height")
        super.onVideoSizeChanged(width, height)
    }

    /**
     * The state is recorded so that a later switch does not restart playback.
     */
    override fun pause() {
        stateHolder.lock()
        try {
            stateHolder.state = PlayerState2.PAUSED
            super.pause()
        } finally {
            stateHolder.unlock()
        }
    }

    /**
     * PLAYED makes `switchPlayer` resume playback on a new player. The stored log context is
     * attached to the request's `liveRequest` before it reaches the base class.
     */
    override fun play(request: MediaSourceConfig?) {
        stateHolder.lock()
        try {
            stateHolder.state = PlayerState2.PLAYED
            var needRequest = request
            if (needRequest != null) {
                needRequest.liveRequest?.logContext = stateHolder.logContext
            }
            super.play(needRequest)
        } finally {
            stateHolder.unlock()
        }
    }

    override fun prepareIfNotReady() {
        // Only the first call after `stop` (which clears the flag) reaches the base class;
        // repeated calls do nothing.
        if (!stateHolder.prepareRequested) {
            stateHolder.prepareRequested = true
            super.prepareIfNotReady()
        }
    }

    /**
     * A null request, or one without `liveRequest`, goes straight to the base prepare. Otherwise
     * the source is checked for low latency support and the player may switch; a successful switch
     * replaces the base prepare.
     */
    override fun prepareWithSource(request: MediaSourceConfig?) {
        stateHolder.state = PlayerState2.PREPARING
        var needLowLatency = false
        val liveRequest = request?.liveRequest
        if (liveRequest != null) {
            stateHolder.beginUpdate()
            try {
                // A source counts as low latency capable when its stream data contains the
                // `rtp_token_map` key with an object value; null stream data counts as not
                // capable.
                stateHolder.dataSourceSupportLowLatency = liveRequest.streamData?.contains("\"rtp_token_map\":{\"") ?: false
                logDebug("[LowLatency] switchPlayerIfNecessaryFromPrepare, mDataSourceSupportLowLatency:${stateHolder.dataSourceSupportLowLatency}")
                if (stateHolder.dataSourceSupportLowLatency && FeatureFlags2.autoLowLatencyEnabled.value == true) {
                    if (!stateHolder.autoEnabled) {
                        logDebug("[LowLatency] auto enable low latency mode from prepareNext")
                    }
                    // Once set, `autoEnabled` stays true until the holder's state is cleared; this
                    // call never resets it.
                    stateHolder.autoEnabled = true
                }
                // Recorded before the switch because `switchPlayer` replays `lastRequest` under
                // the PREPARE kind.
                stateHolder.sourceKind = DataSourceKind.PREPARE
                lastRequest = liveRequest
                // `shouldSwitch()` gives the target mode; a switch happens only when it differs
                // from the current one.
                if (stateHolder.shouldSwitch() != stateHolder.isLowLatency) {
                    needLowLatency = switchPlayer(stateHolder.shouldSwitch())
                }
            } finally {
                stateHolder.abortUpdate()
            }
            if (needLowLatency) {
                lastRequest = liveRequest
                return
            }
        }
        // Reached when no switch happened or the switch returned false; the source kind is
        // recorded again after the base prepare.
        stateHolder.lock()
        super.prepareWithSource(request)
        stateHolder.sourceKind = DataSourceKind.PREPARE
        stateHolder.unlock()
    }

    override fun readData(cropParams: CropParams2?, options: ReadOptions?): Int {
        stateHolder.lock()
        try {
            return super.readData(cropParams, options)
        } finally {
            stateHolder.unlock()
        }
    }

    /**
     * A low latency player is always released asynchronously; a live player is released
     * synchronously only when `sync` is true. `clearState` runs in `finally`, so recorded state is
     * wiped even if release throws, and then the wrapper is unregistered.
     */
    override fun releasePlayer(playerTag: String?, sync: Boolean) {
        stateHolder.state = PlayerState2.STOPPED
        logDebug("release $uniqueId, sync: $sync, playerTag: $playerTag")
        playerCallback?.let {
            (PlayerRegistry.callbacks as CopyOnWriteArraySet<LowLatencyPlayerCallback>).remove(it)
        }
        stateHolder.lock()
        try {
            if (stateHolder.isLowLatency) {
                logDebug("[LowLatency] releaseLowLatencyPlayer")
                player.releaseAsync()
            } else {
                logDebug("[LowLatency] releaseLivePlayer")
                if (sync) {
                    player.release()
                } else {
                    player.releaseAsync()
                }
            }
        } finally {
            stateHolder.clearState()
            stateHolder.unlock()
        }
        LivePlayerManager.instance.unregister(this)
    }

    /**
     * State is cleared after the base reset, so a later switch replays nothing from before the
     * reset.
     */
    override fun reset() {
        stateHolder.lock()
        try {
            stateHolder.state = PlayerState2.STOPPED
            super.reset()
            stateHolder.clearState()
        } finally {
            stateHolder.unlock()
        }
    }

    override fun setAudioStreamType(type: Int) {
        stateHolder.lock()
        try {
            super.setAudioStreamType(type)
        } finally {
            stateHolder.unlock()
        }
    }

    override fun setDefaultMultiTrackSelectionForLive(selection: MultiTrackSelectionParam?) {
        stateHolder.lock()
        try {
            super.setDefaultMultiTrackSelectionForLive(selection)
        } finally {
            stateHolder.unlock()
        }
    }

    /**
     * Goes straight to the inner player instead of the base class, and records the value so that a
     * switch replays it.
     */
    override fun setMuted(mute: Boolean) {
        stateHolder.lock()
        try {
            player.setMuted(mute)
            stateHolder.muted = mute
        } finally {
            stateHolder.unlock()
        }
    }

    override fun setMuteState(mute: Boolean) {
        stateHolder.lock()
        try {
            super.setMuteState(mute)
            stateHolder.muteState = mute
        } finally {
            stateHolder.unlock()
        }
    }

    override fun setPlayerTag(tag: String?) {
        stateHolder.lock()
        try {
            super.setPlayerTag(tag)
        } finally {
            stateHolder.unlock()
        }
    }

    override fun setRenderer(renderer: AudioRenderer?) {
        stateHolder.lock()
        try {
            super.setRenderer(renderer)
        } finally {
            stateHolder.unlock()
        }
    }

    /**
     * Always returns 0, whatever the base call does.
     */
    override fun setStartPosition(position: Int): Int {
        stateHolder.lock()
        try {
            super.setStartPosition(position)
        } finally {
            stateHolder.unlock()
        }
        return 0
    }

    /**
     * Each surface setter records its operation and arguments after the base call, so a switch
     * reapplies the same kind of surface.
     */
    override fun setSurface(surface: Surface?) {
        stateHolder.lock()
        try {
            super.setSurface(surface)
            stateHolder.surfaceOp = SurfaceOperation.SETSURFACE
            stateHolder.surface = surface
        } finally {
            stateHolder.unlock()
        }
    }

    override fun setSurfaceControl(surfaceControl: SurfaceControl?, width: Int, height: Int) {
        stateHolder.lock()
        try {
            super.setSurfaceControl(surfaceControl, width, height)
            stateHolder.surfaceOp = SurfaceOperation.SETSURFACECONTROL
            stateHolder.surfaceControl = surfaceControl
            stateHolder.surfaceX = width
            stateHolder.surfaceY = height
        } finally {
            stateHolder.unlock()
        }
    }

    /**
     * The `width` argument is stored as `surfaceTimeout` and is replayed as the first argument of
     * `setSurfaceTexture`.
     */
    override fun setSurfaceTexture(width: Long, surfaceTextureHolder: SurfaceTextureHolder?, executorService: ExecutorService?, async: Boolean) {
        stateHolder.lock()
        try {
            super.setSurfaceTexture(width, surfaceTextureHolder, executorService, async)
            stateHolder.surfaceOp = SurfaceOperation.SETSURFACETEXTURE
            stateHolder.surfaceExecutor = executorService
            stateHolder.surfaceAsync = async
            stateHolder.surfaceTimeout = width
            stateHolder.surfaceTexture = surfaceTextureHolder
        } finally {
            stateHolder.unlock()
        }
    }

    override fun setSurfaceWithTimeout(timeout: Long, surface: Surface?, sync: Boolean) {
        stateHolder.lock()
        try {
            super.setSurfaceWithTimeout(timeout, surface, sync)
            stateHolder.surfaceOp = SurfaceOperation.SETSURFACEWITHTIMEOUT
            stateHolder.surface = surface
            stateHolder.surfaceTimeout = timeout
            stateHolder.surfaceSync = sync
        } finally {
            stateHolder.unlock()
        }
    }

    override fun setTrackSelection(selection: MultiTrackSelectionParam?) {
        stateHolder.lock()
        try {
            super.setTrackSelection(selection)
        } finally {
            stateHolder.unlock()
        }
    }

    override fun start() {
        stateHolder.lock()
        try {
            super.start()
        } finally {
            stateHolder.unlock()
        }
    }

    /**
     * Clears per-session flags: the next `prepareIfNotReady` reaches the base class again, the
     * next first frame is treated as new, and a later switch carries no log context.
     */
    override fun stop() {
        stateHolder.lock()
        try {
            stateHolder.state = PlayerState2.STOPPED
            super.stop()
            stateHolder.prepareRequested = false
            stateHolder.firstFrameShown = false
            stateHolder.stalled = false
            stateHolder.logContext = null
        } finally {
            stateHolder.unlock()
        }
    }

    /**
     * URL sources never count as low latency capable. If the low latency player is active, it
     * switches to a live player, and a true result skips the base call.
     */
    override fun switchPlayerIfNeededForUrl(dataSourceUrl: DataSourceUrl) {
        var needLowLatency = false
        stateHolder.beginUpdate()
        try {
            stateHolder.dataSourceSupportLowLatency = false
            logDebug("[LowLatency] switchPlayerIfNecessaryFromURL, mDataSourceSupportLowLatency:${stateHolder.dataSourceSupportLowLatency}")
            if (stateHolder.isLowLatency) {
                needLowLatency = switchPlayer(false)
            }
        } finally {
            stateHolder.abortUpdate()
        }
        if (needLowLatency) {
            return
        }
        stateHolder.lock()
        super.switchPlayerIfNeededForUrl(dataSourceUrl)
        stateHolder.unlock()
    }

    /**
     * Same decision as `prepareWithSource`, but for stream data strings. The source fields are
     * recorded before the switch so that the replay can send them. They are recorded again after
     * the base call when no switch took over.
     */
    override fun switchPlayerIfNeededForStreamData(dataA: String?, dataB: String?) {
        var needLowLatency = false
        stateHolder.beginUpdate()
        try {
            stateHolder.dataSourceSupportLowLatency = dataA?.contains("\"rtp_token_map\":{\"") ?: false
            logDebug("[LowLatency] switchPlayerIfNecessaryFromStreamData, mDataSourceSupportLowLatency:${stateHolder.dataSourceSupportLowLatency}")
            stateHolder.sourceKind = DataSourceKind.STREAMDATA
            stateHolder.streamData = dataA
            stateHolder.streamDataSecond = dataB
            if (stateHolder.shouldSwitch() != stateHolder.isLowLatency) {
                needLowLatency = switchPlayer(stateHolder.shouldSwitch())
            }
        } finally {
            stateHolder.abortUpdate()
        }
        if (needLowLatency) {
            return
        }
        stateHolder.lock()
        super.switchPlayerIfNeededForStreamData(dataA, dataB)
        stateHolder.sourceKind = DataSourceKind.STREAMDATA
        stateHolder.streamData = dataA
        stateHolder.streamDataSecond = dataB
        stateHolder.unlock()
    }

    /**
     * Only takes and releases the holder's lock; the inner player is not touched. `flushState` is
     * the same.
     */
    override fun syncState() {
        stateHolder.lock()
        stateHolder.unlock()
    }

    override fun flushState() {
        stateHolder.lock()
        stateHolder.unlock()
    }

    /**
     * Always returns 0, whatever the base write returns.
     */
    override fun writeData(flag: Int, data: ByteArray?): Int {
        stateHolder.lock()
        try {
            super.writeData(flag, data)
        } finally {
            stateHolder.unlock()
        }
        return 0
    }
}
