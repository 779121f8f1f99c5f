/*
 * Hosts the crop preview for a video sticker, where the user scales and moves the first slot of
 * the editor's main track under a crop mask. show() hides captions and text, registers the back
 * handler and sizes the mask, and hide() undoes those steps. Gestures change the slot in place and
 * commit through a 16 ms throttle. confirmEdit() commits at once and reports "save", while
 * cancelEdit() restores the scale and the position saved when the mask last became visible, then
 * reports "cancel".
 */
package app.ui

import android.graphics.RectF
import be.BaseComponent
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel
import com.ss.android.vesdk.VESize
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Video2StickerPreviewComponent(
    sceneState: SceneHost,
    private val mDiContainer: DiContainer
) : BaseComponent<ShowableView, CropRatioScene, VideoCropViewStates, VideoCropActions>(sceneState),
    ShowableView, DiContainerOwner {
    // A negative mode resolves the editor through a lazy delegate, otherwise it is looked up and cached on first use
    private val mEditorInitMode = FeatureFlags52.editorInitMode
    /**
     * Filled on the first non-lazy lookup, so the engine is searched only once.
     */
    private var mCacheEditor: NLEEditor? = null
    private val mLazyEditor: Lazy<NLEEditor>? =
        if (mEditorInitMode < 0) lazy(Video2StickerEditorProvider(this@Video2StickerPreviewComponent)) else null
    private val mEditor: NLEEditor
        get() {
            if (mEditorInitMode < 0) {
                return mLazyEditor!!.value
            }
            // When there is no engine or no editor holder for its key, requireNotNull throws
            // instead of returning null, and nothing is cached.
            return mCacheEditor ?: requireNotNull(
                this.editPreviewApi
                    .getEngine()
                    ?.let {
                        NleEditorContextApi.extractEditorHolder((it.getEditorKey()))
                    }
                    ?.editor
            ).also { editor ->
                mCacheEditor = editor
            }
        }
    val editPreviewApi: Video2StickerEditPreviewComponent by DiProvider.provide(
        getDiContainer(), Video2StickerEditPreviewComponent::class.java, null
    )
    private val avListenableActivityRegistry: AVListenableActivityRegistry by DiProvider.provide(
        getDiContainer(), AVListenableActivityRegistry::class.java, null
    )
    val video2StickerModel: Video2StickerModel by DiProvider.provide(
        getDiContainer(), Video2StickerModel::class.java, null
    )
    private val previewMaskApi: Video2StickerPreviewMaskApi by DiProvider.provide(
        getDiContainer(), Video2StickerPreviewMaskApi::class.java, null
    )
    private val videoControllerApi: Video2StickerControllerApi by DiProvider.provide(
        getDiContainer(), Video2StickerControllerApi::class.java, null
    )
    /**
     * Zero means nothing has been committed yet. Otherwise it holds the time of the last commit or
     * of the one already scheduled, which may be in the future.
     */
    private var _lastEditorCommitTime = 0L
    private val textComponent: Video2StickerTextComponent by DiProvider.provide(
        getDiContainer(), Video2StickerTextComponent::class.java, null
    )
    /**
     * A new VESize is built on every read from the model's initial size, with the dimensions
     * truncated by toInt().
     */
    val mEditVideoSize: VESize
        get() = VESize(
            video2StickerModel.editVideoInfo.initializeVideoWidth.toInt(),
            video2StickerModel.editVideoInfo.initializeVideoHeight.toInt()
        )
    val mSlotTransform: Pair<Float, Float>
        get() {
            val slot = mEditor.getModel().getMainTrack().getSlotByIndex(0)
            return Pair(slot.getTransformX(), slot.getTransformY())
        }
    /**
     * Captured by updateMaskState(true) and read back by cancelEdit(); while it is null,
     * cancelling leaves the position as it is.
     */
    private var mSavedTransform: Pair<Float, Float>? = null
    val mScale: Float
        get() = mEditor.getModel().getMainTrack().getSlotByIndex(0).getScale()
    val mPreviewRect: RectF
        get() {
            val size = mEditVideoSize
            return PreviewRectUtils.getTrackSlotRect(mEditor, size.width, size.height)
        }
    private val mScope = MainScope()
    val startProvider: () -> VideoCropViewStates =
        DefaultStateProvider2()
    val stopProvider: () -> VideoCropActions = Video2StickerComponentFactory(this)
    /**
     * Registered in show() and unregistered in hide(), so it only receives events while the
     * preview is shown.
     */
    private val iEventCropRatioModeSet = BackKeyDownHandler(this)

    fun updateMaskState(visible: Boolean) {
        if (visible) {
            previewMaskApi.refreshLayout()
            // The position is captured after the mask layout refresh, and each time the mask is
            // shown again the earlier snapshot is replaced.
            mSavedTransform = mSlotTransform
        }
    }

    fun resetCrop() {
        previewMaskApi.reset()
    }

    fun updateMask(animated: Boolean, cropRatio: Float) {
        previewMaskApi.setProgressAnimated(animated, cropRatio)
    }

    fun updateVideoSeekMode(hasVerticalCrop: Boolean) {
        // Single-frame trims send no playback request at all; otherwise request 1 is sent with a
        // vertical crop and request 2 without one.
        if (video2StickerModel.videoTimeTrimData.isSingleFrame) return
        if (hasVerticalCrop) {
            videoControllerApi.postRequest(VideoControlRequest(1, false))
        } else {
            videoControllerApi.postRequest(VideoControlRequest(2, false))
        }
    }

    fun scaleSlot(factor: Float) {
        mEditor.getModel()?.getMainTrack()?.let { track ->
            val slot = track.getSlotByIndex(0)
            // The factor is relative and compounds across calls: a scale of 2.0 and a factor of
            // 1.1 give 2.2.
            slot.setScale(slot.getScale() * factor)
        }
        // The commit runs in a coroutine on the main scope, so it can happen after this method has
        // returned.
        mScope.launch { commitEditorThrottled() }
    }

    fun translateSlot(dx: Float, dy: Float, isIncremental: Boolean) {
        mEditor.getModel()?.getMainTrack()?.let { track ->
            val slot = track.getSlotByIndex(0)
            // In incremental mode the deltas are divided by the view size, so dx = 54 on a 1080 px
            // wide view adds 0.05. In the other mode they are added unchanged.
            if (isIncremental) {
                slot.setTransformX(slot.getTransformX() + dx / CropLayoutMetrics.viewWidth)
                slot.setTransformY(slot.getTransformY() + dy / CropLayoutMetrics.viewHeight)
            } else {
                slot.setTransformX(slot.getTransformX() + dx)
                slot.setTransformY(slot.getTransformY() + dy)
            }
        }
        mScope.launch { commitEditorThrottled() }
    }

    // Commits at most once every 16 ms; a call that comes sooner waits for the rest of the interval
    suspend fun commitEditorThrottled() {
        if (_lastEditorCommitTime == 0L) {
            _lastEditorCommitTime = System.currentTimeMillis()
            mEditor.commit()
            return
        }
        val now = System.currentTimeMillis()
        val elapsed = now - _lastEditorCommitTime
        // A negative value means a commit is already scheduled for a later time. This call returns
        // without committing and leaves that pending commit to run.
        if (elapsed < 0) return
        if (elapsed >= 16L) {
            _lastEditorCommitTime = now
        } else {
            // Example: the last commit was at 1000 and a call arrives at 1010, so the time 1016 is
            // stored, the call waits 6 ms and then commits. A call at 1012 would see -4 and stop.
            _lastEditorCommitTime = now + (16L - elapsed)
            delay(16L - elapsed)
        }
        mEditor.commit()
    }

    fun updateMaskScale(animated: Boolean, scale: Float) {
        previewMaskApi.setAlphaAnimated(animated, scale)
    }

    fun calcFitScale(aspectRatio: Float): Float {
        val videoW = video2StickerModel.editVideoInfo.initializeVideoWidth.toInt()
        val videoH = video2StickerModel.editVideoInfo.initializeVideoHeight.toInt()
        val viewW = CropLayoutMetrics.contentWidth
        val viewH = CropLayoutMetrics.contentHeight
        var w: Float = videoW.toFloat()
        var h: Float = videoH.toFloat()
        // Trims the video to the target ratio. A 1080x1920 video with ratio 1.0 becomes 1080x1080.
        if (w / h > aspectRatio) w = h * aspectRatio else h = w / aspectRatio
        // The side that limits the fit picks the scale. For that 1080x1080 crop in a 360 px wide
        // content area that is taller than wide, the result is 360/1080 ≈ 0.33.
        return if (viewW / viewH < w / h) viewW / w else viewH / h
    }

    override fun show() {
        CaptionVisibilityHelper.setVisibility(this.editPreviewApi, false, false, animate = false)
        if (!video2StickerModel.videoTimeTrimData.isSingleFrame) {
            videoControllerApi.postRequest(VideoControlRequest(1, true))
        }
        avListenableActivityRegistry.register(iEventCropRatioModeSet)
        textComponent.hide()
        val size = mEditVideoSize
        val ratio = PreviewRectUtils.ratioFromMode(video2StickerModel.videoCropData.cropRatioMode)
        val videoAspect = size.width.toFloat() / size.height
        // The mask bounds come from the stored crop ratio mode and the video's aspect ratio, and
        // are recomputed on every show.
        previewMaskApi.setBounds(PreviewRectUtils.calculatePreviewRect(
            ratio, videoAspect,
            CropLayoutMetrics.viewWidth, CropLayoutMetrics.viewHeight
        ))
        // The base class is shown only after captions, playback, the back handler and the mask are
        // set up. hide() calls its base first and then reverses these steps.
        super.show()
    }

    override fun hide() {
        super.hide()
        CaptionVisibilityHelper.setVisibility(this.editPreviewApi, true, false, animate = false)
        avListenableActivityRegistry.unregister(iEventCropRatioModeSet)
        textComponent.show()
    }

    fun postPlaybackState(cropState: Int, action: Boolean) {
        // Sends two commands in a fixed order: the crop state first, then the flag.
        sendCommand(CropRatioModeSetter(cropState))
        sendCommand(CropFlagSetter(action))
    }

    fun confirmEdit() {
        // Commits directly, bypassing the throttle, so the model is committed before the mask
        // takes the new crop rect.
        mEditor.commit()
        viewStates.cropRect?.let {
            previewMaskApi.setBounds(it)
        }
        val awemeId = video2StickerModel.originVideoInfo.awemeId
        val owner = video2StickerModel.originVideoInfo.userId
        // Any mode other than 1 to 4 is reported as "1:1".
        val ratioText = when (this.viewStates.currentRatioMode) {
            1 -> "1:1"
            2 -> "3:4"
            3 -> "9:16"
            4 -> "4:3"
            else -> "1:1"
        }
        CropReporter.report(awemeId, owner, ratioText, "save")
        hide()
    }

    fun cancelEdit() {
        val awemeId = video2StickerModel.originVideoInfo.awemeId
        val owner = video2StickerModel.originVideoInfo.userId
        val ratioText = when (this.viewStates.currentRatioMode) {
            1 -> "1:1"
            2 -> "3:4"
            3 -> "9:16"
            4 -> "4:3"
            else -> "1:1"
        }
        CropReporter.report(awemeId, owner, ratioText, "cancel")
        val slot = mEditor.getModel().getMainTrack().getSlotByIndex(0)
        // The scale comes back from the view state, not from the saved snapshot; only the position
        // uses mSavedTransform.
        slot.setScale(this.viewStates.scale)
        mSavedTransform?.let { transform ->
            slot.setTransformX(transform.first)
            slot.setTransformY(transform.second)
        }
        // The commit is launched before hide() but can run after it, and it waits out any throttle
        // interval that is still open.
        mScope.launch { commitEditorThrottled() }
        hide()
    }

    override fun getDiContainer(): DiContainer {
        return this.mDiContainer
    }

    companion object
}
