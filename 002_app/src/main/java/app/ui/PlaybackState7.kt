/*
 * Holds the current mode, playlist source and queue strategy, starting in SEQUENCE mode with its
 * matching strategy, and reports selections through the shared listener set.
 */
package app.ui

class PlaybackState7(listenerSet: ListenerBroadcaster4) {

    @JvmField
    val listeners: SparkRegistry = listenerSet

    @JvmField
    var mode: PlayMode? = DEFAULT_MODE
    @JvmField
    var currentSource: PlaylistSource? = null
    @JvmField
    var queueMode: PlayQueue? = DEFAULT_STATE

    fun select(item: PlaybackItem?) {
        val source = currentSource
        if (source != null) {
            // Index becomes that of the first entry whose id matches the item's. For ids [a, b, c]
            // and item b it becomes 1; it stays -1 when nothing matches.
            var index = -1
            val items = source.items()
            if (items != null) {
                var i = 0
                for (entry in items) {
                    if (entry.id == item?.id) {
                        index = i
                        break
                    }
                    i++
                }
            }
            source.setIndex(index)
        }

        listeners.onItemSelected(item)
    }

    companion object {
        @JvmField
        val DEFAULT_MODE: PlayMode = PlayMode.SEQUENCE
        @JvmField
        val DEFAULT_STATE: PlayQueue? = QueueFactory.create(DEFAULT_MODE)
    }
}
