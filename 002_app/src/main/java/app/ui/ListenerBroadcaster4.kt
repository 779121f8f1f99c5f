/*
 * Fans playlist events (item selection, mode change, playlist change) out to every registered
 * SparkRegistry listener through one Broadcaster, which is created on first use. When
 * FeatureFlags.lazyInitMode is negative, the Broadcaster comes from a LazyFactory holder.
 * Otherwise getListenerSet builds it into the broadcaster field on its first call.
 */
package app.ui

class ListenerBroadcaster4 : SparkRegistry, PlaylistListenerHost {

    @JvmField
    var broadcaster: Broadcaster<SparkRegistry>? = null

    @JvmField
    val lazyFlag = FeatureFlags.lazyInitMode
    @JvmField
    val lazyListeners = if (lazyFlag < 0) LazyFactory.lazy { Broadcaster<SparkRegistry>() } else null

    /**
     * Every other method goes through here, so the Broadcaster exists before any add, remove,
     * clear or broadcast touches it.
     */
    fun getListenerSet(): Broadcaster<SparkRegistry> {
        if (lazyFlag < 0) {
            return lazyListeners?.getValue()!!
        }
        var value = broadcaster
        if (value == null) {
            value = Broadcaster()
            broadcaster = value
        }
        return value
    }

    fun clear() {
        getListenerSet().listeners.clear()
    }

    override fun onItemSelected(item: PlaybackItem?) {
        getListenerSet().broadcast { it.onItemSelected(item) }
    }

    override fun onModeChanged(mode: PlayMode) {
        getListenerSet().broadcast { it.onModeChanged(mode) }
    }

    override fun onPlaylistChanged(source: PlaylistSource?) {
        getListenerSet().broadcast { it.onPlaylistChanged(source) }
    }

    override fun addListener(listener: SparkRegistry) {
        getListenerSet().add(listener)
    }

    override fun removeListener(listener: SparkRegistry) {
        getListenerSet().listeners.remove(listener)
    }
}
