package app.ui

import android.content.Context
import android.content.res.AssetFileDescriptor
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayModel

class PlaybackModel(
    @JvmField val context: Context,
    relay: PlayerListenerRelay,
    @JvmField val options: PlayerConfig,
) : PlaybackSink {

    companion object {
        @JvmField
        val TAG: String = PlaybackModel::class.java.simpleName
    }

    @JvmField
    var playerRef: SparkEvent? = null

    @JvmField
    var seekPosition: Long = 0L

    @JvmField
    val listeners: PlayerListener = relay

    /**
     * Built on first getPlayer, with this model as the engine's sink.
     */
    @JvmField
    val lazyEngine = LazyFactory.lazy { PlaybackModelEngine(context, this) }

    @JvmField
    var playState: PlaybackPhase = PlaybackPhase.INIT
    @JvmField
    var settings: PlayerSettings = DefaultSettings()

    /**
     * Set the play state phase.
     *
     * If the current phase is not INIT and its order is not greater than the given one,
     * the phase stays as it is.
     *
     * @param phase The phase.
     * @return True if the phase was changed.
     */
    fun setPhase(phase: PlaybackPhase): Boolean {
        // Example: with a current phase of order 3, a phase of order 5 is refused and one of order
        // 2 is accepted.
        val current = playState
        if (current == PlaybackPhase.INIT) {
            playState = phase
        } else {
            if (current.order <= phase.order) {
                return false
            }
            playState = phase
        }
        return true
    }

    override fun onEvent(error: UploadProgressListener) {
    }

    override fun onUpdate() {
        // Not used in model
    }

    override fun onError(status: PlayerStatus) {
        // Not used in model
    }

    override fun onUploadEvent(event: UploadEventListener) {
        // Not used in model
    }

    override fun onRelease() {
        // Not used in model
    }

    override fun onStop() {
        // Not used in model
    }

    override fun onSeek(position: Long) {
        // Not used in model
    }

    override fun onProgress(position: Long) {
        // Not used in model
    }

    override fun onPause() {
        // Not used in model
    }

    override fun onResume() {
        // Not used in model
    }

    override fun onStart() {
        // Not used in model
    }

    /** @return The playback engine. */
    fun getPlayer(): PlaybackModelEngine {
        return lazyEngine.getValue()
    }

    /**
     * Figure out which data source the engine should use.
     * Checked in this order: asset file descriptor, local file, preload key with cache key,
     * video model, cache key as play url.
     *
     * @param error Reported to the listeners when no data source could be set.
     */
    fun setupDataSource(error: UploadProgressListener) {
        val player = playerRef
        if (player == null) {
            return
        }

        // Each source kind is tried only if its own fields are present. setPhase is checked after
        // that, so a skipped kind never moves the phase.
        if (player.descriptor != null && setPhase(PlaybackPhase.AFD)) {
            val descriptor: AssetFileDescriptor? = player.descriptor
            if (descriptor != null) {
                getPlayer().setDataSource(
                    descriptor.fileDescriptor,
                    descriptor.startOffset,
                    descriptor.declaredLength
                )
            }
        } else {
            val localPath: String? = player.localPath
            // The empty-path check short-circuits before setPhase, so an empty path leaves the
            // phase unchanged.
            if (!localPath.isNullOrEmpty() && setPhase(PlaybackPhase.LOCAL_FILE)) {
                getPlayer().setLocalFile(player.localPath)
                return
            }
            val preloadKey: String? = player.preloadKey
            if (!preloadKey.isNullOrEmpty()) {
                val cacheKey: String? = player.cacheKey
                // A preload needs both keys; with only one, the method falls through to the video
                // model.
                if (!cacheKey.isNullOrEmpty() && setPhase(PlaybackPhase.PRELOAD_CACHE)) {
                    getPlayer().setPreload(player.cacheKey, player.preloadKey)
                    return
                }
            }
            val model: PlayModel? = player.model
            // setPhase is reached only with a model and its JSON present. If it refuses, the cache
            // key is tried as a play URL.
            if (model == null || model.videoModelJsonObj == null || !setPhase(PlaybackPhase.VIDEO_MODEL)) {
                val cacheKey: String? = player.cacheKey
                if (!cacheKey.isNullOrEmpty() && setPhase(PlaybackPhase.PLAY_URL)) {
                    getPlayer().setUrl(player.cacheKey)
                    return
                }
                // Going back to INIT lets a later call try every source from the top. Listeners
                // get the error the caller passed in.
                playState = PlaybackPhase.INIT
                listeners.onPlayerError(error)
                return
            }
            val currentModel: PlayModel? = player.model
            if (currentModel != null) {
                getPlayer().setModel(currentModel.resolution, currentModel.videoModel)
            }
        }
    }
}
