/*
 * Wraps an editor session as a preview player: the session is created on first access with a
 * workspace path built from the creative info, and play, pause, position, duration and release
 * forward to it. playByModel refills the session's model from one album image, then posts a
 * PlayByModelTask that binds textureView to the container and prepares playback. attachListener
 * registers a PlaybackForwarder and returns an event source fed through a shared holder.
 */
package app.ui

import android.content.Context
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.INLEPurePlayer
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData

class NlePreviewPlayer(context: Context, private val creativeInfo: CreativeInfo) : PreviewPlayer {

    private var sessionCache: EditorSession? = null

    /**
     * Forwarder last registered by attachListener, kept so the next call or PlayByModelTask can
     * remove it from the player API.
     */
    var playerListener: PlaybackForwarder? = null

    // Below zero the session is created through a lazy delegate, otherwise it is cached on first access
    private val lazyMode = LazyConfig.MODE

    val textureView = TextureView(context)

    private val sessionLazy: Lazy<EditorSession>? = if (lazyMode < 0) lazy {
        EditorSessionFactory.create(
            PathBuilder.build(
                ServiceLocator.get().infraService().pathService, creativeInfo,
                DraftBizType.VE_PREVIEW_WORKSPACE
            )
        )
    } else null

    val session: EditorSession
        get() {
            if (lazyMode < 0) {
                return sessionLazy!!.value
            }
            var cached = sessionCache
            if (cached == null) {
                cached = EditorSessionFactory.create(
                    PathBuilder.build(
                        ServiceLocator.get().infraService().pathService, creativeInfo,
                        DraftBizType.VE_PREVIEW_WORKSPACE
                    )
                )
                sessionCache = cached
            }
            return cached
        }

    /**
     * play and pause do nothing when any link of the wrapper chain is null, whereas the position
     * and duration getters throw.
     */
    override fun play() {
        session.editorWrapper?.session?.playerApi?.play()
    }

    override fun pause() {
        session.editorWrapper?.session?.playerApi?.pause()
    }

    override fun getCurrentPosition(): Long {
        return session.editorWrapper!!.session!!.playerApi!!.getCurrentPosition()
    }

    override fun getDuration(): Long {
        return session.editorWrapper!!.session!!.playerApi!!.getDuration()
    }

    override fun release() {
        session.cancel()
        session.destroy()
    }

    override fun playByModel(
        image: SingleImageData,
        albumData: ImageAlbumData,
        creativeModel: CreativeModel,
        bgContainer: FrameLayout,
        realRatio: Float,
        previewType: LivePhotoPreviewMode,
        loopPlayEnable: Boolean,
        resumeOnDone: Boolean,
        onFinished: () -> Unit
    ) {
        val session = session
        // The session is cleared and given a fresh empty model before PlayByModelBuilder fills it
        // from the image, album and edit map.
        session.clear()
        session.setModel(NLEModel())
        PlayByModelBuilder.build(
            image, albumData, creativeModel,
            Config(
                rootPath = PathBuilder.build(
                    ServiceLocator.get().infraService().pathService, creativeInfo,
                    DraftBizType.VE_PREVIEW_WORKSPACE
                ),
                imageEditMap = creativeModel.imageEditModel.map
            ),
            session, true
        )?.let { (xmlPath, imageCount, audioCount) ->
            Triple(xmlPath, imageCount, audioCount)
        }

        // Hidden here; the posted task sets the container VISIBLE again only if its parent is a
        // View.
        if (resumeOnDone) {
            ViewUtils.setVisibility(View.GONE, bgContainer)
        }
        // The task runs later through a view post, so binding and sizing happen after this method
        // returns.
        HandlerHook.viewPost(
            bgContainer, PlayByModelTask(
                this,
                bgContainer,
                loopPlayEnable,
                previewType,
                realRatio,
                onFinished,
                resumeOnDone
            )
        )
    }

    /**
     * Each call removes the previous forwarder before adding the new one; every link down to
     * playerApi must be non-null or this throws.
     */
    fun attachListener(listener: INLEPurePlayer.INLEPurePlayerInfoListener): PlayerEventSource<Any> {
        val emitterHolder = ValueHolder<Any>()
        val current = playerListener
        if (current != null) {
            session.editorWrapper!!.session!!.playerApi!!.removePlayerInfoListener(current)
        }
        val forwarder = PlaybackForwarder(this, emitterHolder, listener)
        playerListener = forwarder
        session.editorWrapper!!.session!!.playerApi!!.addPlayerInfoListener(forwarder)
        return PlayerEventSource(emitterHolder)
    }
}
