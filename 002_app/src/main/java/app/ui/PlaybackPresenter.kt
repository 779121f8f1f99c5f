/*
 * Playback panel presenter that registers one video output listener with the editor player between
 * onStart and onDestroy. It supplies a default FloatState and no-op ClipCallbacks, exposes caption
 * utterances as read-only LiveData, and keeps the VideoFrameCachePresenter its factory creates.
 * Volume changes go into state as copies.
 */
package app.ui

import com.bytedance.als.CaptionUtterancesLiveData
import com.bytedance.ies.nle.editor_jni.NLETrack

class PlaybackPresenter(parent: ParentScene, diContainer: DiContainer) :
    BaseMagicPanel<PlaybackApi, VideoFrameCachePresenter, FloatState, ClipCallbacks>(parent, diContainer, true),
    PlaybackApi {

    companion object {
        const val MAX_LEVELS = 8
    }

    /**
     * Assigned only when the factory below runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoFrameCachePresenter: VideoFrameCachePresenter

    override val diContainer = diContainer
    private val playerSeekHelper = PlayerSeekHelper(editorContext)

    private val _utterancesLiveData = CaptionUtterancesLiveData<SlotValue<Long>>(null)

    private val defaultStateFactory: () -> FloatState = { FloatState() }

    /**
     * Each trackProvider call returns a new empty NLETrack, while finish and progress do nothing.
     */
    private val clipCallbacksFactory: () -> ClipCallbacks = { ClipCallbacks({}, { NLETrack() }, {}) }

    override val utterancesLiveData: LiveData<SlotValue<Long>> get() = _utterancesLiveData

    /**
     * Lazy, so add and remove both receive the same instance and the removal matches the
     * registration.
     */
    private val videoOutputListener by lazy { VideoOutputListener2(this) }

    override fun initialStateFactory(): () -> FloatState = defaultStateFactory

    override fun callbacksFactory(): () -> ClipCallbacks = clipCallbacksFactory

    override fun videoFrameCacheFactory(): () -> VideoFrameCachePresenter = {
        VideoFrameCachePresenter(this, diContainer).also { videoFrameCachePresenter = it }
    }

    override fun onStart() {
        super.onStart()
        attachPlayerListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        detachPlayerListener()
    }

    fun setVolume(volume: Float) {
        setState { copy(volume = volume) }
    }

    // --- Player Listener Management ---

    override fun attachPlayerListener() {
        // With no editor context or player, the call is skipped and nothing is registered.
        editorContext?.player?.addVideoOutputListener(videoOutputListener)
    }

    override fun detachPlayerListener() {
        editorContext?.player?.removeVideoOutputListener(videoOutputListener)
    }
}
