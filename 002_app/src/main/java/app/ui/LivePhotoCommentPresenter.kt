/*
 * Runs the editor for a single comment image that may be a live photo. Dependencies come from the
 * DI container, and the editor session is built on the first getSession call over a reused preview
 * surface. Session, UI flags and the surface are published through LiveData, and other state
 * changes go through dispatch. Toggling the live mode rewrites the resource on the editor's main
 * track and stores the new model in the publish session, which needs initEditor to have published
 * a session first. Each cached value comes either from a lazy delegate or from a null-checked
 * field, as chosen by lazyInitMode.
 */
package app.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.view.SurfaceView
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import be.BaseComponent
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.vesdk.VEUtils
import dmt.av.video.VEPreviewParams

/**
 * Serves as its own EditorController, so each controller call on this component lands on the
 * methods below.
 */
class LivePhotoCommentPresenter(
    private val host: SceneHost,
    private val componentContext: DiContainer,
    val previewParams: VEPreviewParams,
    val detailArgs: DetailArgs,
    val pageArgs: PageArgs
) : BaseComponent<EditorController, EditArgs, DoneCallback, FinishCallback>(host), DiContainerOwner, EditorController {

    // When negative, the values below come from lazy delegates; otherwise they are cached on first use.
    private var lazyInitMode: Int = LazyInitConfig.mode

    /**
     * Backing fields for the getters when lazyInitMode is not negative. Null means "not computed
     * yet", so a getter whose source gives null tries again on every call, while the lazy
     * delegates keep a null result.
     */
    private var cachedLivePhotoSource: ApplyOwner? = null
    private var cachedPreviewSurface: SurfaceView? = null
    private var cachedLiveImageHelper: LiveImageHelper? = null
    private var cachedSingleImageData: SingleImageData? = null
    private var cachedCreativeModel: CreativeModel? = null
    private var cachedPublishSession: PublishSession2? = null
    private var cachedVideoPublishEditModel: VideoPublishEditModel? = null
    private var cachedStateLiveData: MutableLiveData<FlagEvent3>? = null
    private var cachedCreativeInfo: CreativeInfo? = null
    private var cachedSession: EditorSession3? = null
    private var cachedEditorLiveData: MutableLiveData<EditorState4>? = null

    /**
     * Written only by setCropRect and read back by getCropRect.
     */
    private var cropBounds: RectF? = null

    /**
     * Set through setContentView; requestLayoutUpdate posts onto it when present.
     */
    private var contentView: View? = null

    /**
     * Most lazily built values below read videoPublishEditModel from this store.
     */
    val commentImageEditModel: EditStore by DiProvider.provide(getDiContainer(), EditStore::class.java, null)

    /**
     * Each getter dereferences its delegate with !!, so these delegates must exist exactly when
     * lazyInitMode is negative. That requires lazyInitMode to keep the sign it had when these
     * initializers ran.
     */
    private var videoPublishEditModelLazy: Lazy<VideoPublishEditModel?>? =
        if (lazyInitMode < 0) lazy { commentImageEditModel.videoPublishEditModel } else null
    private var liveImageHelperLazy: Lazy<LiveImageHelper>? =
        if (lazyInitMode < 0) lazy { LiveImageHelper() } else null
    private var creativeModelLazy: Lazy<CreativeModel?>? =
        if (lazyInitMode < 0) lazy { commentImageEditModel.videoPublishEditModel.creativeModel } else null
    /**
     * Only the first album image is edited; an empty list gives null, which makes most image-based
     * methods return early.
     */
    private var singleImageDataLazy: Lazy<SingleImageData?>? =
        if (lazyInitMode < 0) lazy { imageModeData.imageList.getOrNull(0) } else null

    val imageModeData: ImageAlbumData by DiProvider.provide(getDiContainer(), ImageAlbumData::class.java, null)

    private var creativeInfoLazy: Lazy<CreativeInfo?>? =
        if (lazyInitMode < 0) lazy { commentImageEditModel.videoPublishEditModel.creativeInfo } else null
    private var publishSessionLazy: Lazy<PublishSession2>? =
        if (lazyInitMode < 0) lazy { PublishSession2(commentImageEditModel.videoPublishEditModel) } else null

    /**
     * Resolved lazily and nullable, so a missing provider yields a null preview surface rather
     * than a failure.
     */
    val reuseSurfaceApiComponent: PreviewSurfaceView? by DiProvider.provideLazy(getDiContainer(), PreviewSurfaceView::class.java, null)

    /**
     * Null when there is no image, because the owner needs a SingleImageData.
     */
    private var livePhotoSourceLazy: Lazy<ApplyOwner?>? =
        if (lazyInitMode < 0) lazy { getSingleImageData()?.let { ApplyOwner(it, getLiveImageHelper()) } } else null

    private val activity: Activity by DiProvider.provide(getDiContainer(), Activity::class.java, null)

    private var editorLiveDataLazy: Lazy<MutableLiveData<EditorState4>>? =
        if (lazyInitMode < 0) lazy { MutableLiveData<EditorState4>() } else null
    private var previewSurfaceLazy: Lazy<SurfaceView?>? =
        if (lazyInitMode < 0) lazy { findReusedSurfaceView() } else null

    /**
     * Filled once in onCreate with whatever surface was found, possibly null.
     */
    private val surfaceViewLiveData = MutableLiveData<SurfaceView>()

    private var sessionLazy: Lazy<EditorSession3?>? =
        if (lazyInitMode < 0) lazy { createEditSession() } else null
    private var stateLiveDataLazy: Lazy<MutableLiveData<FlagEvent3>>? =
        if (lazyInitMode < 0) lazy { MutableLiveData<FlagEvent3>() } else null

    /**
     * Each invocation builds a fresh callback bound to this component.
     */
    private val onDoneAction: () -> DoneCallback = { DoneCallback(this) }
    private val onFinishAction: () -> FinishCallback = { FinishCallback(this) }

    private fun getPreviewSurface(): SurfaceView? {
        if (lazyInitMode < 0) {
            return previewSurfaceLazy!!.value
        }
        var cached = cachedPreviewSurface
        if (cached == null) {
            cached = findReusedSurfaceView()
            cachedPreviewSurface = cached
        }
        return cached
    }

    private fun getStateLiveData(): MutableLiveData<FlagEvent3> {
        if (lazyInitMode < 0) {
            return stateLiveDataLazy!!.value
        }
        var cached = cachedStateLiveData
        if (cached == null) {
            cached = MutableLiveData<FlagEvent3>()
            cachedStateLiveData = cached
        }
        return cached
    }

    private fun getEditorLiveData(): MutableLiveData<EditorState4> {
        if (lazyInitMode < 0) {
            return editorLiveDataLazy!!.value
        }
        var cached = cachedEditorLiveData
        if (cached == null) {
            cached = MutableLiveData<EditorState4>()
            cachedEditorLiveData = cached
        }
        return cached
    }

    /**
     * Calling getSession here creates the session on first use, binding it to the preview surface
     * at that moment. The return value is ignored by onCreate.
     */
    private fun setupPublishFlags(): Int {
        LyricUrlParser.lookup = PanelLookupFunctionB(DefaultPanelLookup)
        getSession()?.cancelable = true
        return 1
    }

    private fun onContentViewAttached(view: View?) {}

    /**
     * The session is prepared before it is published, so observers of the editor LiveData receive
     * a prepared session.
     */
    private fun initEditor() {
        prepareEditSession()
        previewParams.veAudioEffectParam
        getEditorLiveData().value = getSession()
    }

    private fun prepareEditSession() {
        getSession()?.prepare()
    }

    /**
     * live_pic_cnt is fixed at 1 because this editor only handles one image.
     */
    private fun reportLiveModeClick(
        enterFrom: String,
        fromMode: LivePhotoPreviewMode?,
        toMode: LivePhotoPreviewMode?
    ) {
        val params = ParamBuilder()
        params.putEncoded("enter_from", enterFrom)
        params.putEncoded("from_mode", LivePreviewModeUtils.getModeName(fromMode, false))
        params.putEncoded("to_mode", LivePreviewModeUtils.getModeName(toMode, false))
        params.putInt(1, "live_pic_cnt")
        params.putEncoded("biz_type", "comment")
        EventTracker2.trackEvent("click_live_mode_icon", params.values)
    }

    /**
     * Points the first slot of the editor's main track at the file for the current preview mode,
     * then saves the result into the publish session.
     */
    private fun applyLivePhotoClip() {
        val img = getSingleImageData() ?: return
        val id = img.id.orEmpty()
        // The id keys both publish-session maps below, so an image without one is left untouched.
        if (id.isEmpty()) return
        val livePath = img.srcLiveInfo?.path
        val liveMode = img.srcLiveInfo?.livePhotoPreviewMode
        val isLive: Boolean
        val filePath: String
        // The live video is used only when a live path exists and the mode is LIVE_PHOTO. A live
        // path in STATIC mode falls back to the still image.
        if (StringUtils4.isNotEmpty(livePath) && liveMode == LivePhotoPreviewMode.LIVE_PHOTO) {
            isLive = true
            filePath = requireNotNull(livePath)
        } else {
            isLive = false
            filePath = img.srcImageInfo.path
        }
        // Any missing link from editor state down to the slot's AV file ends the method silently,
        // before anything is changed.
        val editorState = getEditorStateLiveData().value ?: return
        val nleExtract = extract(editorState) ?: return
        val editor = nleExtract.editor ?: return
        val model = editor.model ?: return
        val track = model.mainTrack ?: return
        val slots = track.slots ?: return
        val slot = slots.getOrNull(0) ?: return
        val audio = getAudio(slot) ?: return
        val avFile = audio.getAVFile() ?: return
        val videoFileInfo = if (isLive) VEUtils.getVideoFileInfo(filePath) else null
        // Stills, and videos whose info has no duration, get a 10000 ms default. The value is then
        // scaled by 1000, so a 3000 ms clip gives 3,000,000 for file, clip end and slot end alike.
        val durationMs = videoFileInfo?.duration?.toLong() ?: 10000L
        val resType = ImageResizeHelper.getResType(filePath)
        avFile.setResourceFile(filePath)
        avFile.setResourceType(resType)
        // && binds tighter than ||, so audio is off when the flag is on and the file is an image,
        // or whenever any live path exists, even in STATIC mode. Otherwise audio is on only if the
        // file has at least one audio track.
        avFile.setHasAudio(if (FeatureFlags59.enabled && resType == NLEResType.IMAGE || StringUtils4.isNotEmpty(livePath)) false else !VEUtils.getAudioFileInfoForAllTracks(filePath).isNullOrEmpty())
        val finalDuration = durationMs * 1000L
        avFile.setDuration(finalDuration)
        audio.setTimeClipEnd(finalDuration)
        slot.setEndTime(finalDuration)
        // The commit comes before the frame refresh so the preview shows the new resource.
        editor.commit()
        getEditorStateLiveData().value?.refreshCurrentFrame()
        // The clone is taken after the commit so the stored copy carries the new durations. If the
        // cast fails, the editor keeps the change but the publish session is not updated.
        val cloned = NLEModel.dynamicCast(editor.model.deepClone()) ?: return
        val publishSession = getPublishSession()
        val storedModel = editor.store()
        // Two copies are kept per image id: the stored form inside the creative model's image map
        // and a live clone in editModels. The clone also travels with the clip event.
        publishSession.editModel?.creativeModel?.imageEditModel?.map?.put(id, storedModel)
        getPublishSession().editModels[id] = cloned
        val clipEvent = ClipRunnable(cloned)
        dispatch { copy(clipEvent = clipEvent) }
    }

    /**
     * Each call builds a new session over a fresh CreativeInfo path and the current preview
     * surface, which may be null. getSession is what caches it.
     */
    fun createEditSession(): EditorSession3 {
        return EditorSession3(
            ServiceLocator5.get().getPathComponent().pathAdapter.createPath(CreativeInfo()),
            EditEntrySource2.COMMENT_IMAGE_EDIT,
            UploadType.UPLOAD_OTHER,
            true,
            getPreviewSurface()
        )
    }

    fun setCropRect(rect: Rect?) {
        cropBounds = if (rect != null) RectF(rect) else null
    }

    override fun setAudioEnabled(enabled: Boolean) {
        dispatch { copy(audioEnabled = enabled) }
    }

    override fun getContentView(): View? {
        return contentView
    }

    override fun getOnDoneAction(): () -> DoneCallback {
        return onDoneAction
    }

    override fun getOnFinishAction(): () -> FinishCallback {
        return onFinishAction
    }

    override fun getCropRect(): RectF? {
        return cropBounds
    }

    fun getCreativeInfo(): CreativeInfo? {
        if (lazyInitMode < 0) {
            return creativeInfoLazy!!.value
        }
        var cached = cachedCreativeInfo
        if (cached == null) {
            cached = commentImageEditModel.videoPublishEditModel.creativeInfo
            cachedCreativeInfo = cached
        }
        return cached
    }

    fun getCreativeModel(): CreativeModel? {
        if (lazyInitMode < 0) {
            return creativeModelLazy!!.value
        }
        var cached = cachedCreativeModel
        if (cached == null) {
            cached = commentImageEditModel.videoPublishEditModel.creativeModel
            cachedCreativeModel = cached
        }
        return cached
    }

    /**
     * The four flags are packed into one event, so observers always see them updated together.
     */
    override fun updateUiState(isEditable: Boolean, isVisible: Boolean, isLocked: Boolean, isCoverMissing: Boolean) {
        getStateLiveData().value = FlagEvent3(isEditable, isVisible, isLocked, isCoverMissing)
    }

    /**
     * In cache mode, every call that finds no session builds one, including the calls in
     * onDestroy.
     */
    override fun getSession(): EditorSession3? {
        if (lazyInitMode < 0) {
            return sessionLazy!!.value
        }
        var cached = cachedSession
        if (cached == null) {
            cached = createEditSession()
            cachedSession = cached
        }
        return cached
    }

    fun getSingleImageData(): SingleImageData? {
        if (lazyInitMode < 0) {
            return singleImageDataLazy!!.value
        }
        var cached = cachedSingleImageData
        if (cached == null) {
            cached = imageModeData.imageList.getOrNull(0)
            cachedSingleImageData = cached
        }
        return cached
    }

    fun getLiveImageHelper(): LiveImageHelper {
        if (lazyInitMode < 0) {
            return liveImageHelperLazy!!.value
        }
        var cached = cachedLiveImageHelper
        if (cached == null) {
            cached = LiveImageHelper()
            cachedLiveImageHelper = cached
        }
        return cached
    }

    override fun getDiContainer(): DiContainer {
        return componentContext
    }

    /**
     * With a content view, the update is posted so it runs after work already queued on that view.
     * Without one, it is dispatched at once.
     */
    override fun requestLayoutUpdate() {
        val view = contentView
        if (view != null) {
            HandlerHook.viewPost(view, Runnable { dispatch { copy(contentReady = true) } })
            return
        }
        dispatch { copy(contentReady = true) }
    }

    fun getLivePhotoSource(): ApplyOwner? {
        if (lazyInitMode < 0) {
            return livePhotoSourceLazy!!.value
        }
        var cached = cachedLivePhotoSource
        if (cached == null) {
            val img = getSingleImageData()
            cached = img?.let { ApplyOwner(it, getLiveImageHelper()) }
            cachedLivePhotoSource = cached
        }
        return cached
    }

    fun findReusedSurfaceView(): SurfaceView? {
        return reuseSurfaceApiComponent?.provideSurfaceView()
    }

    fun setSurfaceView(view: SurfaceView?) {}

    override fun getUiStateLiveData(): LiveData<FlagEvent3> {
        return getStateLiveData()
    }

    /**
     * A null bitmap is ignored and the previous cover stays in state.
     */
    override fun onCoverBitmapReady(bitmap: Bitmap?) {
        if (bitmap != null) {
            dispatch { copy(coverBitmap = bitmap) }
        }
    }

    override fun getSurfaceViewLiveData(): LiveData<SurfaceView> {
        return surfaceViewLiveData
    }

    /**
     * Order matters here: the session is created and flagged cancelable first, then prepared and
     * published, and only then is the surface exposed.
     */
    override fun onCreate() {
        super.onCreate()
        setupPublishFlags()
        initEditor()
        surfaceViewLiveData.value = getPreviewSurface()
    }

    /**
     * Playback stops before the surface is detached, and resources are released last.
     */
    override fun onDestroy() {
        super.onDestroy()
        getSession()?.stop()
        getSession()?.updateSurfaceView(null)
        getSession()?.releaseResource()
    }

    fun getVideoPublishEditModel(): VideoPublishEditModel? {
        if (lazyInitMode < 0) {
            return videoPublishEditModelLazy!!.value
        }
        var cached = cachedVideoPublishEditModel
        if (cached == null) {
            cached = commentImageEditModel.videoPublishEditModel
            cachedVideoPublishEditModel = cached
        }
        return cached
    }

    fun getPublishSession(): PublishSession2 {
        if (lazyInitMode < 0) {
            return publishSessionLazy!!.value
        }
        var cached = cachedPublishSession
        if (cached == null) {
            cached = PublishSession2(commentImageEditModel.videoPublishEditModel)
            cachedPublishSession = cached
        }
        return cached
    }

    fun setContentView(view: View?) {
        contentView = view
    }

    override fun getEditorStateLiveData(): LiveData<EditorState4> {
        return getEditorLiveData()
    }

    /**
     * Only LIVE_PHOTO and STATIC swap with each other. Any other mode stays as it is and is not
     * reported, but the dispatch, edit-list toggle and clip below still run.
     */
    override fun toggleLivePhotoMode() {
        val img = getSingleImageData() ?: return
        val liveInfo = img.srcLiveInfo ?: return
        val current = liveInfo.livePhotoPreviewMode ?: return
        val target = when (current) {
            LivePhotoPreviewMode.LIVE_PHOTO -> LivePhotoPreviewMode.STATIC
            LivePhotoPreviewMode.STATIC -> LivePhotoPreviewMode.LIVE_PHOTO
            else -> current
        }
        target.let { mode ->
            img.srcLiveInfo?.livePhotoPreviewMode = mode
            if (current != mode) {
                reportLiveModeClick("content_detail_page", current, mode)
                // "static" is recorded for STATIC and "live_once" for every other resulting mode.
                commentImageEditModel.photoMobParams.updateSubPhotoType(if (mode == LivePhotoPreviewMode.STATIC) "static" else "live_once")
            }
            dispatch { copy(livePhotoPreviewMode = mode) }
            // The LivePreviewMode marker flips on each call: the first toggle adds it, and a
            // second removes it from both lists. Returning to the starting mode therefore clears
            // the mark.
            val contains = commentImageEditModel.editList.contains("LivePreviewMode")
            when (contains) {
                false -> EditListHelper.addEdit(commentImageEditModel, "LivePreviewMode")
                true -> {
                    val store = commentImageEditModel
                    store.editList.remove("LivePreviewMode")
                    store.sessionEditList.remove("LivePreviewMode")
                }
            }
            // Runs after the mode is written to srcLiveInfo, so the clip picks its file from the
            // new mode.
            applyLivePhotoClip()
        }
    }
}
