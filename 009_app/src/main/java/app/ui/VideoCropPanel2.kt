/*
 * Runs the video trim panel for a sticker. It keeps the trim start and end in the shared
 * Video2StickerModel, sends playback requests to the injected timeline controller, and turns
 * progress values into visibility events for an overlay. show and hide replace the view state
 * through reducers. onCreate attaches observers for the preview state and for visibility.
 * onDestroy cancels the coroutine scope and removes any pending task. Entrance and confirm clicks
 * are logged with the video id and the author id.
 */
package app.ui

import be.BaseComponent
import com.ss.android.ugc.aweme.base.SafeHandler
import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel
import com.ss.android.vesdk.VEEditor

class VideoCropPanel2(
    sceneHost: SceneHost,
    override val diContainer: DiContainer
) : BaseComponent<
    ControlPanel2,
    VideoTrimScene,
    Video2StickerBottomBarViewState,
    Video2StickerBottomBarActions
>(sceneHost), ControlPanel2, DiContainerOwner {

    // The factory cancels this scope in onDestroy.
    private val coroutineScope = CoroutineScopeFactory.create()

    // updateOverlayVisibility writes this event source, and VisibilityObserver reads it after
    // onCreate.
    private val observeVisibility = EventLiveData2<Boolean>()

    // posted on reload() and removed on enableGestures()
    var pendingTask: Runnable? = null

    private val cropApi by DiInjector.inject(diContainer, ShowableView::class.java, null)

    val editPreviewAPi: EditPreviewApi2 by DiInjector.inject(diContainer, EditPreviewApi2::class.java, null)

    private val textStickerApi by DiInjector.inject(diContainer, TextStickerPanel4::class.java, null)

    val video2StickerModel: Video2StickerModel by DiInjector.inject(diContainer, Video2StickerModel::class.java, null)

    // internal api to control the video player
    private val videoControllerApi by DiInjector.inject(diContainer, TimelineListener3::class.java, null)

    // pendingTask is posted and removed through this same handler.
    private val handler = SafeHandler(this)

    private val coreIntent = InitialStateProvider()

    private val editContent = HandlerSetFactory(this)

    override fun getObserveVisibility(): EventLiveData2<Boolean> = observeVisibility

    fun getOriginFilePath(): String = video2StickerModel.originVideoInfo.filePath

    /**
     * start time of the trim range
     */
    fun setStartTime(startTime: Long) {
        // This writes straight into the shared model, which applyTrim reads later, so set the
        // times before calling applyTrim.
        video2StickerModel.videoTimeTrimData.startTime = startTime
    }

    /**
     * end time of the trim range
     */
    fun setEndTime(endTime: Long) {
        video2StickerModel.videoTimeTrimData.endTime = endTime
    }

    override fun reload() {
        // When pendingTask is null, reload does nothing.
        pendingTask?.let {
            handler.post(it)
        }
    }

    override fun enableGestures() {
        pendingTask?.let {
            // onDestroy also calls this, so a queued task is removed during teardown.
            handler.removeCallbacks(it)
        }
    }

    override fun show() {
        super.show()
        setState(EnableFlagReducer())
    }

    override val cropContentProvider: Function0<Video2StickerBottomBarViewState> =
        coreIntent

    override fun hide() {
        setState(StateResetReducer2())
    }

    override val editContentProvider: Function0<Video2StickerBottomBarActions> =
        editContent

    private fun updateOverlayVisibility(progress: Float) {
        // Only changes are emitted. At 0.1, when the value is false or unset, it becomes true. At
        // 0.2, when it is true, it becomes false. Further values on the same side of 0.105 emit
        // nothing.
        if (progress <= 0.105f && observeVisibility.LJI() != true) {
            observeVisibility.setValue(true)
        } else if (progress > 0.105f && observeVisibility.LJI() == true) {
            observeVisibility.setValue(false)
        }
    }

    fun onProgressChanged(progress: Float) {
        // The duration text is updated first, then the overlay is toggled for the same progress.
        setState(TrimDurationTextReducer(progress, this))
        updateOverlayVisibility(progress)
    }

    fun dispatchAction(action: PlaybackRequest2) {
        videoControllerApi.handleAction(action)
    }

    fun applyTrim(editorState: EditorState4) {
        // Long.toInt keeps only the low 32 bits, so times outside Int range change on the way in.
        editorState.setTrimRange(
            video2StickerModel.videoTimeTrimData.startTime.toInt(),
            video2StickerModel.videoTimeTrimData.endTime.toInt()
        )
        editorState.setTrimListener(TrimCallbackListener(this))
    }

    fun seekToFrame(frame: Long) {
        // The single-frame flag is set before either playback request is sent.
        video2StickerModel.videoTimeTrimData.isSingleFrame = true
        // Two requests go out in order: first one built with code 2, then a seek to the frame in
        // last-seek mode.
        dispatchAction(PlaybackRequest2(2, false))
        dispatchAction(
            PlaybackRequest2(
                frame,
                VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek,
                null
            )
        )
    }

    fun reportEntranceClick() {
        // The preview controls are hidden before the crop view is shown.
        editPreviewAPi.updateVisibility(false, false)
        cropApi.show()
        val awemeId = video2StickerModel.originVideoInfo.awemeId
        val authorId = video2StickerModel.originVideoInfo.userId
        val eventParams = EventParamsBuilder()
        eventParams.append("enter_from", "create_video_sticker")
        eventParams.append("enter_method", "click_button")
        eventParams.append("group_id", awemeId)
        eventParams.append("author_id", authorId)
        EventLogger.logEvent("crop_video_sticker_entrance", eventParams.map)
    }

    fun reportConfirmClick() {
        // With no text stickers, the method returns before any visibility change or report.
        if (!textStickerApi.hasStickers()) {
            return
        }

        editPreviewAPi.updateVisibility(false, false, false)

        val awemeId = video2StickerModel.originVideoInfo.awemeId
        val authorId = video2StickerModel.originVideoInfo.userId
        VideoStickerTracker.reportCropClick("click_button", awemeId, authorId)
    }

    override fun onCreate() {
        super.onCreate()
        // Both observers are bound to this component as their lifecycle owner.
        editPreviewAPi.stateLiveData().observe(this, TrimResultObserver(this))
        observeVisibility.LIZ(this, VisibilityObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scope is cancelled first, then enableGestures removes any queued pendingTask.
        CoroutineScopeFactory.cancel(coroutineScope, null)
        enableGestures()
    }

    companion object
}
