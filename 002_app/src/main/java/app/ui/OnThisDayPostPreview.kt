/*
 * Plays a forwarded video in a looping preview player, mixes in background music, and logs one
 * load-performance event per scene. Visibility callbacks start the load clock, prepare the engine
 * once, and resume or pause playback. PreviewEngineListener and the image listeners send their
 * results to reportLoadResult. A result that arrives before the clock starts is kept in
 * pendingResult and replayed when the scene becomes visible. onDestroyView releases the player; if
 * the clock ran and nothing was reported, it logs status 2.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.creative.model.forward.ForwardVideo
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayCardPreviewScene
import com.ss.ttvideoengine.TTVideoEngine
import kotlin.Pair
import online.lihon.tiktok.R

/**
 * Shared base for the OnThisDay post-preview scenes.
 *
 * Owns the preview player, the background music mixing and the
 * load-performance report sent once per scene.
 */
abstract class OnThisDayPostPreview : BaseMediaPreviewScene(), PreviewLifecycle, PreviewCallbacks {

    /**
     * A negative value makes the fetcher start the load clock instead of the timerStarted path.
     */
    val featureFlag: Int = FlagsModule.lazyMode
    /**
     * -1 means the load clock has not started, and reportLoadResult defers results while this
     * value is negative.
     */
    var startTime: Long = -1L
    /**
     * Set by the first logged result, so every later reportLoadResult call returns at once.
     */
    var reported = false
    /**
     * Status and error text held until the clock starts. It is not cleared after replay; only the
     * reported flag stops a second event.
     */
    var pendingResult: Pair<Int, String?>? = null
    val playerHelper: PreviewPlayer = PreviewPlayer()
    /**
     * Read once when the scene is built. When true, onActivityCreated shows the kdp view and sends
     * its clicks to the card scene.
     */
    val showKdpView: Boolean = PreviewConfig.isKdpVariant()
    var cardPreviewScene: OnThisDayCardPreviewScene? = null
    var binding: ComponentKeyT? = null
    /**
     * On the non-lazy path, this makes sure only the first visible event sets startTime.
     */
    var timerStarted = false

    // Used instead of the timerStarted flag when lazy values are enabled.
    val fetcher: LazyValue<*>? = if (featureFlag < 0) LazyFactory.create {
        startTime = System.currentTimeMillis()
    } else null

    /**
     * Set before binding is tried, so a scene without a play address never tries to prepare again.
     */
    var prepared = false

    // -- Hooks subclasses fill in -------------------------------------------

    /**
     * Hands the first play address of the forwarded video to the engine.
     * Returns false when there is nothing to play.
     */
    open fun bindPlayAddress(): Boolean {
        // Returns false if media, video or the address list is missing, or if the list is empty;
        // prepareIfNeeded then never calls prepare.
        val media: ForwardMedia? = mediaModel
        if (media != null) {
            val video: ForwardVideo? = media.video
            if (video != null) {
                val playAddressList = video.getPlayAddressList()
                if (playAddressList != null) {
                    if (playAddressList.isEmpty()) {
                        return false
                    }
                    // The first address is the URL, and its UrlKeyHelper key is the cache key. The
                    // source VID is read again from mediaModel and is null when there is no video.
                    val helper = playerHelper
                    val url = ListUtils2.first(playAddressList)
                    val cacheKey = UrlKeyHelper.cacheKey(ListUtils2.first(playAddressList))
                    val currentMedia: ForwardMedia? = mediaModel
                    val currentVideo: ForwardVideo? = currentMedia?.video
                    val sourceVid: String? = if (currentMedia != null && currentVideo != null) {
                        currentVideo.getSourceVID()
                    } else {
                        null
                    }
                    helper.engine.LJLJJLL(url, cacheKey, sourceVid)
                    return true
                }
            }
        }
        return false
    }

    /** Hook for subclasses, called with the preview engine once it is prepared. */
    open fun onEngineCreated(engine: TTVideoEngine?) {}

    /** Hook for subclasses; does nothing by default. */
    open fun onPreviewReady() {}

    // -- Shared lifecycle implementation ------------------------------------

    final override fun reportLoadResult(status: Int, errorMsg: String?) {
        // Status 1 comes from render start or a set image. Status 2 comes from a failure or from
        // onDestroyView.
        if (reported) return
        // The clock has not started yet: keep the result until the scene becomes visible.
        if (startTime < 0L) {
            pendingResult = Pair(status, errorMsg)
            return
        }
        reported = true
        // Example: startTime 1000 and a result at 1450 logs duration 450. The event always carries
        // status, error_msg, res_type and url; asset_duration is added only when getAssetDuration
        // is non-null.
        val duration = System.currentTimeMillis() - startTime
        val resType = getResType()
        val url = getUrl()
        val assetDuration = getAssetDuration()
        val ep = EventParams()
        ep.appendInt(status, "status")
        ep.appendLong(duration, "duration")
        ep.appendParam("error_msg", errorMsg)
        ep.appendParam("res_type", resType)
        ep.appendParam("url", url)
        if (assetDuration != null) {
            ep.appendInt(assetDuration, "asset_duration")
        }
        EventLogger.log("tools_performance_on_this_day_preview_post_load", ep.map)
    }

    /**
     * Pauses the engine and any mix music, then calls engine.LJJLIIIJL with 0 and null. A hide in
     * onUserVisibilityChanged repeats this same pair.
     */
    final override fun onPause() {
        super.onPause()
        playerHelper.pauseAll()
        playerHelper.engine.LJJLIIIJL(0, null)
    }

    final override fun onResume() {
        super.onResume()
        resumeIfVisible()
    }

    /**
     * isShowing true pauses playback. false resumes it, but only while the scene is visible.
     */
    override fun onStateChanged(isShowing: Boolean) {
        if (isShowing) {
            playerHelper.pauseAll()
        } else {
            resumeIfVisible()
        }
    }

    override fun onUserVisibilityChanged(visible: Boolean) {
        if (visible) {
            // The first visible event starts the load clock. In lazy mode the fetcher does this;
            // otherwise timerStarted stops later events from resetting startTime.
            if (featureFlag < 0) {
                fetcher!!.getValue()
            } else if (!timerStarted) {
                startTime = System.currentTimeMillis()
                timerStarted = true
            }
            // startTime must be set before the pending result is replayed; otherwise
            // reportLoadResult would just store it again.
            prepareIfNeeded()
            pendingResult?.let { reportLoadResult(it.first, it.second) }
            resumeIfVisible()
            return
        }
        playerHelper.pauseAll()
        playerHelper.engine.LJJLIIIJL(0, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        cardPreviewScene = containerOrNull
            ?.findScene(null, OnThisDayCardPreviewScene::class.java) as OnThisDayCardPreviewScene?
        binding = containerOrNull?.findService(ComponentKeyT::class.java, null)

        // Picks one of three strings: local media, story, or the default text, which also covers a
        // null mediaModel.
        findViewById<TextView>(R.id.tv_post_type)?.let { tv ->
            val media = mediaModel
            tv.text = if (media != null) {
                if (media.localMedia != null) {
                    requireSceneContext().getString(2131839854)
                } else if (media.isStory) {
                    requireSceneContext().getString(2131839856)
                } else {
                    requireSceneContext().getString(2131839855)
                }
            } else {
                requireSceneContext().getString(2131839855)
            }
        }

        // With coldStartData 0 the engine is prepared here; otherwise preparation waits for the
        // first visible event.
        if (coldStartData == 0) prepareIfNeeded()

        if (showKdpView) {
            bindKdpOverlay()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val helper = playerHelper
        Logger.info(PreviewTags.TAG, "${helper.engine} release")
        // Mix music is paused and stopped and the engine released before the final report. Status
        // 2 is logged only if the clock ran and no result was logged before.
        helper.pauseMixIfMusic()
        helper.getMixPlayer().stop()
        helper.engine.release()
        if (startTime > 0L) reportLoadResult(2, "")
    }

    // -- Shared player helpers used by subclasses ---------------------------

    open fun prepareIfNeeded() {
        if (prepared) return
        prepared = true
        // The engine is only prepared when a play address could be bound.
        if (bindPlayAddress()) {
            val helper = playerHelper
            Logger.info(PreviewTags.TAG, "${helper.engine} prepare ${helper.engine.LJZ()}")
            helper.engine.prepare()
            playerHelper.engine.LJJI(PreviewEngineListener(this))
        }
    }

    /** Starts or stops the mixed background music depending on the forwarded media. */
    open fun updateMusic() {
        val helper = playerHelper
        val media: ForwardMedia? = mediaModel
        val model: MusicBuzModel? = if (media != null) {
            ForwardMusicResolver.resolve(media).musicModel
        } else {
            null
        }
        // Music runs only when the resolved model is playable and enableMusicSound is set. The
        // model is kept, the listener goes to engine.LJLIIIL, and music starts now only when
        // engine.LLIIIJ() returns 1. Any other case clears musicModel, passes the listener to
        // engine.LJLZ, and stops and releases the mix player.
        if (MusicUtils.isPlayable(model) && model != null && model.enableMusicSound) {
            helper.musicModel = model
            helper.engine.LJLIIIL(helper.listener)
            if (helper.engine.LLIIIJ() == 1) {
                helper.startMusic()
            }
            return
        }
        helper.musicModel = null
        helper.engine.LJLZ(helper.listener)
        helper.getMixPlayer().stop()
        helper.getMixPlayer().release()
    }

    open fun resumeIfVisible() {
        // Keeps a scene that is not visible from playing after a resume or state change.
        if (isVisible) {
            playerHelper.playPreview()
        }
    }

    private fun bindKdpOverlay() {
        // Returns without doing anything when the layout has no kdp view.
        val kdpView = findViewById<View>(R.id.kdp) ?: return
        ViewUtils.setVisibility(0, kdpView)
        ViewUtils.bindClickListener(View.OnClickListener {
            cardPreviewScene?.onPreviewClicked()
        }, kdpView)
    }
}
