/*
 * Plays a media source by combining four parts: a ControlDelegate, a PlaybackModel that owns the
 * engine and picks its data source, a PlayerListenerRelay that carries events to listeners, and a
 * PlayerHolder as event handler. Each control call is offered to the controller first. A true
 * result means the controller handled it; otherwise the call falls through to the model's engine,
 * mostly only when a source is set. setSource prepares the source and chooses its data source, and
 * releasePlayer drops listeners, the controller's resources and the engine. Parts are made on
 * first use, through LazyFactory holders when FeatureFlags.lazyInitMode is negative.
 */
package app.ui

import android.content.Context

class VideoPlayer8(
    @JvmField val context: Context,
    @JvmField val options: PlayerConfig,
) : PlayerController15, PlayerSourceHub, PlaybackControl {

    @JvmField
    var controlDelegate: ControlDelegate? = null
    @JvmField
    var holder: PlayerHolder? = null
    @JvmField
    var relay: PlayerListenerRelay? = null

    @JvmField
    val lazyFlag = FeatureFlags.lazyInitMode
    /**
     * The model is made lazily regardless of the flag and receives the relay, so model errors and
     * seek states reach the listeners added via addPlayerListener.
     */
    @JvmField
    val lazyModel = LazyFactory.lazy { PlaybackModel(context, getRelay(), options) }
    @JvmField
    val lazyHandler = if (lazyFlag < 0) LazyFactory.lazy { PlayerHolder(this) } else null
    @JvmField
    val lazyController = if (lazyFlag < 0) LazyFactory.lazy { ControlDelegate() } else null
    @JvmField
    val lazyRelay = if (lazyFlag < 0) LazyFactory.lazy { PlayerListenerRelay() } else null

    fun getPosition(): Long {
        val model = getModel()
        // Integer math scales the duration by the buffer percentage: a duration of 200000 at 50
        // percent gives 100000.
        return if (model.playerRef == null) 0L else model.getPlayer().duration * model.getPlayer()
            .bufferPercent() / 100
    }

    /** @return Player controller. */
    fun getController(): ControlDelegate {
        if (lazyFlag < 0) {
            return lazyController?.getValue()!!
        }
        var value = controlDelegate
        if (value == null) {
            val delegate = ControlDelegate()
            // On this path the new delegate is tied to the event handler before it is cached.
            delegate.setHolder(getEventHandler())
            value = delegate
            controlDelegate = delegate
        }
        return value
    }

    override val status: PlayerStatus
        get() {
            val model = getModel()
            // With no source set, the player reports STOPPED instead of asking the engine.
            return if (model.playerRef == null) (PlayerStatus.PLAYBACK_STATE_STOPPED) else model.getPlayer().status()
        }

    override fun resume(callback: PlayCallback?) {
        if (getController().resume(callback)) {
            return
        }
        val model = getModel()
        if (model.playerRef != null) {
            model.getPlayer().resume()
        }
    }

    override fun play(callback: PlayCallback?) {
        if (getController().play(callback)) {
            return
        }

        val model = getModel()
        // A position stored by seekTo while stopped is applied here. It is then cleared, so a
        // later play seeks to 0 unless seekTo stores a new position.
        val seekPosition = model.seekPosition
        model.getPlayer().seek(seekPosition)
        model.seekPosition = 0L
    }

    /** @return Listener relay. */
    fun getRelay(): PlayerListenerRelay {
        if (lazyFlag < 0) {
            return lazyRelay?.getValue()!!
        }

        var value = relay
        if (value == null) {
            val listenerRelay = PlayerListenerRelay()
            // The event handler is registered as the first listener of a newly built relay.
            listenerRelay.addPlayerListener(getEventHandler())
            value = listenerRelay
            relay = listenerRelay
        }
        return value
    }

    override fun stop(callback: PlayCallback?) {
        if (getController().stop(callback)) {
            return
        }
        val model = getModel()
        if (model.playerRef != null) {
            model.getPlayer().stop()
        }
    }

    override fun getBufferedPosition(): Long {
        val model = getModel()
        var value = 0L
        if (model.playerRef == null) {
            return value
        }
        value = model.getPlayer().bufferedPosition()
        return value
    }

    fun getModel(): PlaybackModel {
        return lazyModel.getValue()
    }

    /** @return Event handler. */
    fun getEventHandler(): PlayerHolder {
        if (lazyFlag < 0) {
            return lazyHandler?.getValue()!!
        }
        var value = holder
        if (value == null) {
            value = PlayerHolder(this)
            holder = value
        }
        return value
    }

    override fun pause(callback: PlayCallback?) {
        if (getController().pause(callback)) {
            return
        }
        val model = getModel()
        if (model.playerRef != null) {
            model.getPlayer().pause()
        }
    }

    fun getPlayedPosition(): Long {
        val model = getModel()
        return if (model.playerRef == null) 0L else model.getPlayer().playedPosition()
    }

    override fun removePlayerListener(listener: PlayerListener) {
        getRelay().removePlayerListener(listener)
    }

    override fun setSource(source: SparkEvent) {
        val player = getController().prepare(source)
        val model = getModel()
        model.playerRef = player
        // Resetting to INIT is needed because setPhase, once out of INIT, only accepts a phase of
        // lower order. Without the reset, a second source's data source could be rejected.
        model.playState = PlaybackPhase.INIT
        model.setupDataSource(UploadProgressListener.INVALIDATE_PLAYER_MODEL)
        // Listeners are told about the new source only after its data source has been chosen.
        getRelay().onSparkEvent(player)
    }

    fun releasePlayer() {
        getRelay().clear()
        getController().release()

        val model = getModel()
        // playerRef is cleared before the engine is released, so position, duration and status
        // queries report defaults from then on.
        model.playerRef = null
        model.getPlayer().release()
    }

    override fun addControlListener(observer: PlayerObserver) {
        getController().addListener(observer)
    }

    override fun seekTo(
        position: Long,
        callback: SeekCallback?
    ) {
        if (getController().seek()) {
            return
        }

        val model = getModel()
        // Only a set, non-stopped engine seeks at once. Listeners first get SEEKING, and the
        // callback is wrapped together with the model.
        if (model.playerRef != null && model.getPlayer().status() != PlayerStatus.PLAYBACK_STATE_STOPPED) {
            model.listeners.onStateChanged(PlayerState.SEEKING)

            val seekCallback = SeekCallbackWrapper(callback, model)
            model.getPlayer().seekTo(position, seekCallback)
        } else {
            // Otherwise the position is kept for play, and copied to the engine when it is a
            // SeekablePlayer.
            model.seekPosition = position
            if (model.getPlayer() is SeekablePlayer) {
                val seekablePlayer = model.getPlayer() as SeekablePlayer
                seekablePlayer.seekPosition = model.seekPosition
            }
        }
    }

    override fun addPlayerListener(listener: PlayerListener) {
        getRelay().addPlayerListener(listener)
    }

    fun setSettings(settings: PlayerSettings) {
        getModel().settings = settings
    }

    override fun getCurrentPosition(): PlayCallback? {
        return getEventHandler().callback
    }

    override fun removeControlListener(observer: PlayerObserver) {
        getController().removeListener(observer)
    }

    override fun getDuration(): Long {
        val model = getModel()
        var value = 0L
        if (model.playerRef == null) {
            return value
        }
        value = model.getPlayer().duration
        return value
    }
}
