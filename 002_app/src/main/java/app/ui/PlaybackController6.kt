/*
 * Coordinates a playlist through three parts. PlaybackQueue applies modes, sources and item
 * choices; PlaybackState7 keeps the current mode, source and queue strategy; and
 * ListenerBroadcaster4 notifies listeners of each change. Each part is created on first access:
 * through a LazyFactory holder when FeatureFlags.lazyInitMode is negative, or cached in the
 * matching field otherwise. The state is built with the controller's own listener set, so
 * notifications sent through state.listeners reach the listeners added via addListener. Navigation
 * queries ask the state's queueMode strategy about the current source, and answer null or false
 * when no strategy is set.
 */
package app.ui

class PlaybackController6 : PlaybackHost, PlaylistListenerHost, PlaybackNavigator {

    @JvmField
    var queue: PlaybackQueue? = null
    @JvmField
    var listenerSet: ListenerBroadcaster4? = null
    @JvmField
    var state: PlaybackState7? = null

    @JvmField
    val lazyFlag = FeatureFlags.lazyInitMode
    @JvmField
    val lazyListeners = if (lazyFlag < 0) LazyFactory.lazy { ListenerBroadcaster4() } else null
    @JvmField
    val lazyState = if (lazyFlag < 0) LazyFactory.lazy { PlaybackState7(getListenerSet()) } else null
    @JvmField
    val lazyQueue = if (lazyFlag < 0) LazyFactory.lazy { PlaybackQueue() } else null

    override fun hasNext(): Boolean {
        val state = getState()
        // Uses upcoming, unlike hasNextItem and getNext, which call next on the same strategy.
        return state.queueMode?.upcoming(state.currentSource) != null
    }

    override fun peekNext(): PlaybackItem? {
        val state = getState()
        return state.queueMode?.upcoming(state.currentSource)
    }

    override fun peekPrevious(): PlaybackItem? {
        val state = getState()
        return state.queueMode?.previous(state.currentSource)
    }

    /** @return Playback state */
    fun getState(): PlaybackState7 {
        if (lazyFlag < 0) {
            return lazyState?.getValue()!!
        }

        var value = state
        if (value == null) {
            // Calling getListenerSet here creates the listener set first if needed, so the state
            // and the controller share one instance.
            value = PlaybackState7(getListenerSet())
            state = value
        }
        return value
    }

    fun getListenerSet(): ListenerBroadcaster4 {
        if (lazyFlag < 0) {
            return lazyListeners?.getValue()!!
        }

        var value = listenerSet
        if (value == null) {
            value = ListenerBroadcaster4()
            listenerSet = value
        }
        return value
    }

    /** @return Playback queue */
    fun getQueue(): PlaybackQueue {
        if (lazyFlag < 0) {
            return lazyQueue?.getValue()!!
        }

        var value = queue
        if (value == null) {
            value = PlaybackQueue()
            queue = value
        }
        return value
    }

    override fun getMode(): PlayMode? {
        return getState().mode
    }

    /**
     * Clears the listeners, the queue, the current source and the strategy. Mode keeps its last
     * value, so getMode still reports it after a reset.
     */
    fun reset() {
        getListenerSet().clear()
        getQueue().reset()

        val state = getState()
        state.currentSource = null
        state.queueMode = null
    }

    fun setPlaylist(mode: PlayMode) {
        val state = getState()
        // The state, the new strategy and the notification all use the mode the queue returns, not
        // the one requested.
        val appliedMode = getQueue().applyMode(mode)
        state.mode = appliedMode
        state.queueMode = QueueFactory.create(appliedMode)
        state.listeners.onModeChanged(appliedMode)
    }

    override fun hasPrevious(): Boolean {
        val state = getState()
        return state.queueMode?.previous(state.currentSource) != null
    }

    override fun hasNextItem(): Boolean {
        val state = getState()
        return state.queueMode?.next(state.currentSource) != null
    }

    fun setPlaylistSource(source: PlaylistSource?) {
        val state = getState()

        val appliedSource = getQueue().applySource(source)
        state.currentSource = appliedSource
        // Listeners hear about the new playlist before select below reports the chosen item.
        state.listeners.onPlaylistChanged(appliedSource)

        val items: List<PlaybackItem>? = appliedSource?.items()
        // The item at the source's stored index is picked. With no source or no items, null is
        // selected, and that still notifies listeners.
        val item: PlaybackItem? = if (appliedSource != null && items != null) {
            ListUtils2.pick(appliedSource.index(), items) as PlaybackItem?
        } else {
            null
        }
        state.select(item)
    }

    override fun addQueueListener(observer: PlaybackObserver) {
        getQueue().addQueueListener(observer)
    }

    override fun addListener(listener: SparkRegistry) {
        getListenerSet().addListener(listener)
    }

    override fun getPlaylist(): PlaylistSource? {
        return getState().currentSource
    }

    override fun setItem(
        item: PlaybackItem,
        callback: PlayCallback?
    ) {
        getState().select(
            getQueue().selectItem(item, callback)
        )
    }

    override fun removeListener(listener: SparkRegistry) {
        getListenerSet().removeListener(listener)
    }

    override fun removeQueueListener(observer: PlaybackObserver) {
        getQueue().removeQueueListener(observer)
    }

    override fun getNext(): PlaybackItem? {
        val state = getState()
        return state.queueMode?.next(state.currentSource)
    }
}
