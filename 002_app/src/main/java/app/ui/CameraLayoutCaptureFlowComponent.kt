/*
 * Drives the camera's multi-cell layout capture mode. It switches the camera, render and record
 * sizes into the layout configuration and back, and manages the media placed in the layout's
 * cells. applyCameraSettings saves the current camera, record and render settings into the
 * previous* fields before applying layout sizes. restoreCameraSettings writes those values back
 * and clears them, so the two calls are meant to run in that order. Cell actions (copy, delete,
 * restart, upload) check the layout state component first, change the workspace, then announce the
 * change on the media, delete or reset streams.
 */
package app.ui

import Y.ObjectAdapter295
import Y.ObserverAdapter190
import Y.ObserverAdapter219
import Y.CallbackConsumer2

import android.app.Activity
import android.os.Bundle

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.music.model.getMusicId
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import com.ss.android.ugc.gamora.recorder.layout.model.LayoutItemMedia
import com.ss.android.vesdk.VEException
import com.ss.android.vesdk.VESize

import java.util.ArrayList

import kotlin.jvm.internal.AwS396S0200000_31_I1
import kotlin.jvm.internal.AwS534S0100000_31_I1

import rxutil.DisposableUtils

import cameraapi.CameraApiComponent

import panel.core.StickerApiComponent

class CameraLayoutCaptureFlowComponent(override val diContainer: DiContainer) : BaseComponent(), CaptureFlowComponent,
    DiContainerOwner {
    
    companion object
    
    /**
     * Cached model, used only when lazyMode is zero or above; getCameraModel fills it on its first
     * call and reuses it afterwards.
     */
    private var cameraModel: CameraModel? = null
    
    // Below zero the camera model comes from a Lazy holder, otherwise it is cached in [cameraModel].
    private var lazyMode: Int = LazyInitConfig.mode
    
    /**
     * Settings saved by applyCameraSettings and written back by restoreCameraSettings; null means
     * nothing is saved. While they are set, they also cap the sizes that updateCameraSettings and
     * updateVideoRecordSettings apply.
     */
    private var previousCameraSize: VESize? = null
    private var previousVideoSize: VESize? = null
    private var previousRenderSize: VESize? = null
    /**
     * Mp4 recording flag from before layout mode, restored together with previousVideoSize.
     */
    private var previousEnableRecordingMp4: Boolean = false
    
    val recordControlApi: RecordControlApi by DiInjections.inject(diContainer, RecordControlApi::class.java, null)
    
    val stickerApi: StickerApiComponent by DiInjections.inject(diContainer, StickerApiComponent::class.java, null)
    
    /**
     * Read straight from the container when the component is constructed, unlike the delegated
     * properties around it.
     */
    private val shortVideoContext: ShortVideoContext = diContainer.get(ShortVideoContext::class.java, null)
    
    val lighteningControlProgressComponent: LifecycleHost by DiInjections.inject(diContainer, LifecycleHost::class.java, null)
    
    val planCUIApiComponent: ShortVideoComponentApi by DiInjections.inject(diContainer, ShortVideoComponentApi::class.java, null)
    
    val cameraApiComponent: CameraApiComponent by DiInjections.inject(diContainer, CameraApiComponent::class.java, null)
    
    val countDownComponent: PanelAssemType by DiInjections.inject(diContainer, PanelAssemType::class.java, null)
    
    val chooseMusicComponent: AudioSession2 by DiInjections.inject(diContainer, AudioSession2::class.java, null)
    
    val layoutStateComponent: CameraLayoutApi by DiInjections.inject(diContainer, CameraLayoutApi::class.java, null)
    
    val layoutWorkspaceComponent: GridTaskResult by DiInjections.inject(diContainer, GridTaskResult::class.java, null)
    
    private val layoutNLEComponent: CameraLayoutNLEComponent by DiInjections.inject(diContainer, CameraLayoutNLEComponent::class.java, null)
    
    /**
     * The component serves as its own API object.
     */
    override val apiComponent: CaptureFlowComponent = this
    
    private val disposables = DisposableBag()
    
    /**
     * Each subject stays private and only its wrapping stream is exposed; copyMedia, deleteMedia
     * and clearMedias are where this class emits on them.
     */
    private val layoutMediaSubject = EventSubject<List<LayoutItemMedia>>()
    
    override val layoutMediaObservable: EventStream<List<LayoutItemMedia>> = SubjectStream(layoutMediaSubject)
    
    private val deleteSubject = EventSubject<Int>()
    
    override val deleteObservable: EventStream<Int> = SubjectStream(deleteSubject)
    
    private val resetSubject = EventSubject<Unit>()
    
    override val resetObservable: EventStream<Unit> = SubjectStream(resetSubject)
    
    /**
     * Each Lazy is created on first access through the typed getters below, which cast its value
     * to the expected type.
     */
    private val captureStateLazy = lazy(AwS534S0100000_31_I1(this, 308))
    private val captureControllerLazy = lazy(AwS534S0100000_31_I1(this, 306))
    private val uploadStateLazy = lazy(AwS534S0100000_31_I1(this, 307))
    /**
     * Only built when lazyMode is below zero at construction; getCameraModel reads it with a
     * non-null assertion on that same condition.
     */
    private var cameraModelLazy = if (lazyMode < 0) lazy(AwS534S0100000_31_I1(this, 304)) else null
    
    /**
     * Replaced by the render fit mode saved in applyCameraSettings and used again when
     * restoreCameraSettings puts the old render size back.
     */
    private var scaleMode: ScaleMode = ScaleMode.SCALE_MODE_CENTER_INSIDE
    
    private val captureState: CameraLayoutRecordPresenter
        get() = captureStateLazy.value as CameraLayoutRecordPresenter
    
    val captureController: CameraLayoutRecordController
        get() = captureControllerLazy.value as CameraLayoutRecordController
    
    private val uploadState: UploadStateComponent
        get() = uploadStateLazy.value as UploadStateComponent
    
    /**
     * Either branch returns one shared model: the Lazy holder keeps its value, and the other
     * branch stores the new model in cameraModel.
     */
    fun getCameraModel(): CameraModel {
        if (lazyMode < 0) {
            return cameraModelLazy!!.value as CameraModel
        }
        return cameraModel ?: CameraModel(shortVideoContext).also { cameraModel = it }
    }
    
    /**
     * Rounds each side up to the next multiple of 4 and leaves sides that already are multiples
     * alone. For example, 721x1280 becomes 724x1280: 721 / 4 * 4 + 4 = 724.
     */
    private fun roundSizeTo4(size: VESize): VESize {
        return if (size.width % 4 == 0 && size.height % 4 == 0) {
            size
        } else {
            VESize(
                if (size.width % 4 == 0) size.width else size.width / 4 * 4 + 4,
                if (size.height % 4 == 0) size.height else size.height / 4 * 4 + 4
            )
        }
    }
    
    /**
     * A null size is skipped, so the camera keeps its current size.
     */
    private fun setCameraSize(size: VESize?) {
        size?.let {
            cameraApiComponent.cameraControl().getCameraController().setCameraSize(size)
        }
    }
    
    /**
     * Compares only the shorter side of each size, so orientation does not matter. 1080x1920
     * against 1280x720 compares 1080 with 720 and returns true. If either size is null the result
     * is false.
     */
    private fun isLargerThan(size: VESize?, other: VESize?): Boolean {
        if (size == null || other == null) {
            return false
        }
        return Math.min(size.width, size.height) > Math.min(other.width, other.height)
    }
    
    /**
     * Unlike setCameraSize, this passes a null size on to the render settings update.
     */
    private fun setRenderSize(size: VESize?, scaleMode: ScaleMode) {
        cameraApiComponent.cameraControl().getMediaController().updateRenderSettings(AwS396S0200000_31_I1(size, scaleMode, 49))
    }
    
    /**
     * Sets the mp4 flag on the record config and in the record settings together;
     * applyCameraSettings reads the config flag back when it saves state.
     */
    private fun updateRecordSettings(width: Int, height: Int, recordMp4: Boolean) {
        cameraApiComponent.recordConfig().enableRecordingMp4 = recordMp4
        cameraApiComponent.cameraControl().getMediaController().setRecordSettings(CameraLayoutRecordSettings(width, height, recordMp4))
    }
    
    /**
     * Chooses the record width by cell count: four or more cells use the 46 width and fewer use
     * the 123 width, with the height resolved from the width. The size is then cropped to the
     * preview dimensions, rounded to multiples of 4 and applied with mp4 recording on.
     */
    private fun updateVideoRecordSettings(
        cellCount: Int,
        cameraPreviewWidth: Int,
        cameraPreviewHeight: Int
    ) {
        val videoSize = if (cellCount >= 4) {
            VESize(LayoutCameraConfig.get().recordWidth46, CompileResolution.resolveHeight(LayoutCameraConfig.get().recordWidth46))
        } else {
            VESize(LayoutCameraConfig.get().recordWidth123, CompileResolution.resolveHeight(LayoutCameraConfig.get().recordWidth123))
        }
        
        // A size whose shorter side exceeds the saved record size is replaced by the saved size,
        // so layout recording never goes above the resolution in use before layout mode.
        val videoSizeCheck = if (isLargerThan(videoSize, previousVideoSize)) {
            previousVideoSize ?: return
        } else {
            videoSize
        }
        
        // The crop is computed from the preview width and height before the multiple-of-4
        // rounding.
        val croppedSize: VESize? = roundSizeTo4(CameraLogger.cropSize(videoSizeCheck, cameraPreviewWidth, cameraPreviewHeight))
        if (croppedSize != null) {
            CameraLogger.info(
                "CameraLayoutCaptureFlowComponent",
                "update video record settings: videoSize=$videoSizeCheck croppedSize=$croppedSize cameraPreviewWidth=$cameraPreviewWidth cameraPreviewHeight=$cameraPreviewHeight"
            )
            updateRecordSettings(croppedSize.width, croppedSize.height, true)
        }
    }
    
    /**
     * Picks camera and render sizes from the 46 config for four or more cells, otherwise from the
     * 123 config. A missing layout arrives here as 0 and takes the 123 branch.
     */
    fun updateCameraSettings(cellCount: Int) {
        var cameraSize: VESize?
        var renderSize: VESize?
        
        if (cellCount >= 4) {
            cameraSize = VESize(
                LayoutCameraConfig.get().cameraWidth46,
                CompileResolution.resolveHeight(LayoutCameraConfig.get().cameraWidth46)
            )
            renderSize = VESize(
                LayoutCameraConfig.get().cameraPreviewWidth46,
                CompileResolution.resolveHeight(LayoutCameraConfig.get().cameraPreviewWidth46)
            )
        } else {
            cameraSize = VESize(
                LayoutCameraConfig.get().cameraWidth123,
                CompileResolution.resolveHeight(LayoutCameraConfig.get().cameraWidth123)
            )
            renderSize = VESize(
                LayoutCameraConfig.get().cameraPreviewWidth123,
                CompileResolution.resolveHeight(LayoutCameraConfig.get().cameraPreviewWidth123)
            )
        }
        
        // A size whose shorter side is larger than the saved one becomes null: setCameraSize then
        // leaves the camera unchanged, and setRenderSize receives the null.
        if (isLargerThan(cameraSize, previousCameraSize)) {
            cameraSize = null
        }
        if (isLargerThan(renderSize, previousRenderSize)) {
            renderSize = null
        }
        
        CameraLogger.info("CameraLayoutCaptureFlowComponent", "update camera settings: cameraSize=$cameraSize, renderSize=$renderSize")
        
        setCameraSize(cameraSize)
        // Layout mode always renders with center crop; the saved scaleMode is only used when
        // restoring.
        setRenderSize(renderSize, ScaleMode.SCALE_MODE_CENTER_CROP)
    }
    
    /**
     * One invoker object is shared by the music-selected, music-cleared and layout-state
     * observers, so all three trigger the same action.
     */
    private fun observeEvents() {
        val speedChangeInvoker = AwS534S0100000_31_I1(this, 305)
        
        chooseMusicComponent.musicSelectedEvents().observe(this, ObjectAdapter295(this, speedChangeInvoker, 1))
        chooseMusicComponent.musicClearedEvents().observe(this, ObjectAdapter295(this, speedChangeInvoker, 2))
        
        layoutStateComponent.stateData().observe(this, ObserverAdapter219(speedChangeInvoker, 31))
    }
    
    private fun observeUploadState() {
        // Created once and captured by the observer, so the holder keeps its value across state
        // emissions.
        val lastState = ValueHolder<Any?>()
        
        layoutStateComponent.stateData().observe(this, ObserverAdapter190(this, lastState, 1))
    }
    
    /**
     * The order matters: current settings are saved before updateCameraSettings changes them, and
     * the saved sizes then serve as caps for the new ones.
     */
    override fun applyCameraSettings() {
        val cameraSize = cameraApiComponent.cameraControl().getCameraController().getCameraSize()
        // Stored as portrait (shorter side first), whatever the orientation the controller
        // reports.
        previousCameraSize = VESize(
            Math.min(cameraSize.width, cameraSize.height),
            Math.max(cameraSize.width, cameraSize.height)
        )
        
        val videoSize = cameraApiComponent.recordControl().getMediaController().getRecordSettings().videoRes
        previousVideoSize = VESize(videoSize.width, videoSize.height)
        
        previousEnableRecordingMp4 = cameraApiComponent.recordConfig().enableRecordingMp4
        
        val renderSize = cameraApiComponent.recordControl().getMediaController().getRenderSettings().renderSize
        previousRenderSize = VESize(renderSize.width, renderSize.height)
        
        scaleMode = cameraApiComponent.cameraControl().getMediaController().getRenderSettings().fitMode
        
        val layout = layoutStateComponent.currentLayout()
        // With no current layout the cell count is 0, which selects the 123 sizes.
        updateCameraSettings(layout?.cellCount ?: 0)
        
        // Setting this flag makes onPause pause the controller while layout settings are active.
        captureController.isRecordingPaused = true
        
        val state = captureState
        state.isPrepared = true
        state.recorder.setListener(state)
        // Uses the same lazy-or-cached choice as getCameraModel, but on the presenter's own
        // lazyMode and countDown fields.
        val countDown = if (state.lazyMode < 0) {
            state.countDownLazy.value as PanelAssemType
        } else {
            state.countDown ?: state.countDownFactory.invoke().also { state.countDown = it }
        }
        countDown.addListener(state)
        
        // Called last, after sizes, listeners and the prepared flag are in place.
        layoutStateComponent.onSettingsApplied()
    }
    
    /**
     * Undoes applyCameraSettings step by step and clears each saved value, so a second call finds
     * nothing saved to restore.
     */
    override fun restoreCameraSettings() {
        CameraLogger.info("CameraLayoutCaptureFlowComponent", "turnOffLayout, restore settings")
        
        setCameraSize(previousCameraSize)
        previousCameraSize = null
        
        // Record settings are only restored if a video size was saved, and use the saved mp4 flag.
        previousVideoSize?.let {
            updateRecordSettings(it.width, it.height, previousEnableRecordingMp4)
            previousVideoSize = null
        }
        
        setRenderSize(previousRenderSize, scaleMode)
        previousRenderSize = null
        
        val state = captureState
        // The listener is removed before the reset, then the countdown listener, then the prepared
        // flag, mirroring the setup order in applyCameraSettings.
        state.recorder.setListener(null)
        state.recorder.reset(true, true)
        val countDown = if (state.lazyMode < 0) {
            state.countDownLazy.value as PanelAssemType
        } else {
            state.countDown ?: state.countDownFactory.invoke().also { state.countDown = it }
        }
        countDown.removeListener(state)
        state.isPrepared = false
        
        captureController.apply {
            val mediaController = cameraApi().recordControl().getMediaController()
            val recorderId = mediaController.getActiveTrackIndex()
            // A negative index means no active track, so no reset is done.
            if (recorderId >= 0) mediaController.resetTrack(recorderId, 1, 1, 0)
            isRecordingPaused = false
        }
        
        // True also resets the workspace, unlike restartCapture, which passes false.
        clearMedias(true)
    }
    
    /**
     * Only runs while layout mode is active. It rewinds by the number of filled cells, which
     * empties them all, then clears media without the full reset.
     */
    override fun restartCapture() {
        if (!layoutStateComponent.isActive()) {
            CameraLogger.warn("CameraLayoutCaptureFlowComponent", "attempt to start over in an invalid state")
            return
        }
        
        layoutStateComponent.rewind(layoutStateComponent.filledCount())
        clearMedias(false)
    }
    
    override fun copyMedia(index: Int) {
        CameraLogger.info("CameraLayoutCaptureFlowComponent", "copyMedia: $index")
        
        if (!layoutStateComponent.isActive() || layoutStateComponent.isLocked()) {
            CameraLogger.warn("CameraLayoutCaptureFlowComponent", "attempt to copy media in an invalid state")
            return
        }
        
        // An index outside the media list returns without logging, before beginAdding runs.
        layoutWorkspaceComponent.medias().getOrNull(index) ?: return
        
        layoutStateComponent.beginAdding()
        
        val copyMedia = layoutWorkspaceComponent.copyMedia(index)
        // Emits a one-item list holding only the copied media.
        layoutMediaSubject.onNext(listOf(copyMedia))
    }
    
    /**
     * Unlike copyMedia and startUpload, deletion is not blocked by the locked state.
     */
    override fun deleteMedia(index: Int) {
        CameraLogger.info("CameraLayoutCaptureFlowComponent", "deleteMedia: $index")
        
        if (!layoutStateComponent.isActive()) {
            CameraLogger.warn("CameraLayoutCaptureFlowComponent", "attempt to delete media in an invalid state")
            return
        }
        
        layoutWorkspaceComponent.medias().getOrNull(index) ?: return
        
        // Rewinds the layout by one cell before removing the media at the index, then reports that
        // index on the delete stream.
        layoutStateComponent.rewind(1)
        layoutWorkspaceComponent.deleteMedia(index)
        
        deleteSubject.onNext(index)
    }
    
    /**
     * Every subscription below observes on the main thread and goes into disposables, which
     * onDestroy disposes.
     */
    fun bindCaptureState(presenter: CameraLayoutRecordPresenter) {
        presenter.recordStartEvents.observeOn(SchedulerProvider.mainThread()).subscribe(CallbackConsumer2(this, 37))
            .let { DisposableUtils.add(disposables, it) }
        
        presenter.recordStopEvents.observeOn(SchedulerProvider.mainThread()).subscribe(CallbackConsumer2(this, 38))
            .let { DisposableUtils.add(disposables, it) }
        
        presenter.segmentAddEvents.observeOn(SchedulerProvider.mainThread()).subscribe(CallbackConsumer2(this, 39))
            .let { DisposableUtils.add(disposables, it) }
        
        presenter.segmentDeleteEvents.observeOn(SchedulerProvider.mainThread()).subscribe(CallbackConsumer2(this, 40))
            .let { DisposableUtils.add(disposables, it) }
        
        presenter.progressEvents.observeOn(SchedulerProvider.mainThread()).subscribe(CallbackConsumer2(this, 41))
            .let { DisposableUtils.add(disposables, it) }
        
        presenter.completeEvents.observeOn(SchedulerProvider.mainThread()).subscribe(CallbackConsumer2(this, 42))
            .let { DisposableUtils.add(disposables, it) }
    }
    
    fun bindControllerState(controller: CameraLayoutRecordController) {
        controller.mediaAddEvents.observeOn(SchedulerProvider.mainThread()).subscribe(CallbackConsumer2(this, 43))
            .let { DisposableUtils.add(disposables, it) }
        
        controller.mediaRemoveEvents.observeOn(SchedulerProvider.mainThread()).subscribe(CallbackConsumer2(this, 44))
            .let { DisposableUtils.add(disposables, it) }
        
        controller.playbackEvents.observeOn(SchedulerProvider.mainThread()).subscribe(CallbackConsumer2(this, 45))
            .let { DisposableUtils.add(disposables, it) }
    }
    
    /**
     * Subscribes to upload results on the main thread; the subscription is disposed with the
     * others in onDestroy.
     */
    fun bindUploadState(uploadState: UploadStateComponent) {
        val uploadCount = uploadState.uploadResultEvents
        uploadCount.observeOn(SchedulerProvider.mainThread()).subscribe(CallbackConsumer2(this, 46))
            .let { DisposableUtils.add(disposables, it) }
    }
    
    /**
     * The isReset flag is passed as both workspace clear arguments. The record and its segments
     * are cleared next.
     */
    fun clearMedias(isReset: Boolean) {
        CameraLogger.info("CameraLayoutCaptureFlowComponent", "clearMedias")
        layoutWorkspaceComponent.clearMedias(isReset, isReset)
        recordControlApi.clearRecord(false, false, true)
        // A VEException from clearing segments is only logged, so the reset event below is still
        // emitted.
        try {
            cameraApiComponent.recordControl().getMediaController().clearSegments()
        } catch (e: VEException) {
            CameraLogger.warn("CameraLayoutCaptureFlowComponent", "clearMedias: exception=$e")
        }
        resetSubject.onNext(Unit)
    }
    
    /**
     * Record settings depend on the preview size, so they are updated here rather than in
     * applyCameraSettings.
     */
    override fun onCameraPreviewSizeReady(width: Int, height: Int) {
        CameraLogger.info("CameraLayoutCaptureFlowComponent", "onCameraPreviewSizeReady: $width x $height")
        val layout = layoutStateComponent.currentLayout()
        updateVideoRecordSettings(layout?.cellCount ?: 0, width, height)
    }
    
    /**
     * Opens the album picker to fill the layout's empty cells. It returns early when the layout is
     * inactive or locked, or when there is no current layout.
     */
    override fun startUpload(force: Boolean, enterAlbum: Boolean) {
        if (!layoutStateComponent.isActive() || layoutStateComponent.isLocked()) {
            CameraLogger.warn("CameraLayoutCaptureFlowComponent", "attempt to upload media in an invalid state")
            return
        }
        
        val layout = layoutStateComponent.currentLayout() ?: return
        val cellCount = layout.cellCount
        layoutStateComponent.beginAdding()
        
        // Picks as many items as there are empty cells, e.g. 4 cells with 1 filled allows 3; force
        // lowers this to 1 and turns on single-select mode.
        var maxMediaCount = cellCount - layoutStateComponent.filledCount()
        CameraLogger.info("CameraLayoutCaptureFlowComponent", "startUpload: max upload count: $maxMediaCount")
        val state = uploadState
        if (force) {
            maxMediaCount = 1
        }
        
        val nleModel: NLEModel? = layoutNLEComponent.currentModel()
        
        // Copied into a new list before it is placed in the extras bundle.
        val medias = ArrayList(layoutWorkspaceComponent.medias())
        
        ShortVideoContextValidator.validate(state.shortVideoContext)
        val context = state.shortVideoContext
        val bundle = Bundle()
        bundle.putBoolean("from_privacy_upload_btn_click", enterAlbum)
        BundleHelper.putParcelable(bundle, "key_short_video_context", context)
        bundle.putInt("key_photo_select_max_count", maxMediaCount)
        bundle.putInt("key_photo_select_min_count", 1)
        bundle.putInt("key_video_select_max_count", maxMediaCount)
        bundle.putInt("key_video_select_min_count", 1)
        bundle.putLong("invoke_uploadpage_time", System.currentTimeMillis())
        BundleHelper.putString("shoot_way", context.shootWay, bundle)
        bundle.putBoolean("Key_enable_single_select_mode", force)
        
        val extraInfo = Bundle()
        BundleHelper.putParcelableArrayList(extraInfo, "key_layout_filled_medias", medias)
        if (nleModel != null) {
            // Passes the model duration divided by 1000, and only when a model exists.
            extraInfo.putLong("key_layout_max_upload_duration", nleModel.duration / 1000)
        }
        // Kept on the upload state even when null.
        state.nleModel = nleModel
        if (nleModel != null) {
            AutoCutTelemetry.mark(2)
            val editor = NLEEditor()
            editor.setModel(nleModel)
            editor.commit()
            editor.done()
            // The model is loaded into a new editor, committed and stored as JSON in the extras.
            BundleHelper.putString("key_layout_nle_model_json", editor.store(), extraInfo)
        }
        BundleHelper.putBundle(bundle, extraInfo, "key_pass_through_extra_info")
        bundle.putInt("key_choose_scene", 55)
        // The same value 1025 is passed below as both code arguments of the album open call.
        bundle.putInt("key_choose_request_code", 1025)
        
        val musicId = context.creativeModel.musicBuzModel?.music?.let { getMusicId(it) }
        BundleHelper.putString("music_id", musicId, bundle)
        CreativeInfoHelper.putInto(bundle, context.creativeInfo)
        
        val trackParams = UploadTracker.paramsOf(state.shortVideoContext)
        trackParams.enterFrom = UploadEnterFrom.VIDEO_SHOOT_PAGE.value
        trackParams.entrance = UploadEntrance.LAYOUT_CELL.value
        UploadTracker.report(trackParams)
        
        // The album opens on the upload state's host; the helper call after it runs once the album
        // is opened.
        AlbumRouter.get().open(state.host, bundle, 1025, 1025)
        
        val activity: Activity = diContainer.get(HostActivity::class.java, null)
        LayoutUploadHelper.onAlbumOpened(activity, shortVideoContext, diContainer, null, force)
    }
    
    /**
     * Reading this calls getCameraModel, and any max duration above 60000 is set down to 60000 on
     * the context before the value is returned.
     */
    override val maxDuration: Long
        get() = with(getCameraModel()) {
            if (shortVideoContext.cameraComponentModel.mMaxDuration > 60000L) {
                shortVideoContext.setMaxDuration(60000L)
            }
            
            shortVideoContext.cameraComponentModel.mMaxDuration
        }
    
    override fun onCreate() {
        super.onCreate()
        CameraLogger.info("CameraLayoutCaptureFlowComponent", "onCreate")
        // Both observer setups run once, when the component is created.
        observeEvents()
        observeUploadState()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        // Workspace media is cleared on destroy only while this experiment flag is on.
        if (LayoutExperiment.clearMediasOnDestroy.value) {
            layoutWorkspaceComponent.clearMedias(true, false)
        }
    }
    
    override fun onPause() {
        super.onPause()
        val controller = captureController
        // Pausing only happens while the flag set in applyCameraSettings is still true.
        if (controller.isRecordingPaused) {
            controller.pause()
        }
        val state = captureState
        // The presenter gets a pause event only if applyCameraSettings prepared it and
        // restoreCameraSettings has not yet unprepared it.
        if (state.isPrepared) {
            state.pauseEvents.onNext(Unit)
        }
    }
}
