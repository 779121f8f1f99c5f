/*
 * Presents one page of an image album editor: editor callbacks such as add, insert, update,
 * delete, select, visibility and edit-mode changes become setState updates, plus operation,
 * refresh and reset events for observers. Collaborators are pulled lazily from the DI container,
 * and the optional ones are null-checked at each use. onCreate decides whether to show the
 * thumbnail strip, then observes preview and progress live data and starts an AI cover load on an
 * IO coroutine. onDestroy cancels that job and releases the cover by the stored creation id. The
 * flags isEditMode, isDismissed, isThumbnailMode and replacing decide which visibility changes and
 * refreshes take effect.
 */
package app.ui

import Y.AObjectS235S0100000_23_I1
import Y.AObserverS211S0100000_23_I1
import Y.ARunnableS119S0100000_23_I1

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import be.BaseComponent

import com.ss.android.ugc.aweme.base.SafeHandler
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory

import display.DmConfig

import kotlin.jvm.internal.AwS117S1200000_23_I1
import kotlin.jvm.internal.AwS21S0010000_23_I1
import kotlin.jvm.internal.AwS23S0001000_23_I1
import kotlin.jvm.internal.AwS4S0020000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.AwS5S1001000_23_I1
import kotlin.math.min

class ImageAlbumEditPresenter(
    private val scene: SceneHost,
    override val diContainer: DiContainer,
    private val pageController: InterceptTouchView,
    private val pageIndex: Int
) : BaseComponent<EditCallback2, AiCoverCollageFragment, AlbumHolder, PhotoEditorCallbacks>(scene), EditCallback2, DiContainerOwner {

    val imageAlbumData by DiProvider.inject(diContainer, ImageAlbumData::class.java, null)

    val model by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)

    val editPreviewApi by DiProvider.inject(diContainer, EditPreviewApiWithCancel::class.java, null)

    private val imageProgressApi by DiProvider.inject(diContainer, ImageProgressApi::class.java, null)

    /**
     * Fields backed by injectOrNull are nullable, and every use below checks or safe-calls them;
     * fields backed by inject are used directly.
     */
    private val switchModeApi by DiProvider.injectOrNull(diContainer, EditLayerLayout::class.java, null)

    private val editToolbarApi by DiProvider.injectOrNull(diContainer, EditToolbarView::class.java, null)

    private val mixEditingAssetsApi by DiProvider.injectOrNull(diContainer, MixEditingTrack::class.java, null)

    private val autoCutPreloadingApi by DiProvider.injectOrNull(diContainer, AutoCutPageController::class.java, null)

    val collageApi by DiProvider.injectOrNull(diContainer, EditSceneHolder::class.java, null)

    private val editGuideCenter by DiProvider.injectOrNull(diContainer, EditGuideApi::class.java, null)

    private val isolateClipEditApi by DiProvider.inject(diContainer, EditPanel::class.java, null)

    /**
     * Set in loadAiCover as soon as a non-blank id is found, even if the service or task then
     * turns out missing; onDestroy releases the cover by this id and clears it.
     */
    private var creationId: String? = null

    private var aiCoverJob: CoroutineJob? = null

    /**
     * Written only by onEditModeChanged; while it is true, setEditorVisible(true) is ignored.
     */
    private var isEditMode: Boolean = false

    private var isThumbnailMode: Boolean = false

    /**
     * Set by onDismissed and never reset here, so once dismissed the editor cannot be shown again
     * through setEditorVisible.
     */
    private var isDismissed: Boolean = false

    private var collapsed: Boolean = false

    /**
     * Set by replaceItem and cleared by scheduleRefresh; exposed through isReplacing.
     */
    private var replacing: Boolean = false

    private var pendingEdit: Boolean = false

    private var currentHolder: AiCoverCollageFragment? = null

    /**
     * Filled by runWhenReady while the page controller is in selection mode; dropped in onDestroy.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * Holds -1 until setSelectedIndex writes a real index.
     */
    private val _selectedIndex = MutableLiveData<Int>(-1)
    override val selectedIndexLive: MutableLiveData<Int> = _selectedIndex

    private val _operationEvents = EventLiveData2<Int>()
    override val operationEvents: EventLiveData2<Int> = _operationEvents

    private val _refreshEvents = EventLiveData2<Unit>()
    override val refreshEvents: EventLiveData2<Unit> = _refreshEvents

    private val _resetEvents = EventLiveData2<Unit>()
    override val resetEvents: EventLiveData2<Unit> = _resetEvents

    /**
     * Every pending callback on this handler is removed on each visibility or edit-mode switch, so
     * work posted for the old state does not run after it.
     */
    private var handler = SafeHandler(scene)

    private val editThumbnailHelper = ImageEditThumbnailPolicy

    override val albumHolderProvider: () -> AlbumHolder = AwS526S0100000_23_I1(this, 184)

    override val viewProvider: () -> PhotoEditorCallbacks = AwS526S0100000_23_I1(this, 185)

    override var previewViews: List<View> = emptyList()

    /**
     * Show requests are dropped once dismissed or while in edit mode, but hide requests always
     * pass. Showing hides the panels; hiding lays the preview back out. Example: isEditMode true
     * and visible false passes both guards, sets collapsed to false and runs layoutPreview.
     */
    override fun setEditorVisible(visible: Boolean) {
        if (this.isDismissed && visible) {
            return
        }
        if (this.isEditMode && visible) {
            return
        }
        setCollapsed(visible)
        this.handler.removeCallbacksAndMessages(null)
        setState(AwS21S0010000_23_I1(visible, 11))
        if (visible) {
            hidePanels()
            return
        }
        layoutPreview()
    }

    /**
     * Clears the preview selection and stops playback before jumping to the page without
     * animation, then moves the progress bar to that position at offset 0.
     */
    override fun onPageSelected(position: Int) {
        editPreviewApi.clearSelection()
        pausePlayback()
        this.pageController.scrollToPage(position, false)
        imageProgressApi.selectPosition(position, 0f)
    }

    override fun onLoadingChanged(loading: Boolean) {
        setState(AwS21S0010000_23_I1(loading, 8))
    }

    override fun onItemAdded(index: Int, path: String) {
        setState(AwS5S1001000_23_I1(index, path, 0))
        this._operationEvents.emit(ImageOperation.ADD.ordinal)
    }

    override fun onItemUpdated(index: Int, path: String) {
        setState(AwS5S1001000_23_I1(index, path, 3))
        this._operationEvents.emit(ImageOperation.UPDATE.ordinal)
    }

    /**
     * Unlike onItemAdded, onItemUpdated and onItemInserted, this emits no operation event.
     */
    override fun onItemChanged(index: Int, path: String) {
        setState(AwS5S1001000_23_I1(index, path, 2))
    }

    /**
     * Only updates state and emits DELETE; removeItem also removes the image from the preview
     * first.
     */
    override fun deleteItem(index: Int) {
        setState(AwS23S0001000_23_I1(index, 12))
        this._operationEvents.emit(ImageOperation.DELETE.ordinal)
    }

    override fun onItemSelected(position: Int) {
        setState(AwS23S0001000_23_I1(position, 13))
    }

    override fun onDismissed() {
        // Set before the hide call so that later show requests are rejected.
        this.isDismissed = true
        setEditorVisible(false)
    }

    fun isSelectionMode(): Boolean {
        return this.pageController.selectionMode
    }

    override fun addItems(items: List<ImagePathItem>) {
        setState(AwS557S0100000_23_I1(items, 149))
        this._operationEvents.emit(ImageOperation.ADD.ordinal)
    }

    /**
     * The preview removal comes first and deleteItem second, so observers see DELETE after the
     * image is already gone from the preview.
     */
    fun removeItem(position: Int) {
        editPreviewApi.removeImage(position)
        deleteItem(position)
    }

    /**
     * Without a guide center, onShown runs directly whenever shouldShow returns true. With one,
     * the guide is requested under a fixed key with a display rule of every time.
     */
    fun showAiCoverTooltip(shouldShow: () -> Boolean, onShown: () -> Unit) {
        val aiCoverTooltipApi = editGuideCenter
        if (aiCoverTooltipApi == null) {
            if (shouldShow()) onShown()
            return
        }
        aiCoverTooltipApi.showGuide(
            "image_album_ai_cover_entry_tooltip",
            TooltipType.AI_COVER,
            TooltipPriority.NEW_FEATURE,
            TooltipDisplayRule.EVERY_TIME,
            null,
            shouldShow,
            onShown
        )
    }

    override fun onItemInserted(index: Int, item: String) {
        setState(AwS5S1001000_23_I1(index, item, 1))
        _operationEvents.emit(ImageOperation.ADD.ordinal)
    }

    // Drops cached edit state for the current image id, and for the new id only when it equals the current one.
    fun removeImageMapping(current: SingleImageData?, newImg: SingleImageData) {
        val currentId = current?.id?.takeIf { !it.isBlank() }
        val newId = newImg.id?.takeIf { !it.isBlank() }
        // Blank or null ids are dropped by takeIf and filterNotNull. Example: current "a" and new
        // "b" visits only "a"; current "a" and new "a" visits "a" twice.
        for (id in listOf(currentId, if (newId != currentId) null else newId).filterNotNull()) {
            this.model.creativeModel.imageEditModel.map.remove(id)
            val imageCache = this.editPreviewApi.imageCache()
            if (imageCache != null) {
                imageCache.invalidate(null, id)
            }
        }
    }

    fun updatePreviewViews(views: List<View>) {
        previewViews = views
    }

    override fun setCollapsed(value: Boolean) {
        this.collapsed = value
    }

    /**
     * Pauses playback first and always reports true.
     */
    fun openCameraPicker(): Boolean {
        pausePlayback()
        AlbumLauncher.open(AlbumLauncher.instance, ActivityResolver.getActivity(this), this.model, true, FeatureFlags57.albumConfig(), false, false, null, 112)
        return true
    }

    fun openAlbum(): Boolean {
        pausePlayback()
        // When no more images may be added, it shows a toast formatted with the maximum image
        // count and returns false without opening the album.
        if (!ImageEditIntentHelper.canAddImages(imageAlbumData)) {
            val maxText = ViewUtils.format(
                StringResolver2.getString(2131826647),
                ImageResizeHelper.maxImageCount()
            )
            val toastBuilder = ToastBuilder(ActivityResolver.getActivity(this))
            toastBuilder.setText(maxText)
            toastBuilder.show()
            return false
        }
        // True only when the model is in image mode and was not opened from a draft.
        val fromPublishPreview = PublishParamsFactory.isImageMode(this.model) && !EditModelUtils.isFromDraft(this.model)
        DebugLogger2.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("click addImage creationId = ").append(this.model.creationId).append(" open album")))
        AlbumLauncher.open(AlbumLauncher.instance, ActivityResolver.getActivity(this), this.model, false, FeatureFlags57.albumConfig(), fromPublishPreview, true, null, 68)
        return true
    }

    /**
     * Collapses only if a toolbar exists, is expanded, and the setting is on (default true); it
     * returns whether it collapsed.
     */
    fun collapseToolbar(): Boolean {
        val toolbar = editToolbarApi
        if (toolbar != null && toolbar.isExpanded() && SettingsManager2.getInstance().getBoolean(31744, "photo_toolbar_collapse_optimize", true, false)) {
            editToolbarApi?.collapse()
            return true
        }
        return false
    }

    private fun hidePanels() {
        // onCreate sets isThumbnailMode around its show call, so the thumbnail path skips the
        // pause and keeps playback running.
        if (!this.isThumbnailMode) {
            pausePlayback()
        }
        imageProgressApi.setProgressVisible(false)
        val autoCutApi = autoCutPreloadingApi
        if (autoCutApi != null) {
            autoCutApi.cancelPreload()
        }
        val switchModeApi = switchModeApi
        if (switchModeApi != null) {
            switchModeApi.hide()
        }
    }

    override fun onPreviewVisibilityChanged(visible: Boolean) {
        setState(AwS21S0010000_23_I1(visible, 12))
    }

    fun setEnabledState(enabled: Boolean) {
    }

    /**
     * Both branches clear the handler. Entering edit mode expands the editor (collapsed false)
     * without hiding panels; leaving it hides the panels.
     */
    override fun onEditModeChanged(isEdit: Boolean, animate: Boolean) {
        this.isEditMode = isEdit
        if (isEdit) {
            this.handler.removeCallbacksAndMessages(null)
            setCollapsed(false)
        } else {
            this.handler.removeCallbacksAndMessages(null)
            hidePanels()
        }
        setState(AwS4S0020000_23_I1(isEdit, animate, 0))
    }

    override fun isCollapsed(): Boolean {
        return this.collapsed
    }

    override fun isReplacing(): Boolean {
        return this.replacing
    }

    override fun getHolderFactory(): () -> AiCoverCollageFragment {
        return AwS526S0100000_23_I1(this, 186)
    }

    /**
     * Returns 0 without a holder or when the layout params carry no margins; with a holder,
     * contentView is asserted non-null.
     */
    override fun getTopMargin(): Int {
        val holder = this.currentHolder ?: return 0
        val layoutParams = holder.contentView!!.layoutParams
        return (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    }

    /**
     * Returns -1 when no measurement is possible: no holder, no content view, or an anchor at or
     * above the top of the screen. When the bottom layer is visible (visibility 0), the smaller
     * screen top wins. Example: anchor at 300 and bottom layer at 250 gives 250.
     */
    override fun getTopOffset(): Int {
        val collageFragment = this.currentHolder
        if (collageFragment == null) {
            return -1
        }
        if (collageFragment.contentView == null) {
            return -1
        }
        val location = IntArray(2)
        collageFragment.getAnchorView().getLocationOnScreen(location)
        val top = location[1]
        if (top <= 0) {
            return -1
        }
        val layer = collageFragment.bottomLayer
        if (layer == null || layer.visibility != 0) {
            return top
        }
        val bLayer = collageFragment.bottomLayer
        bLayer!!.getLocationOnScreen(location)
        return min(top, location[1])
    }

    override fun onCreate() {
        super.onCreate()
        // The mix-edit path, with lazy mode 2, a supported origin and no exclusion, skips the
        // thumbnail strip entirely and goes straight to observing and loading the cover.
        if (CreativeDraftHelper.isMixEditEnabled(this.model) && (FeatureFlag7.modeLazy.value as Number).toInt() == 2) {
            if (EditOriginHelper.isSupported(this.model, false) && !AiLiveExclusionChecker.isExcluded(this.model)) {
                observeLiveData()
                loadAiCover()
                return
            }
        }
        if (isThumbnailEnabled()) {
            this.isThumbnailMode = true
            setEditorVisible(true)
            postVisibility(true)
            this.isThumbnailMode = false
        } else {
            // Show the thumbnail strip only until the configured number of displays is reached.
            val store = this.editThumbnailHelper.keva
            // Example with the default limit of 3: a stored count of 2 gives a quota, so the strip
            // is shown and 3 is stored; on the next create, 3 < 3 fails and postVisibility(false)
            // runs instead.
            val hasQuota = store.getInt("thumbnail_has_shown_times", 0) < SettingsManager2.getInstance().getInt(31744, 3, "edit_thumbnail_show_times", true)
            this.isThumbnailMode = hasQuota
            if (hasQuota) {
                setEditorVisible(true)
                postVisibility(true)
                this.isThumbnailMode = false
                this.editThumbnailHelper.keva
                store.storeInt("thumbnail_has_shown_times", store.getInt("thumbnail_has_shown_times", 0) + 1)
            } else {
                postVisibility(false)
            }
        }
        observeLiveData()
        loadAiCover()
    }

    /**
     * Returns early when the setting is off, the creation id is blank, or the service or task is
     * missing. The launched job is kept so onDestroy can cancel it.
     */
    private fun loadAiCover() {
        if (!AiCoverSettings.isEnabled()) {
            return
        }
        val creationId = this.model.creativeModel.creativeInfo.creationId
        if (creationId.isNullOrBlank()) {
            return
        }
        this.creationId = creationId
        val service = AiCoverServiceHolder.get() ?: return
        val coverTask = service.loadCover(this.model, creationId) ?: return
        this.aiCoverJob = CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.dispatcher), null, null, AiCoverCoroutine(coverTask, this, null), 3)
    }

    private fun observeLiveData() {
        // Both observers are registered with this component as the lifecycle owner.
        this.editPreviewApi.currentImageLiveData().observe(this, AObjectS235S0100000_23_I1(this, 40))
        imageProgressApi.scrollStateLiveData().observe(this, AObserverS211S0100000_23_I1(this, 67))
    }

    fun pausePlayback() {
        imageProgressApi.pause(false)
        imageProgressApi.stopAutoScroll()
    }

    /**
     * Builds the progress bar's bottom offset. The default is 82dp; with the flag and a layout
     * state it becomes layoutTop plus 69dp (expanded) or 21dp, minus the inset. Coming from
     * publish preview, the flag subtracts 51dp; otherwise the offset becomes a fixed 31dp. 49dp is
     * then added: 82+49=131dp in the plain case, or 31+49=80dp from preview without the flag.
     */
    private fun layoutPreview() {
        imageProgressApi.resume()
        imageProgressApi.selectPosition(this.pageController.currentItem, 0f)
        var bottomOffset = DimenUtils.toPx(DpConverter.dp(82))
        if (FeatureFlags61.isEnabled()) {
            val layoutState = DmConfig.layoutState
            if (layoutState != null) {
                bottomOffset = DmConfig.layoutTop() + DimenUtils.toPx(DpConverter.dp(if (layoutState.isExpanded()) 69 else 21)) - DmConfig.layoutInset()
            }
        }
        if (this.model.creativeModel.imageEditModel.enterFromImagePublishPreview) {
            bottomOffset = if (FeatureFlags61.isEnabled()) {
                bottomOffset - DimenUtils.toPx(DpConverter.dp(51))
            } else {
                DimenUtils.toPx(DpConverter.dp(31))
            }
        } else if (!EditModelUtils.isStoryMode(this.model)) {
            val switchModeApi = switchModeApi
            if (switchModeApi != null) {
                switchModeApi.show()
            }
        }
        imageProgressApi.setBottomOffset(bottomOffset + DimenUtils.toPx(DpConverter.dp(49)))
        imageProgressApi.setProgressVisible(true)
        if (CreativeDraftHelper.isMixEditEnabled(this.model)) {
            val mixEditingTrack = mixEditingAssetsApi
            if (mixEditingTrack != null) {
                mixEditingTrack.setVisible(true)
            }
        }
    }

    private fun isThumbnailEnabled(): Boolean {
        return true
    }

    /**
     * In selection mode the action is parked in pendingAction; otherwise it is handed to the clip
     * edit panel to run when idle.
     */
    fun runWhenReady(block: (Boolean) -> Unit, source: String) {
        if (this.pageController.selectionMode) {
            this.pendingAction = AwS117S1200000_23_I1(this, block, source, 0)
            return
        }
        isolateClipEditApi.runWhenIdle(AwS117S1200000_23_I1(this, block, source, 1))
    }

    private fun postVisibility(show: Boolean) {
        setState(AwS21S0010000_23_I1(show, 9))
    }

    fun setLoading(show: Boolean) {
        setState(AwS21S0010000_23_I1(show, 10))
    }

    /**
     * The image moves only when the positions differ, but REORDER and an immediate refresh are
     * emitted either way.
     */
    fun reorderItems(from: Int, to: Int) {
        if (from != to) {
            editPreviewApi.moveImage(from, to)
        }
        this._operationEvents.emit(ImageOperation.REORDER.ordinal)
        scheduleRefresh(false)
    }

    fun setSelectedIndex(index: Int) {
        this.selectedIndexLive.setValue(index)
    }

    /**
     * The job is cancelled before the cover is released, and every id and pending action is
     * cleared afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        val job = this.aiCoverJob
        job?.cancel(null)
        this.aiCoverJob = null
        val id = this.creationId
        if (id != null) {
            val serviceImpl = AiCoverServiceHolder.get()
            if (serviceImpl != null) {
                serviceImpl.release(this.model, id)
            }
        }
        this.creationId = null
        this.pendingAction = null
    }

    /**
     * Clamps the index into range. With three images, index 5 gives the item at 2 and index -1
     * gives the item at 0; an empty list gives null.
     */
    fun getImageAt(index: Int): SingleImageData? {
        val imageList = imageAlbumData.imageList
        return if (imageList.isEmpty()) {
            null
        } else imageList.getOrNull(index.coerceIn(0, imageList.size - 1))
    }

    /**
     * An image matches by identity or by the same non-blank id, otherwise by the same non-blank
     * source path. The first match in list order wins, and no match gives -1.
     */
    fun indexOfImage(target: SingleImageData?): Int {
        if (target == null) {
            return -1
        }
        val targetId = target.id?.takeIf { !it.isBlank() }
        val targetPath = target.srcImageInfo?.path?.takeIf { !it.isBlank() }
        val list = imageAlbumData.imageList
        list.forEachIndexed { index, img ->
            val itId = img.id
            if ((img === target) || (targetId != null && itId == targetId)) {
                return index
            }
            if (targetPath != null && img.srcImageInfo?.path == targetPath) {
                return index
            }
        }
        return -1
    }

    /**
     * Unlike removeItem, this also refreshes the advanced edit state and schedules a delayed
     * refresh.
     */
    fun deleteAndRefresh(index: Int) {
        editPreviewApi.removeImage(index)
        AdvancedEditChecker.refreshEditState(this.model)
        _operationEvents.emit(ImageOperation.DELETE.ordinal)
        scheduleRefresh(true)
    }

    /**
     * Emits the reset first, then marks replacing, which the next scheduleRefresh clears.
     */
    fun replaceItem(index: Int) {
        this._resetEvents.emit(Unit)
        pausePlayback()
        this.replacing = true
        this._operationEvents.emit(ImageOperation.REPLACE.ordinal)
        CaptionVisibilityHelper.update(editPreviewApi, false, false, false, false, 12)
    }

    /**
     * Always emits a refresh and clears replacing. Delayed mode posts a runnable to the main
     * thread after 600 ms; otherwise caption visibility is updated at once with its first flag set
     * to true.
     */
    private fun scheduleRefresh(delayed: Boolean) {
        this._refreshEvents.emit(Unit)
        if (delayed) {
            MainThreadExecutor.postDelayed(600L, ARunnableS119S0100000_23_I1(this, 35))
        } else {
            CaptionVisibilityHelper.update(editPreviewApi, true, false, false, false, 12)
        }
        this.replacing = false
    }

    companion object
}
