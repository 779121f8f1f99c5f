/*
 * Forwards each PlayerListener callback it receives to every listener registered through
 * addPlayerListener, so one sender can feed many receivers. PlaybackModel reports errors, and
 * VideoPlayer8 reports source and seek state, through such a relay. The Broadcaster behind it is
 * made on first use: through a LazyFactory holder when FeatureFlags.lazyInitMode is negative, and
 * cached in broadcaster otherwise.
 */
package app.ui

class PlayerListenerRelay : PlayerSourceHub, PlayerListener {

    @JvmField
    var broadcaster: Broadcaster<PlayerListener>? = null

    @JvmField
    val lazyFlag = FeatureFlags.lazyInitMode
    @JvmField
    val lazyListeners = if (lazyFlag < 0) LazyFactory.lazy { Broadcaster<PlayerListener>() } else null

    /**
     * Every callback, add, remove and clear goes through this getter, so none of them can reach a
     * missing Broadcaster.
     */
    fun getListeners(): Broadcaster<PlayerListener> {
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

    override fun onPlayerError(error: UploadProgressListener) {
        getListeners().broadcast {
            it.onPlayerError(error)
        }
    }

    /**
     * Removes all listeners at once. VideoPlayer8.releasePlayer calls it so that no listener hears
     * events after release.
     */
    fun clear() {
        getListeners().listeners.clear()
    }

    override fun onUploadEvent(event: UploadEventListener) {
        getListeners().broadcast {
            it.onUploadEvent(event)
        }
    }

    override fun onStatusChanged(status: PlayerStatus) {
        getListeners().broadcast {
            it.onStatusChanged(status)
        }
    }

    override fun onStateChanged(state: PlayerState) {
        getListeners().broadcast {
            it.onStateChanged(state)
        }
    }

    /**
     * Removal edits the Broadcaster's list directly, while adding goes through its add method.
     */
    override fun removePlayerListener(listener: PlayerListener) {
        getListeners().listeners.remove(listener)
    }

    override fun onSparkEvent(source: SparkEvent) {
        getListeners().broadcast {
            it.onSparkEvent(source)
        }
    }

    override fun addPlayerListener(listener: PlayerListener) {
        getListeners().add(listener)
    }

    override fun onPositionChanged(position: Long) {
        getListeners().broadcast {
            it.onPositionChanged(position)
        }
    }

    override fun onCompletion() {
        getListeners().broadcast {
            it.onCompletion()
        }
    }

    override fun onPlaybackTimeChanged(time: Long) {
        getListeners().broadcast {
            it.onPlaybackTimeChanged(time)
        }
    }

    override fun onPrepare() {
        getListeners().broadcast {
            it.onPrepare()
        }
    }

    override fun onPrepared() {
        getListeners().broadcast {
            it.onPrepared()
        }
    }
}
