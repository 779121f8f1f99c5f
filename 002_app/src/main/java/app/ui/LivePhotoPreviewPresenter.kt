/*
 * Presenter that drives the live-photo preview of one album image: it reads that image's preview
 * mode from the edit model, shows or hides its UI, and asks the pager controller to toggle or
 * refresh playback. Until setTabIndex runs, imageIndex is 0, so play and refreshPreview act on the
 * first image. Each show path goes through resetPlayback, which drops the pending task, clears
 * ready and reattaches a player listener that sets ready again once playback reports progress.
 */
package app.ui

import be.BaseComponent
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class LivePhotoPreviewPresenter(
    val parentScene: ParentScene,
    val creativeInfo: CreativeInfo,
    private val controller: ImagePreviewPagerAdapter,
    override val diContainer: DiContainer
) : BaseComponent<PreviewController, PreviewView, PreviewViewModel, CreativeEditUi>(parentScene), PreviewController,
    DiContainerOwner {

    override val tabHolder: NlePreviewPlayer
        get() = previewPlayer

    val previewPlayer = NlePreviewPlayer(parentScene.mView.context, creativeInfo)

    val model: VideoPublishEditModel by DI.inject(diContainer, VideoPublishEditModel::class.java, null)

    override val viewModelFactory: () -> PreviewViewModel = { PreviewViewModel() }

    override val uiFactory: () -> CreativeEditUi = { CreativeEditUi(this) }

    var ready = false
    private var imageIndex = 0
    private var pendingTask: Runnable? = null

    /**
     * Visibility and playback state change only when the controller accepts the play request.
     */
    override fun play() {
        if (controller.handlePlayback(true)) {
            if (getPreviewMode(model, imageIndex) == LivePhotoPreviewMode.LIVE_PHOTO) {
                show()
            } else {
                hide()
            }
            resetPlayback()
        }
    }

    override fun setTabIndex(index: Int) {
        imageIndex = index

        applyPreviewMode(getPreviewMode(model, imageIndex))
        // LOOP counts as live here, but only LIVE_PHOTO shows the UI, so a LOOP image is refreshed
        // with the UI hidden.
        if (isLiveImage(model, imageIndex)) {
            refreshPreview(false)
        } else {
            hide()
        }
    }

    fun refreshPreview(shouldPlay: Boolean) {
        resetPlayback()

        if (getPreviewMode(model, imageIndex) == LivePhotoPreviewMode.LIVE_PHOTO) {
            show()
        } else {
            hide()
        }
        controller.refreshItem(imageIndex, shouldPlay)
    }

    private fun applyPreviewMode(mode: LivePhotoPreviewMode) {
        setState { copy(previewMode = mode) }
    }

    private fun resetPlayback() {
        val task = pendingTask
        if (task != null) {
            HandlerHook.viewRemoveCallbacks(parentScene.mView, task)
        }
        pendingTask = null
        ready = false

        // attachListener replaces the player's previous forwarder, so only the newest
        // LivePhotoPlayerListener receives events.
        previewPlayer.attachListener(LivePhotoPlayerListener(this))
            .observeOn(SchedulerProvider.io())
            .subscribe({ ready = true }, ErrorConsumer.DEFAULT)
    }

    override fun pause() {
        controller.handlePlayback(false)
    }

    /**
     * Missing album data, image list or live info, or an out-of-range index, all fall back to
     * STATIC.
     */
    fun getPreviewMode(editModel: VideoPublishEditModel, index: Int): LivePhotoPreviewMode {
        return editModel.imageAlbumData?.imageList?.getOrNull(index)?.srcLiveInfo?.livePhotoPreviewMode
            ?: LivePhotoPreviewMode.STATIC
    }

    private fun isLiveImage(editModel: VideoPublishEditModel, index: Int): Boolean {
        val modes = listOf(LivePhotoPreviewMode.LIVE_PHOTO, LivePhotoPreviewMode.LOOP)
        val mode = editModel.imageAlbumData?.imageList?.getOrNull(index)?.srcLiveInfo?.livePhotoPreviewMode
        return modes.contains(mode)
    }
}
