package app.ui

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.ss.android.ugc.aweme.feed.model.Video
import kotlin.jvm.internal.AFwS159S0000000_34_I1

class VideoSurfaceHolder(
    val view: TextureView,
    val host: VideoPlayerHost,
) {
    val lazyMode = FeatureFlags52.initMode
    val listenersLazy = if (lazyMode < 0) {
        LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(472))
    } else {
        null
    }
    var cachedListeners: MutableList<PlayerCallback3>? = null

    val listeners: MutableList<PlayerCallback3>
        get() = if (lazyMode < 0) {
            listenersLazy!!.getValue() as MutableList<PlayerCallback3>
        } else {
            cachedListeners ?: mutableListOf<PlayerCallback3>().also { cachedListeners = it }
        }

    var surfaceTexture: SurfaceTexture? = null
    var surface: Surface? = null
    var video: Video? = null
    var surfaceReady = false
    var pendingStart = false
    var paused = false

    var player: PlayerManager2? = PlayerManager2()

    init {
        this.view.surfaceTextureListener = FeedSurfaceTextureListener(this)
    }

    val playerListener = SurfacePlayerListener(this)

    // Starts playback now if the surface is ready, otherwise once it becomes available.
    fun start() {
        if (!surfaceReady) {
            pendingStart = true
            return
        }
        pendingStart = false
        val p = player
        if (p != null) {
            p.addListener(playerListener)
            p.setVideo(video, true)
            p.play()
            val s = surface
            if (s != null) {
                p.setSurface(s)
            }
        }
    }
}
