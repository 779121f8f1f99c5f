/*
 * Drives a collage panel: decides whether it may open, builds editor models from collage templates
 * and writes the resulting collage or AI cover image back into preview and thumbnails. Entry runs
 * enterCollage, checkLivePhotoNotice, then showPanel, which refreshes innerImages and either
 * replays an existing collage or dispatches an image count. applyCollageTemplateTracks submits
 * masked tracks to the player; onImageSelected and insertAiCover persist results. Editor, player,
 * controller and layout are fetched lazily, via VeLazy holders or nullable fields per
 * lazyCacheMode. hide, releaseTimerAndDialog and onDestroy tear down the shared delayed dialog,
 * progress timer and crop job.
 */
package app.ui

import android.os.CountDownTimer
import be.BaseComponent
import com.bytedance.als.MutableLiveState
import com.bytedance.als.extensions.postDelayedOnLifecycle
import com.bytedance.ies.cutsame.util.Size
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLESegmentMask
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.ImageVideoSharedModel
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageInnerImageInfo
import com.ss.android.ugc.aweme.experiment.AIGCSafetyDecouplingExp
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.vesdk.VEEditor
import kotlin.text.b0
import mob.AiCoverMob

/**
 * Presenter behind the collage panel; it implements CollageApi for other edit components and
 * resolves its dependencies from diContainer.
 */
open class CollagePresenter(
    private val sceneHost: SceneHost,
    override val diContainer: DiContainer,
) : BaseComponent<CollageApi, BaseFragment2<EditSessionState, CellRefreshCallbacks>, EditSessionState, CellRefreshCallbacks>(sceneHost),
    CollageApi,
    DiContainerOwner {

    // Negative values switch the editor, player, controller and layout caches to lazy holders
    private val lazyCacheMode: Int = LazyCacheConfig.mode

    /**
     * Manual caches used only when lazyCacheMode is not negative; a null lookup result is not
     * remembered, so the next getter call looks it up again.
     */
    private var cachedEditor: NLEEditor? = null
    private var cachedPlayer: EditorState4? = null
    private var cachedCollageController: ImageCollageComponent? = null
    private var collageLayout: CollageLayout? = null
    private var isEditing = false
    /**
     * Set by enterCollage from its forceCollage argument and cleared by hide and onDestroy; read
     * by isForceCollageMode and resolveMobSource.
     */
    private var isForceCollage = false
    /**
     * Image selected in the preview when the panel was entered; a non-null collageInfo on it means
     * an existing collage is being edited rather than a new one created.
     */
    private var currentImageData: SingleImageData? = null
    private var callback: ApplyOwner? = null
    private var collageJob: CancellableTask? = null
    private var loadingDialog: LoadingDialog4? = null
    private var progressTimer: CountDownTimer? = null
    /**
     * Guards showLimitToast; it is set once and never cleared in this class, so the toast appears
     * at most once per presenter.
     */
    private var limitToastShown = false

    /**
     * Backs showingState; starts null, and exit sets it to false.
     */
    private val isShowingState = MutableLiveState<Boolean>(null)
    override val showingState: ValueHolder3<Boolean> = isShowingState
    override val fragmentFactoryProperty: () -> BaseFragment2<EditSessionState, CellRefreshCallbacks> = {
        CollageFragment2(callbacks = this)
    }
    val model: VideoPublishEditModel by diContainer.instance()
    val imageAlbumData: ImageAlbumData by diContainer.instance()

    /**
     * Images offered to the collage, in the order built by refreshImageList or set through
     * setInnerImages.
     */
    private var innerImages: List<CollageInnerImageInfo> = emptyList()
    /**
     * Per image id overrides for the source info used by refreshImageList; hide resets it to
     * empty.
     */
    private var imageSources: Map<String, SrcImageInfo> = emptyMap()

    // ---- Per-page scope ----
    private val scope = CoroutineScopeFactory.createScope(
        ContextCombiner.combine(SupervisorJobFactory.newSupervisorJob(), DispatcherHolder.pageDispatcher)
    )

    // ---- Business components ----
    private val imageProgressApi: ImageProgressApi by diContainer.instance()
    val editPreviewApi: ImageEditPreviewApi by diContainer.instance()
    val isolateClipEditApi: ImageIsolateClipEditApi by diContainer.instance()
    /**
     * Optional dependency, so every thumbnail call below goes through a safe call and is skipped
     * when it is absent.
     */
    val imageEditThumbnailApi: ImageEditThumbnailApi? by diContainer.optionalInstance()

    /**
     * Each lazy holder exists only when lazyCacheMode is negative; the getters use !! on them
     * under the same check, so the field initializers and getters must keep the same condition.
     */
    private val lazyCollageController: VeLazy<CollageController>? =
        if (lazyCacheMode < 0) VeLazyFactory.lazyOf { ImageCollageComponent(diContainer) } else null
    private val lazyEditor: VeLazy<NLEEditor?>? =
        if (lazyCacheMode < 0) VeLazyFactory.lazyOf {
            editPreviewApi.getPreviewSession()?.let { NleExtractor.getSession(it.getPlayer()) }?.editor
        } else null
    private val lazyPlayerHolder: VeLazy<EditorState4?>? =
        if (lazyCacheMode < 0) VeLazyFactory.lazyOf { editPreviewApi.getPreviewSession()?.getPlayer() } else null
    private val lazyPreviewHelper: VeLazy<CollageLayout>? =
        if (lazyCacheMode < 0) VeLazyFactory.lazyOf { CollageLayout(Size(CanvasSize.width, CanvasSize.height)) } else null

    companion object

    /**
     * Builds a non-cancelable loading dialog whose text comes from a string resource of the scene
     * context.
     */
    private fun createLoadingDialog(): LoadingDialog4 {
        return LoadingDialog4(sceneHost.requireSceneContext()).apply {
            setLoadingText(sceneHost.requireSceneContext().getString(2131837802))
            setCancelable(false)
        }
    }

    /**
     * True when at least two album images belong to the model's collage id, as judged by
     * isSameCollage.
     */
    private fun hasMultipleMatchingImages(): Boolean {
        val collageId = CollageImageMapper.getCollageId(model)
        return imageAlbumData.imageList.count { imageData ->
            CollageImageMapper.isSameCollage(imageData, collageId)
        } >= 2
    }

    private fun showLimitToast() {
        if (limitToastShown) return
        limitToastShown = true
        val sceneContext = sceneHost.sceneContext
        val builder = CreativeToastBuilder().apply {
            isCenterToast(false)
            messageRes(2131821425)
            acrossActivities(false)
        }
        CreativeToast.showToast(sceneContext, 6020, builder)
    }

    /**
     * Blank creation id, missing service or missing source all yield false; the finally block
     * releases the source even when checkReady throws.
     */
    private fun isAiCoverReady(): Boolean {
        val creationId = model.creativeModel.creativeInfo.creationId
            .takeIf { it.isNotBlank() } ?: return false
        val service = AiCoverServiceHolder.getService() ?: return false
        val source = service.getSource(model, creationId) ?: return false
        return try {
            source.checkReady()
        } finally {
            service.release(model, creationId)
        }
    }

    /**
     * Reuses an existing dialog and timer or creates them, then shows both after 500 ms bound to
     * the lifecycle. The posted block reads the fields when it runs, so if releaseTimerAndDialog
     * nulls them within those 500 ms nothing is shown.
     */
    private fun showLoadingDelayed() {
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog()
        }
        if (progressTimer == null) {
            buildProgressTimer()
        }
        postDelayedOnLifecycle(500L) {
            loadingDialog?.show()
            progressTimer?.start()
        }
    }

    /**
     * Returns the enter state plus whether the limit toast is needed, which requires AI cover
     * enabled, at least one collage candidate image and entry being allowed.
     */
    private fun resolveEnterState(): Pair<EnterState, Boolean> {
        val aiCoverEnabled = FeatureFlags105.isAiCoverEnabled()
        val enterState = CollageImageMapper.getEnterState(model, aiCoverEnabled)
        val needLimitToast = FeatureFlags105.isAiCoverEnabled() && hasAnyCollageImage() && enterState.enableEnter
        return enterState to needLimitToast
    }

    /**
     * Each call fetches the editor again, so a null editor skips both commit and done.
     */
    private fun commitAndDoneEditor() {
        getEditor()?.commit()
        getEditor()?.done()
    }

    /**
     * Replays an existing collage; needs current image collage info, a non-empty track id stored
     * under its id in imageEditModel.map and a non-empty image list, and returns silently
     * otherwise.
     */
    private fun applyCollageTemplate() {
        val sd = currentImageData ?: return
        val collageInfo = sd.collageInfo ?: return
        val trackId = model.creativeModel.imageEditModel.map[collageInfo.id] ?: return
        if (trackId.isEmpty()) return
        if (collageInfo.collageImageList.isEmpty()) return
        // Restores the saved track state, prepares and seeks to the start before reading the
        // model, so the tracks collected below belong to the restored collage.
        getPlayerEditor()?.restoreState(trackId)
        getPlayerEditor()?.prepare()
        getPlayerEditor()?.seek(0, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek)
        getPlayerEditor()?.let { player ->
            NleExtractor.getModel(player)?.let { nleModel ->
                val meta = collageInfo.collageIntParam
                val tracks = TrackCollector.collectTracks(nleModel)
                val data = collageInfo.collageImageList
                dispatchCollageAction(CollageAction(meta, data, tracks))
            }
        }
    }

    /**
     * Marks the panel hidden, restores the clip panel, runs hide (which also releases the dialog
     * and cancels the crop job), turns flipping off, refreshes the preview and resets the panel
     * state to idle.
     */
    private fun exit() {
        isShowingState.setValue(false)
        ClipPanelHelper.restore(isolateClipEditApi.getEditParams())
        hide()
        isolateClipEditApi.setFlipEnabled(false)
        editPreviewApi.refreshPreviewState(true, false)
        isEditing = false
        editPreviewApi.getPanelState().setValue(PanelStates.idle())
    }

    /**
     * Returns the shared CollageLayout for the fixed canvas size, created on first use either by
     * the lazy holder or into collageLayout.
     */
    private fun getPreviewHelper(): CollageLayout {
        if (lazyCacheMode < 0) {
            return lazyPreviewHelper!!.getValue()
        }
        var layout = collageLayout
        if (layout == null) {
            layout = CollageLayout(Size(CanvasSize.width, CanvasSize.height))
            collageLayout = layout
        }
        return layout
    }

    /**
     * The AI cover flag selects between two notice text resources.
     */
    private fun getNoticeMessageRes(): Int {
        return if (FeatureFlags105.isAiCoverEnabled()) {
            2131821428
        } else {
            2131830355
        }
    }

    /**
     * Like hasMultipleMatchingImages but uses isCollageCandidate, stops at the first hit and
     * returns false when the model has no collage id.
     */
    private fun hasAnyCollageImage(): Boolean {
        val collageId = CollageImageMapper.getCollageId(model) ?: return false
        imageAlbumData.imageList.forEach { imageData ->
            if (CollageImageMapper.isCollageCandidate(imageData, collageId)) {
                return true
            }
        }
        return false
    }

    /**
     * Sends the current innerImages size into panel state through CountAction.reduce.
     */
    private fun dispatchImageCount() {
        dispatchCountAction(CountAction(innerImages.size))
    }

    /**
     * Story collages force collage mode unless the named boolean setting turns it off; the setting
     * defaults to true.
     */
    private fun isAiCoverStoryEnabled(): Boolean {
        return CollageImageMapper.isStoryCollage(model)
            && SettingsManager2.getInstance().getBooleanValue(
                31744,
                "tt_photo_text_ai_cover_story_collage_control_fix",
                true,
                true,
            )
    }

    override fun stateFactory(): () -> EditSessionState {
        return { EditSessionState() }
    }

    override fun cellFactory(): () -> CellRefreshCallbacks {
        return { EditSessionCell() }
    }

    fun getCallback(): ApplyOwner? {
        return callback
    }

    /**
     * The controller confirms first, then the edit params view is made visible again.
     */
    fun onCollageConfirm() {
        getCollageController().confirm()
        ViewUtils.setVisibility(0, isolateClipEditApi.getEditParams())
    }

    fun onCloseClick() {
        exit()
    }

    /**
     * Cancels and drops the progress timer and dismisses the dialog, untracking it from
     * DialogLeakGuard; the nulled fields make showLoadingDelayed build fresh ones next time, and a
     * repeat call with nothing pending does nothing.
     */
    fun releaseTimerAndDialog() {
        progressTimer?.cancel()
        progressTimer = null
        loadingDialog?.let { dialog ->
            dialog.dismiss()
            DialogLeakGuard.untrack(dialog)
        }
        loadingDialog = null
    }

    /**
     * Uses the first AI cover image, preferring the model's album data over the injected one, and
     * points aiCoverInfo.insertIndex, the preview index and the thumbnail selection at it; nothing
     * changes when no image is an AI cover.
     */
    fun syncAiCoverIndex() {
        val albumData = model.imageAlbumData ?: imageAlbumData
        val index = albumData.imageList.indexOfFirst { it.isAICover }
        if (index >= 0) {
            albumData.aiCoverInfo?.let { aiCoverInfo ->
                albumData.aiCoverInfo = aiCoverInfo.copy(insertIndex = index)
            }
            editPreviewApi.setPreviewIndex(index)
            imageEditThumbnailApi?.selectThumbnail(index)
        }
    }

    /**
     * Besides hiding, cancels any crop job started by runAfterCropCheck and drops source overrides
     * and the force flag so the next entry starts fresh.
     */
    override fun hide() {
        super.hide()
        releaseTimerAndDialog()
        collageJob?.cancel(null)
        imageSources = emptyMap()
        isForceCollage = false
    }

    fun getCurrentImageData(): SingleImageData? {
        return currentImageData
    }

    override fun isShowing(): Boolean {
        return super.isShowing()
    }

    /**
     * Resolves the editor from the preview session's player; without lazy caching a null result is
     * retried on the next call.
     */
    fun getEditor(): NLEEditor? {
        if (lazyCacheMode < 0) {
            return lazyEditor!!.getValue()
        }
        var editor = cachedEditor
        if (editor == null) {
            editor = editPreviewApi.getPreviewSession()
                ?.let { NleExtractor.getSession(it.getPlayer()) }
                ?.editor
            cachedEditor = editor
        }
        return editor
    }

    /**
     * Collage mode is forced either by the enterCollage argument or by the story collage setting.
     */
    fun isForceCollageMode(): Boolean {
        return isForceCollage || isAiCoverStoryEnabled()
    }

    /**
     * Cancels the whole scope so no crop job keeps running after the presenter is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseTimerAndDialog()
        CoroutineScopeFactory.cancelScope(scope, null)
        isForceCollage = false
    }

    fun getInnerImages(): List<CollageInnerImageInfo> {
        return innerImages
    }

    /**
     * Rebuilds innerImages from album images sharing the model's collage id, walking the list
     * circularly from the current preview index. Example: 4 images and preview index 2 visit
     * indices 2, 3, 0, 1; a negative index starts at 0. When no image matches, the current
     * collage's image list is used, else an empty list.
     */
    open fun refreshImageList() {
        val imageList = imageAlbumData.imageList
        if (imageList.isNullOrEmpty()) {
            return
        }
        var preview = imageAlbumData.currentPreviewIndex
        val collageId = CollageImageMapper.getCollageId(model)
        // An override from imageSources for the image id wins over the image's own source info.
        val toInner: (SingleImageData) -> CollageInnerImageInfo = { data ->
            CollageInnerImageInfo(srcImageInfo = imageSources[data.id] ?: data.srcImageInfo)
        }
        // Collect images of the current collage group, starting from the previewed one
        val sorted: List<CollageInnerImageInfo> = if (imageList.isEmpty()) {
            emptyList()
        } else {
            val result = ArrayList<CollageInnerImageInfo>(imageList.size)
            if (preview < 0) {
                preview = 0
            }
            val size = imageList.size
            for (i in 0 until size) {
                val imageData = imageList[preview % size]
                if (CollageImageMapper.isSameCollage(imageData, collageId)) {
                    result.add(toInner(imageData))
                }
                preview++
            }
            result
        }
        innerImages = sorted.ifEmpty { currentImageData?.collageInfo?.collageImageList ?: emptyList() }
    }

    /**
     * Points aiCoverInfo at the given index and clears the selected cover and its confirmation;
     * then, when a creation id, service and source exist, binds the model to the source and
     * releases it.
     */
    private fun updateAiCoverInfo(trackId: Int) {
        val original = model.imageAlbumData?.aiCoverInfo ?: return
        model.imageAlbumData?.aiCoverInfo = original.copy(
            insertIndex = trackId,
            selectedCoverId = null,
            isConfirmed = false,
        )
        val creationId = model.creativeModel.creativeInfo.creationId
            .takeIf { it.isNotBlank() } ?: return
        val service = AiCoverServiceHolder.getService() ?: return
        val source = service.getSource(model, creationId) ?: return
        source.bindModel(model)
        service.release(model, creationId)
    }

    /**
     * Forced or story collage and editing an existing collage give collage; ai_photo_cover needs
     * AI cover on, at least two matching images and a source that is not ready. Example: flag on,
     * three matching images, source not ready and no collage info give ai_photo_cover.
     */
    private fun resolveMobSource(forceCollage: Boolean): String {
        return if (forceCollage || isAiCoverStoryEnabled()) {
            "collage"
        } else if (currentImageData?.collageInfo != null) {
            "collage"
        } else if (FeatureFlags105.isAiCoverEnabled()
            && hasMultipleMatchingImages()
            && !isAiCoverReady()) {
            "ai_photo_cover"
        } else {
            "collage"
        }
    }

    /**
     * Both dispatchers fold an action into panel state through updateState and the action's
     * reduce.
     */
    private fun dispatchCollageAction(action: CollageAction) {
        updateState { state -> action.reduce(state) }
    }

    private fun dispatchCountAction(action: CountAction) {
        updateState { state -> action.reduce(state) }
    }

    /**
     * Runs function at once unless the model is a story collage whose same-collage images include
     * cropped ones; those are prepared in scope behind the delayed loading dialog first. A new
     * call cancels the previous job, so only the latest request proceeds.
     */
    fun runAfterCropCheck(function: () -> Unit) {
        if (!CollageImageMapper.isStoryCollage(model)) {
            function.invoke()
            return
        }
        val imageList = imageAlbumData.imageList
        if (imageList.isNullOrEmpty()) {
            function.invoke()
            return
        }
        val collageId = CollageImageMapper.getCollageId(model)
        val cropImgList = imageList.filter { imageData ->
            CollageImageMapper.isSameCollage(imageData, collageId) && imageData.editImageInfo.cropData != null
        }
        if (cropImgList.isEmpty()) {
            function.invoke()
            return
        }
        showLoadingDelayed()
        collageJob?.cancel(null)
        collageJob = CoroutineLauncher.launch(scope) {
            CropImageLoader.prepare(cropImgList)
            // Releasing before the callback means that if preparation finishes within 500 ms the
            // posted show finds null fields and the dialog never appears.
            releaseTimerAndDialog()
            function.invoke()
        }
    }

    /**
     * Only the change_style tag yields a result: takes the first AI cover image that is not a
     * collage, needs its non-blank id and cover info, and returns the first cover whose non-blank
     * subTaskId passes b0.LJJIJIIJI against that id and the underscore-wrapped subTaskId; null
     * otherwise.
     */
    fun findAiCoverSubTaskId(resultTag: String): String? {
        if (resultTag != "change_style") {
            return null
        }
        val selected = imageAlbumData.imageList.firstOrNull { imageData ->
            imageData.isAICover && imageData.collageInfo == null
        } ?: return null
        val selectedId = selected.id?.takeIf { it.isNotBlank() } ?: return null
        val aiCoverInfo = imageAlbumData.aiCoverInfo ?: return null
        return aiCoverInfo.covers?.firstOrNull { item ->
            item.subTaskId.isNotBlank() && b0.LJJIJIIJI(selectedId, "_${item.subTaskId}_", false)
        }?.subTaskId
    }

    /**
     * Grabs the current preview frame at canvas width as the clip cover before the image changes,
     * then updates current data and the image list on the main thread.
     */
    fun onImageCropped(data: SingleImageData) {
        val bitmap = getPlayerEditor()?.getCurrDisplayImage(CanvasSize.width)
        isolateClipEditApi.setCover(true, bitmap)
        MainThreadRunner.runOnMain {
            setCurrentImageData(data)
            refreshImageList()
        }
    }

    fun setCurrentImageData(data: SingleImageData?) {
        currentImageData = data
    }

    fun setInnerImages(list: List<CollageInnerImageInfo>) {
        innerImages = list
    }

    fun setCallback(callback: ApplyOwner?) {
        this.callback = callback
    }

    /**
     * Changes only the first slot: its video segment gets a new AV file of length 10000 * 1000L
     * (10,000,000) and an existing stencil mask is refit to the new image. A cell without source
     * info returns early; otherwise the editor is committed even when no slot or video segment was
     * found.
     */
    fun applySrcImageToTrack(cell: CollageCell) {
        val srcImage = cell.imageInfo.srcImageInfo ?: return
        val previewHelper = getPreviewHelper()
        val track = cell.track
        val slot = track.slots.firstOrNull()
        slot?.let { trackSlot ->
            val videoSeg = NLESegmentVideo.dynamicCast(trackSlot.mainSegment)
            videoSeg?.apply {
                setAVFile(MediaFileHelper.createAVFile(srcImage, 10000 * 1000L))
                if (trackSlot.stencilMask != null) {
                    // Recompute the mask position and size for the new source image
                    previewHelper.fitMask(trackSlot, trackSlot.stencilMask, srcImage)
                }
            }
        }
        commitAndDoneEditor()
    }

    /**
     * Editing an existing collage lets the controller apply the result in place, and only on
     * success updates shared model, preview image, thumbnail, AI cover info and the modified flag.
     * Otherwise the controller builds a new collage image that replaces the image at the current
     * preview index, after the cover bitmap is captured.
     */
    open fun onImageSelected(data: CollageResult) {
        if (currentImageData?.collageInfo != null) {
            val sd = currentImageData
            if (sd != null && getCollageController().applyToCollage(sd, data)) {
                // The first image info carrying an aiChatGenNodeId supplies the node id; null if
                // none does.
                val chatGenNodeId = data.imageInfos.firstNotNullOfOrNull { info -> info.aiChatGenNodeId }
                sd.imageVideoSharedModel = ImageVideoSharedModel(chatGenNodeId)
                val trackId = editPreviewApi.getCurrentIndex()
                editPreviewApi.updateImage(trackId, sd)
                imageEditThumbnailApi?.updateThumbnail(trackId, sd.srcImageInfo.path)
                if (FeatureFlags105.isAiCoverEnabled() && sd.isAICover) {
                    updateAiCoverInfo(trackId)
                }
                callback?.onCollageModified = true
            }
        } else {
            val sd = getCollageController().createCollageImage(data)
            if (sd != null) {
                val trackId = editPreviewApi.getCurrentIndex()
                val bitmap = getPlayerEditor()?.getCurrDisplayImage(CanvasSize.width)
                isolateClipEditApi.setCover(true, bitmap)
                MainThreadRunner.runOnMain {
                    editPreviewApi.updateImage(trackId, sd)
                    imageEditThumbnailApi?.updateThumbnail(trackId, sd.srcImageInfo.path)
                }
            }
        }
    }

    /**
     * Replaces any running timer with a CollageProgressTimer of 3000 ms in 50 ms steps, about 60
     * ticks, feeding a fresh ProgressState.
     */
    private fun buildProgressTimer(total: Long = 3_000, interval: Long = 50) {
        progressTimer?.cancel()
        val progress = ProgressState()
        progressTimer = CollageProgressTimer(total, interval, progress, this)
    }

    /**
     * Removes the stored track entry and edit state under the old image id; blank or null ids are
     * filtered out before any removal.
     */
    fun removeCollageCache(oldData: SingleImageData?, newData: SingleImageData) {
        val oldId = oldData?.id?.takeIf { it.isNotBlank() }
        val newId = newData.id?.takeIf { it.isNotBlank() }
        for (key in listOf(oldId, newId.takeIf { it == oldId }).filterNotNull()) {
            model.creativeModel.imageEditModel.map.remove(key)
            editPreviewApi.getEditStateStore()?.clear(null, key)
        }
    }

    /**
     * An existing AI cover is replaced at its index with its cached edit state removed; otherwise
     * the new image is inserted at the stored insertIndex or defaultIndex, clamped to 0..size so
     * it can append. Example: 5 images, insertIndex 8 and no existing cover give index 5.
     */
    fun insertAiCover(data: SingleImageData, defaultIndex: Int) {
        data.isAICover = true
        if (AIGCSafetyDecouplingExp.isEnabled()) {
            val aigcInfo = data.aigcInfo ?: AIGCInfo()
            aigcInfo.aiGeneratedSource = "tiktok_ai_cover"
            data.aigcInfo = aigcInfo
        }
        val existingIndex = imageAlbumData.imageList.indexOfFirst { it.isAICover }
        val index = if (existingIndex >= 0) {
            existingIndex
        } else {
            (imageAlbumData.aiCoverInfo?.insertIndex ?: defaultIndex).coerceIn(0, imageAlbumData.imageList.size)
        }
        // Runs before the album changes, so aiCoverInfo already holds the final index and its
        // selection is reset.
        updateAiCoverInfo(index)
        if (existingIndex >= 0) {
            FeatureFlags105.onAiCoverReplaced(model)
            removeCollageCache(imageAlbumData.imageList.getOrNull(existingIndex), data)
            editPreviewApi.replaceImage(existingIndex, data)
            imageEditThumbnailApi?.replaceThumbnail(existingIndex, data.srcImageInfo.path)
        } else {
            editPreviewApi.insertImage(index, data)
            imageEditThumbnailApi?.insertThumbnail(index, data.srcImageInfo.path)
            editPreviewApi.notifyImageInserted(true)
        }
        // The preview scroll is posted to the view's queue so it runs after the current update
        // returns.
        imageEditThumbnailApi?.scrollToThumbnail(index)
        val view = editPreviewApi.getPreviewView()
        if (view is ImagePreviewListView) {
            view.post { view.scrollToImage(index) }
        }
        callback?.onCollageModified = true
    }

    /**
     * A disallowed entry shows its optional message and cancels; entry goes straight through when
     * editing an existing collage, when the notice was shown before or when the draft has no live
     * photo. Otherwise it logs the notice event and shows a non-cancelable dialog whose answer
     * picks onEnter or onCancel.
     */
    private fun checkLivePhotoNotice(enterState: EnterState, onEnter: () -> Unit, onCancel: () -> Unit) {
        if (!enterState.enableEnter) {
            enterState.message?.let { messageResId ->
                val sceneContext = sceneHost.sceneContext
                val builder = CreativeToastBuilder().apply {
                    isCenterToast(true)
                    messageRes(messageResId)
                    acrossActivities(false)
                }
                CreativeToast.showToast(sceneContext, 6020, builder)
            }
            onCancel.invoke()
            return
        }
        if (currentImageData?.collageInfo != null
            || CollagePrefs.get().getBoolean("live_photo_notice_show", false)
            || !LivePhotoHelper.hasLivePhoto(model.creativeModel)) {
            onEnter.invoke()
            return
        }
        val mobModel = model
        val picCount = PublishMobHelper.getMediaCounts(mobModel).second.toInt()
        val params = MobParams()
        params.append("shoot_way", mobModel.mShootWay)
        params.append("creation_id", mobModel.creationId)
        params.append("content_source", MobValueHelper.getContentSource(mobModel))
        params.append("content_type", MobValueHelper.getContentType(mobModel))
        params.append("enter_from", "video_edit_page")
        params.appendInt(picCount, "pic_cnt")
        PublishMobHelper.appendMediaParams(mobModel, params)
        MobLogger.onEvent("show_collage_livephoto_notice", params.params)
        val builder = NoticeDialogBuilder(sceneHost.requireSceneContext())
        builder.setMessageRes(getNoticeMessageRes())
        NoticeDialogActions.bind(builder) { confirmed ->
            if (confirmed) onEnter.invoke() else onCancel.invoke()
        }
        builder.cancelable = false
        NoticeDialog(builder).display()
        // Stored right after displaying, so later entries skip the notice even if the user
        // declined.
        CollagePrefs.get().storeBoolean("live_photo_notice_show", true)
    }

    /**
     * Refreshes innerImages first so the mob source and image count reflect the album. For
     * ai_photo_cover entry the AI cover mob model is flagged and its used picture count filled
     * only when still null.
     */
    fun showPanel(onShown: (Boolean) -> Unit, enterFrom: String, needLimitToast: Boolean) {
        refreshImageList()
        val mob = resolveMobSource(isForceCollage)
        if (mob == "ai_photo_cover") {
            val aiCoverModel = model
            aiCoverModel.creativeModel.aiCoverMobModel.hasEnteredAiCover = true
            if (aiCoverModel.creativeModel.aiCoverMobModel.usedPicCnt == null) {
                AiCoverMob.fillUsedPicCount(aiCoverModel)
            }
        }
        super.show()
        onShown.invoke(true)
        // needLimitToast was computed by resolveEnterState at entry time.
        if (needLimitToast) {
            showLimitToast()
        }
        val mobModel = model
        val enterInfo = CollageEnterInfo(
            mob,
            enterFrom,
            if (mob == "ai_photo_cover") model.creativeModel.aiCoverMobModel.usedPicCnt else null,
        )
        val picCount = PublishMobHelper.getMediaCounts(mobModel).second.toInt()
        val params = MobParams()
        params.append("shoot_way", mobModel.mShootWay)
        params.append("creation_id", mobModel.creationId)
        params.append("content_source", MobValueHelper.getContentSource(mobModel))
        params.append("content_type", MobValueHelper.getContentType(mobModel))
        params.append("enter_from", "video_edit_page")
        params.appendInt(picCount, "pic_cnt")
        ImageModeMob.appendImageModeParams(mobModel, params)
        PublishMobHelper.appendMediaParams(mobModel, params)
        AiCoverMob.appendEnterParams(params, enterInfo)
        MobLogger.onEvent("enter_collage_template_page", params.params)
        // Existing collages are replayed from saved tracks and skip the count dispatch used for
        // new collages.
        if (currentImageData?.collageInfo != null) {
            applyCollageTemplate()
            return
        }
        dispatchImageCount()
    }

    /**
     * forceCollage is stored before anything reads it, progress is paused and hidden, and the
     * selected image becomes currentImageData, which checkLivePhotoNotice and showPanel read.
     * onShown gets false when entry is refused or the notice is declined.
     */
    override fun enterCollage(onShown: (Boolean) -> Unit, enterFrom: String, forceCollage: Boolean) {
        isForceCollage = forceCollage
        imageProgressApi.pause(false)
        imageProgressApi.hideProgressBar()
        currentImageData = isolateClipEditApi.getSelectedImage()
        val pair = resolveEnterState()
        val enterState = pair.first
        val needLimitToast = pair.second
        checkLivePhotoNotice(
            enterState,
            { showPanel(onShown, enterFrom, needLimitToast) },
            { onShown.invoke(false) },
        )
    }

    // Collage -> Player
    fun applyCollageTemplateTracks(
        template: CollageTemplate,
        list: List<CollageInnerImageInfo>,
        function: (List<NLETrack>, List<CollageInnerImageInfo>) -> Unit,
    ) {
        // Builds a fresh editor model with one track per template cell, each holding an image as a
        // video segment clipped by a stencil mask, sends it to the player and hands tracks and
        // images to function. Returns without calling function when there are no cells or no
        // images.
        val cellFrames = template.cells
        if (cellFrames.isNullOrEmpty()) return

        // Stored innerImages win over the passed list, which matters only when none are stored;
        // its size still drives the switch report.
        val imageContentList = innerImages.ifEmpty { list }

        if (imageContentList.isEmpty()) {
            return
        }
        if (list.isNotEmpty()) {
            // Reports a switch only when the caller passed a list; equal cell and image counts
            // count as a switch on the same photo number.
            CollageTracker.reportTemplateSwitch(
                model,
                if (cellFrames.size == list.size) "switch_on_same_photo_num" else "switch_photo_num",
                template.name,
                CollageTrackInfo("collage", cellState().collageTab),
            )
        }

        val previewHelper = getPreviewHelper()
        val mediaSources = ArrayList<SrcImageInfo>()

        // Images without source info are skipped, so mediaSources can be shorter than
        // imageContentList.
        for (imgInfo in imageContentList) {
            val src = imgInfo.srcImageInfo ?: continue
            mediaSources.add(src)
        }

        val nleModel = EditorFactory.newEditor().model
        nleModel.setCanvasRatio(previewHelper.canvasRatio)
        NleModelHelper.setCanvasWidth(nleModel, previewHelper.canvasSize.width)

        val trackTemplates = template.cells
        if (!trackTemplates.isNullOrEmpty()) {
            val totalTracks = trackTemplates.size
            for (i in 0 until totalTracks) {
                // Cell index i takes source i modulo the source count: 3 sources and 4 cells give
                // cell 3 the first source.
                val frame = trackTemplates[i]
                // Images repeat when there are more cells than images
                val src = mediaSources[i % mediaSources.size]

                val canvas = previewHelper.canvasSize
                val canvasWidth = canvas.width.toFloat()
                val canvasHeight = canvas.height.toFloat()
                val contentRatio = previewHelper.contentRatio

                val displayedContentWidth: Float
                val displayedContentHeight: Float
                val contentPaddingLeft: Float
                val contentPaddingTop: Float
                // Example: canvas 1080x1920 with contentRatio 1 takes the else branch, giving a
                // 1080x1080 content area with 420 px top padding.
                if (canvasWidth / canvasHeight >= contentRatio) {
                    // 容器更宽，左右留白
                    displayedContentWidth = contentRatio * canvasHeight
                    contentPaddingLeft = (canvasWidth - displayedContentWidth) / 2f
                    contentPaddingTop = 0f
                    displayedContentHeight = canvasHeight
                } else {
                    // 容器更高，上下留白
                    displayedContentHeight = canvasWidth / contentRatio
                    contentPaddingTop = (canvasHeight - displayedContentHeight) / 2f
                    displayedContentWidth = canvasWidth
                    contentPaddingLeft = 0f
                }

                // Frame values are fractions of the content area, and negative sizes are clamped
                // to 0. Continuing the example, a frame at 0,0 sized 0.5x0.5 gives left 0, top 420
                // and a 540x540 cell.
                val pixelLeft = contentPaddingLeft + frame.x * displayedContentWidth
                val pixelTop = contentPaddingTop + frame.y * displayedContentHeight
                var imgDisplayW = frame.width * displayedContentWidth
                if (imgDisplayW < 0f) {
                    imgDisplayW = 0f
                }
                var imgDisplayH = frame.height * displayedContentHeight
                if (imgDisplayH < 0f) {
                    imgDisplayH = 0f
                }

                val centerOffsetY = pixelTop + imgDisplayH / 2f
                // Center and size are normalized to the whole canvas and clamped to 0..1; the
                // example gives center 0.25, 0.359375 and size 0.5 by 0.28125.
                val normCenterX = ((pixelLeft + imgDisplayW / 2f) / canvasWidth).coerceIn(0f, 1f)
                val normCenterY = (centerOffsetY / canvasHeight).coerceIn(0f, 1f)
                val stencilWidth = (imgDisplayW / canvasWidth).coerceIn(0f, 1f)
                val stencilHeight = (imgDisplayH / canvasHeight).coerceIn(0f, 1f)

                // 映射到 VE 的归一化坐标系 (-1.0 ~ 1.0)，Y轴翻转
                val mask = NLESegmentMask().apply {
                    // The example center maps to -0.5, 0.28125, while width and height stay as
                    // 0..1 canvas fractions.
                    setCenterX(normCenterX * 2f - 1f)
                    setCenterY(-(normCenterY * 2f - 1f))
                    setWidth(stencilWidth)
                    setHeight(stencilHeight)
                    setRotation(0f)
                }

                // Each slot and segment spans 0 to 10000 * 1000L (10,000,000), the same length
                // applySrcImageToTrack uses.
                val videoClipDuration = 10000 * 1000L
                val slot = NLETrackSlot()
                NleModelHelper.initSlot(slot)
                val videoCanvasStyle = NLEStyCanvas()
                val segmentVideo = NLESegmentVideo().apply {
                    setAVFile(MediaFileHelper.createAVFile(src, videoClipDuration))
                    setTimeClipStart(0L)
                    setAbsSpeed(1f)
                    setTimeClipEnd(videoClipDuration)
                    setCanvasStyle(videoCanvasStyle)
                }

                slot.setMainSegment(segmentVideo)
                slot.setStencilMask(mask)
                slot.setStartTime(0L)
                slot.setEndTime(videoClipDuration)

                // Adjusts the mask for the source image once the slot has its segment, mask and
                // times.
                previewHelper.fitMask(slot, mask, src)

                val track = NLETrack()
                // The first cell's track is the main track; each track stores its cell index in
                // the collage_index extra and uses it as its layer.
                if (i == 0) track.setMainTrack(true)
                track.addSlotAtEnd(slot)
                track.setExtra("collage_index", i.toString())
                track.setLayer(i)

                nleModel.addTrack(track)
            }
        }

        // Submit to Engine
        val playerEditor = getPlayerEditor()
        // With a player, the model is swapped in, the loading dialog is scheduled and a seek to 0
        // reports to SeekDoneListener5; function runs right afterwards in any case, without
        // waiting for the seek.
        if (playerEditor != null) {
            playerEditor.updateModel(nleModel)
            showLoadingDelayed()
            playerEditor.seekWithCallback(0, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek, SeekDoneListener5(this))
        }

        function.invoke(TrackCollector.collectTracks(nleModel), imageContentList)
    }

    fun onPageEnter() {}

    fun onPageExit() {}

    fun onPageRefresh() {}

    /**
     * Same caching rules as getEditor, returning the preview session's player.
     */
    fun getPlayerEditor(): EditorState4? {
        if (lazyCacheMode < 0) {
            return lazyPlayerHolder!!.getValue()
        }
        var player = cachedPlayer
        if (player == null) {
            player = editPreviewApi.getPreviewSession()?.getPlayer()
            cachedPlayer = player
        }
        return player
    }

    /**
     * Creates one ImageCollageComponent per presenter on first use.
     */
    fun getCollageController(): CollageController {
        if (lazyCacheMode < 0) {
            return lazyCollageController!!.getValue()
        }
        var controller = cachedCollageController
        if (controller == null) {
            controller = ImageCollageComponent(diContainer)
            cachedCollageController = controller
        }
        return controller
    }
}
