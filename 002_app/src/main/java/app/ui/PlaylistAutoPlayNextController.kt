/*
 * Serves the next video of a playlist through an IPlaylistPlayNextService keyed by the mixId of
 * the current aweme. loadNextPlaylist starts at most one load job in the given scope, and skips
 * when a next aweme is already cached. A counter allows up to five launches until refresh or
 * cancelLoad resets it.
 */
package app.ui

import X._03Sq

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.mix.services.PlaylistPlayNextImpl
import com.ss.android.ugc.aweme.service.IPlaylistPlayNextService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 合集视频自动连播控制器
 */
class PlaylistAutoPlayNextController(
    private val videoParams: VideoItemParams?,
    private val scope: CoroutineScope,
) : PreloadRepository {

    /**
     * Read once at construction, so later flag changes do not switch how the service is resolved.
     */
    val serviceMode: Int = FeatureFlags.serviceMode

    // A negative mode resolves the service through a lazy instead of the cached field
    private val lazyService: Lazy<IPlaylistPlayNextService?>? =
        if (serviceMode < 0) lazy { PlaylistPlayNextImpl.getInstance() } else null
    private var playNextService: IPlaylistPlayNextService? = null

    /**
     * Counts launches since the last reset; loadNextPlaylist stops launching at 5.
     */
    private var retryCount: Int = 0

    private var loadJob: Job? = null

    val mixId: String?
        get() = videoParams?.aweme?.playlist_info?.mixId

    override fun getCachedAweme(): Aweme? {
        val aweme = videoParams?.aweme ?: return null
        val mixId = mixId ?: return null
        val nextAid = aweme.aid ?: return null

        // Asks the service for the aweme that follows the current aid within this mix.
        return getPlayNextService()?.getNextAweme(nextAid, mixId)
    }

    override fun clearCache() {
        val mixId = mixId ?: return
        getPlayNextService()?.setPlaylistId(mixId)
    }

    override fun refresh() {
        retryCount = 0
        mixId?.let {
            getPlayNextService()?.resetPlaylist(videoParams?.aweme, it)
            cancelLoad()
        }
    }

    override fun cancelLoad() {
        loadJob?.cancel()
        loadJob = null
        retryCount = 0
    }

    override fun loadNextPlaylist(onDone: (() -> Unit)?) {
        val aweme = videoParams?.aweme ?: return

        // A finished job is dropped so that a new load can start, while a running job blocks
        // duplicates.
        if (loadJob?.isCompleted == true) loadJob = null
        if (loadJob != null || getCachedAweme() != null) return
        if (retryCount >= 5) return
        retryCount ++

        loadJob = scope.launch(_03Sq.LIZJ) {
            loadPlaylistData(aweme, onDone)
        }
    }

    fun getPlayNextService(): IPlaylistPlayNextService? {
        // Non-null here because lazyService is created exactly when serviceMode is negative.
        if (serviceMode < 0) return lazyService!!.value
        if (playNextService == null) {
            playNextService = PlaylistPlayNextImpl.getInstance()
        }
        return playNextService
    }
}
