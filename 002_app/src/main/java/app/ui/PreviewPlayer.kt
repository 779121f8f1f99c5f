/*
 * Wraps one looping TTVideoEngine for the preview and an AudioPlayer for mixed background music.
 * The init block adds WebView cookies and request headers for ApiConstants.baseUrl to the engine.
 * The scene then calls playPreview, pauseAll and startMusic, and in onDestroyView it stops the mix
 * player and releases the engine.
 */
package app.ui

import android.webkit.CookieManager
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.creative.model.music.MusicObject
import com.ss.ttvideoengine.TTVideoEngine

class PreviewPlayer {
    companion object {
        const val LOG_LEVEL = 0
    }

    @JvmField
    var mixPlayer: AudioPlayer? = null
    /**
     * Set by updateMusic. Without a playable model, pauseMixIfMusic and startMusic leave the mix
     * player alone.
     */
    var musicModel: MusicBuzModel? = null
    val lazyMode: Int = FlagsModule.lazyMode
    val engine: TTVideoEngine = TTVideoEngine(ViewUtils.toContext(ServiceLocator.application), 0)
    val mixPlayerLazy: LazyValue<*>? = if (lazyMode < 0) {
        LazyFactory.create { AudioPlayer("MixVideoPlayer") }
    } else null
    /**
     * updateMusic passes this listener to the engine.
     */
    val listener = PreviewPlaybackListener(this)

    init {
        engine.LJJLIIIJLJLI("preview")
        engine.setLooping(true)
        engine.LJIIIIZZ(160, 1)
        // Reading WebView cookies may fail; the player then runs without them.
        val cookies: String? = try {
            CookieHelper.getCookie(
                CookieManager.getInstance(), ApiConstants.baseUrl,
                PrivacyCert(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0EJ4beGbBtQ9pEd6MSGbtBLdTsrdFCoCBjIwxxLU1WoPUtl8Vtv6WA1DyFHqA2OxIQr1r6IXdjO9yxo0or2qLFquTvJ+hi7ywxiwanQOdHfNu5WxC0+7EyUgove1oT7zlTNisbXSmVWLiiSs=",
                    null
                )
            )
        } catch (e: RuntimeException) {
            ScanLogHelper.logError(DropLogTag.PLAYER, "PlayerHelper", "ignore WebView exception", e)
            null
        }
        // Null or empty cookies leave the engine without a cookie option.
        if (!cookies.isNullOrEmpty()) {
            engine.LJLI("cookie", cookies)
        }
        val headers = HeaderProvider.getHeaders(ApiConstants.baseUrl)
        if (headers != null && !headers.isEmpty()) {
            // Each header is passed to the engine by key; a null or empty map adds none.
            for (key in headers.keys as Set<String>) {
                engine.LJLI(key, headers[key] as String?)
            }
        }
    }

    fun playPreview() {
        Logger.info(PreviewTags.TAG, "$engine play ${engine.LJZ()}")
        engine.play()
    }

    fun pauseAll() {
        Logger.info(PreviewTags.TAG, "$engine pause")
        engine.pause()
        pauseMixIfMusic()
    }

    fun pauseMixIfMusic() {
        if (MusicUtils.isPlayable(musicModel)) {
            getMixPlayer().pause()
        }
    }

    fun startMusic() {
        val model = musicModel ?: return
        // Plays nothing unless the model is playable and enableMusicSound is set. The request
        // loops and starts at engine.LJII(); without a local path, urlList is built from playUrl
        // when it is present.
        if (MusicUtils.isPlayable(model) && model.enableMusicSound) {
            val localPath = model.musicPath
            val music: MusicObject? = model.music
            val url: UrlModel? = music?.playUrl
            val playUrl: String? = if (music != null && url != null) url.getUri() else null
            val pg = getMixPlayer()
            val request = DataModel()
            request.loop = true
            // A local music file wins over the remote play URL.
            if (localPath != null && localPath.length != 0) {
                request.localPath = localPath
            } else {
                request.urlList = ListFactory.listOfNotNull(playUrl)
            }
            request.startPosition = engine.LJII()
            pg.play(request)
        }
    }

    fun getMixPlayer(): AudioPlayer {
        // Lazy mode returns the player from mixPlayerLazy; otherwise one instance is created on
        // the first call and reused from mixPlayer.
        if (lazyMode < 0) {
            return mixPlayerLazy!!.getValue() as AudioPlayer
        }
        var player = mixPlayer
        if (player == null) {
            player = AudioPlayer("MixVideoPlayer")
            mixPlayer = player
        }
        return player
    }
}
