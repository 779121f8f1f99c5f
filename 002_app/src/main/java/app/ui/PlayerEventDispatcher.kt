/*
 * Relays every player and playlist callback from one PlayerEngine to a set of attached
 * PlayerComponents. The init block registers the dispatcher with the engine as both a playlist
 * listener and a player listener, so events start flowing as soon as it is constructed. dispatch
 * attaches a component to a context before adding it, and both detach and release call onDetach
 * before removal, so components get events only while attached. release unregisters from the
 * engine and empties the set.
 */
package app.ui

class PlayerEventDispatcher(@JvmField val player: PlayerEngine) : PlayerListener, SparkRegistry {

    @JvmField
    var dispatcher: Broadcaster<PlayerComponent>? = null

    @JvmField
    val lazyFlag = FeatureFlags.lazyInitMode
    /**
     * When FeatureFlags.lazyInitMode is negative, the Broadcaster comes from this holder and the
     * dispatcher field stays null.
     */
    @JvmField
    val lazyDispatcher = if (lazyFlag < 0) LazyFactory.lazy { Broadcaster<PlayerComponent>() } else null

    init {
        player.addListener(this)
        player.addPlayerListener(this)
    }

    /**
     * Add and attach a component.
     *
     * @param component The player component.
     */
    fun dispatch(component: PlayerComponent) {
        // The same engine is passed for all seven context arguments.
        val context = PlayerContext(player, player, player, player, player, player, player)
        val broadcaster = getDispatcher()
        // Attaching before adding means the component has its context before any broadcast reaches
        // it.
        component.attach(context)
        broadcaster.add(component)
    }

    override fun onPlayerError(error: UploadProgressListener) {
        getDispatcher().broadcast {
            it.onPlayerError(error)
        }
    }

    /**
     * Dispatcher of player events.
     */
    fun getDispatcher(): Broadcaster<PlayerComponent> {
        if (lazyFlag < 0) {
            return lazyDispatcher?.getValue()!!
        }
        var value = dispatcher
        if (value == null) {
            value = Broadcaster()
            dispatcher = value
        }
        return value
    }

    /**
     * Unregister from the player and detach all components.
     */
    fun release() {
        // Unregistering first stops new engine events from arriving while components are being
        // detached.
        player.removeListener(this)
        player.removePlayerListener(this)

        getDispatcher().broadcast {
            it.onDetach()
        }
        // Clearing after the onDetach broadcast ensures every component was told before it is
        // dropped.
        getDispatcher().listeners.clear()
    }

    /**
     * Detach and remove a component.
     *
     * @param component The player component.
     */
    fun detach(component: PlayerComponent) {
        val broadcaster = getDispatcher()
        // onDetach runs before removal, matching release. A component that is not in the set is
        // still told to detach.
        component.onDetach()
        broadcaster.listeners.remove(component)
    }

    override fun onUploadEvent(event: UploadEventListener) {
        getDispatcher().broadcast {
            it.onUploadEvent(event)
        }
    }

    override fun onItemSelected(item: PlaybackItem?) {
        getDispatcher().broadcast {
            it.onItemSelected(item)
        }
    }

    override fun onStatusChanged(status: PlayerStatus) {
        getDispatcher().broadcast {
            it.onStatusChanged(status)
        }
    }

    override fun onStateChanged(state: PlayerState) {
        getDispatcher().broadcast {
            it.onStateChanged(state)
        }
    }

    override fun onModeChanged(mode: PlayMode) {
        getDispatcher().broadcast {
            it.onModeChanged(mode)
        }
    }

    override fun onPlaylistChanged(source: PlaylistSource?) {
        getDispatcher().broadcast {
            it.onPlaylistChanged(source)
        }
    }

    override fun onSparkEvent(source: SparkEvent) {
        getDispatcher().broadcast {
            it.onSparkEvent(source)
        }
    }

    override fun onPositionChanged(position: Long) {
        getDispatcher().broadcast {
            it.onPositionChanged(position)
        }
    }

    override fun onCompletion() {
        getDispatcher().broadcast {
            it.onCompletion()
        }
    }

    override fun onPlaybackTimeChanged(time: Long) {
        getDispatcher().broadcast {
            it.onPlaybackTimeChanged(time)
        }
    }

    override fun onPrepare() {
        getDispatcher().broadcast {
            it.onPrepare()
        }
    }

    override fun onPrepared() {
        getDispatcher().broadcast {
            it.onPrepared()
        }
    }
}
