/*
 * Binds a stage carousel input panel to its host scene: each player-view call becomes an action
 * passed to dispatch, and private subjects are exposed as observables. Clip lists from setClips
 * and removeClips are stored in items after per-id cameo overrides are applied. applyTexts then
 * pushes override texts to every matching position, skipping positions whose texts are unchanged.
 * Separately, the bottom margin of the view with id a5c is interpolated from savedBottomMargin
 * toward targetBottomMargin as a scroll ratio advances. onCreate wires listeners and subscriptions
 * that onDestroy removes, and onDestroy also resets all margin and override state.
 */
package app.ui

import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import base.BaseComponent
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import java.util.Collections
import java.util.concurrent.TimeUnit
import viewcompat.AppConfig

class InputBoxLayoutComponent(
    private val previewConfig: PreviewConfigBuilder,
    private val sceneHost: ParentScene,
    override val diContainer: DiContainer
) : BaseComponent<AIRemixPlayerView, InputBoxAction, InputPanelState2, InputPanelUi>(sceneHost),
    AIRemixPlayerView, DiContainerOwner {

    /**
     * Supplies the input-enabled flag, recording status, mention blocks, selected media, volume
     * and status that onCreate observes.
     */
    private val inputFeatureApi: AICreationInputApi by diContainer.required(AICreationInputApi::class.java, null)
    private val offsetState = ValueSubject.withInitial(0.0f)
    private val textSubject = EventSubject<Pair<String, Int>>()
    private val actionSubject = EventSubject<Pair<String, Int>>()
    private val firstFrameSubject = ValueSubject<Pair<StageCarouselItem, Int>>()
    private val secondaryItemSubject = ValueSubject<Pair<StageCarouselItem, Int>>()
    private val selectSubject = EventSubject<Pair<StageCarouselItem, Int>>()
    private val selectedClipSubject = ValueSubject<Pair<StageCarouselItem, Int>>()
    private val playbackDoneSubject = EventSubject<Unit>()
    private val playbackStateSubject = EventSubject<Tuple3<String, Int, Boolean>>()
    private val editStateSubject = EventSubject<InputPanelStateEvent>()
    /**
     * Keyed by item id: the cameo icon texts last set by applyCameoBinding and the slot count;
     * applyOverridesToList prunes ids no longer in the list.
     */
    private val itemOverrides = LinkedHashMap<String, Pair<List<String>, Int>>()
    /**
     * Keyed by list position: the texts last dispatched through updateSegments, so applyTexts can
     * skip repeats; cleared whenever the list is replaced, because positions shift.
     */
    private val appliedTexts = LinkedHashMap<Int, List<String>>()
    private val callCenterDisposable = CompositeDisposable5()
    /**
     * Latest clip list with overrides applied; setClip edits one position, while setClips and
     * removeClips replace the whole list.
     */
    private var items: List<StageCarouselItem> = emptyList()

    /**
     * videoReady, isVideoLoading and panelShown each block restoreBottomMargin while true.
     */
    var videoReady = false
    var isVideoLoading = false
    var panelShown = false
    /**
     * One-shot target margin: applyScrollOffset interpolates toward it, and restoreBottomMargin
     * applies it and then clears it.
     */
    var targetBottomMargin: Int? = null

    /**
     * Margin at the start of a drag and the offset ratio it matches; captureBottomMargin sets them
     * to the current margin and zero, rebaseBottomMargin to the current margin and currentOffset.
     */
    var savedBottomMargin = 0
    var startOffset = 0.0f
    var currentOffset = 0.0f
    var lastFlag: Boolean? = null

    /**
     * Each read builds a new ObservableWrapper around the same subject, so all readers observe one
     * stream.
     */
    override val currentFrame: Observable2<Pair<StageCarouselItem, Int>>
        get() = ObservableWrapper(secondaryItemSubject)

    override val nextClip: Observable2<Pair<StageCarouselItem, Int>>
        get() = ObservableWrapper(selectSubject)

    override val selectedClip: Observable2<Pair<StageCarouselItem, Int>>
        get() = ObservableWrapper(selectedClipSubject)


    override val playbackDone: Observable2<Unit>
        get() = ObservableWrapper(playbackDoneSubject)

    override val previewPath: Observable2<Pair<String, Int>>
        get() = ObservableWrapper(textSubject)


    override val firstFrame: Observable2<Pair<StageCarouselItem, Int>>
        get() = ObservableWrapper(firstFrameSubject)

    override val thumbnail: Observable2<Pair<String, Int>>
        get() = ObservableWrapper(actionSubject)

    override val playbackState: Observable2<Tuple3<String, Int, Boolean>>
        get() = ObservableWrapper(playbackStateSubject)

    override val editState: Observable2<InputPanelStateEvent>
        get() = ObservableWrapper(editStateSubject)


    // 初始化stateProvider和uiProvider变量
    val stateProvider: () -> InputPanelState2 = { InputPanelState2() }

    override val uiProvider: () -> InputPanelUi = { InputPanelUi }

    /**
     * Returns the item with cameoIconUrls replaced by the override texts for its id, or the item
     * unchanged when its id has no override.
     */
    private fun applyItemOverride(item: StageCarouselItem): StageCarouselItem {
        val override = itemOverrides[item.id] ?: return item
        val confirmedText = override.first ?: return item
        return item.copy(cameoIconUrls = confirmedText)
    }

    /**
     * Prunes itemOverrides in place before mapping, so overrides for absent ids are lost for good;
     * e.g. with overrides for a and b and source [a, c], b's entry is deleted and only a is
     * rewritten.
     */
    private fun applyOverridesToList(source: List<StageCarouselItem>): List<StageCarouselItem> {
        // Retain only existing keys
        val validIds = source.mapTo(LinkedHashSet()) { it.id }
        itemOverrides.keys.retainAll(validIds)

        // Apply overrides
        return source.map { item ->
            val override = itemOverrides[item.id] ?: return@map item
            val confirmedText = override.first ?: return@map item
            item.copy(cameoIconUrls = confirmedText)
        }
    }

    private fun loadInitVideo(path: String, isAigc: Boolean) {
        dispatch(LoadVideoAction(path, isAigc,this))
    }

    fun applyCameoBinding(arg: CameoBinding) {
        // Ignores the binding when no non-skeleton item carries its id.
        val item = items.firstOrNull { it.id == arg.id && !it.isSkeleton }
        if (item == null) {
            return
        }

        // A slot without a cameo contributes an empty string, and a negative count yields no
        // placeholders; an empty merge result becomes one empty string, so the stored list is
        // never empty.
        val names = arg.slots.map { it.cameo?.iconUrl ?: "" }
        val placeholders = List(arg.count.coerceAtLeast(0)) { "" }
        val updatedParts = ListUtils3.mergeLists(names, placeholders).ifEmpty {
            Collections.singletonList("")
        }
        itemOverrides[arg.id] = Pair(updatedParts, arg.count)
        applyTexts(arg.id, updatedParts)
    }

    private fun reapplyOverrides() {
        for (entry in itemOverrides) {
            applyTexts(entry.key, entry.value.first)
        }
    }

    /**
     * Several positions may share one id; skeleton entries are never returned.
     */
    private fun findItemIndices(itemId: String?): List<Int> {
        return items.mapIndexedNotNull { idx, item ->
            if (item.id == itemId && !item.isSkeleton) idx
            else null
        }
    }

    /**
     * Compares against appliedTexts per position, so calling twice with equal texts dispatches
     * updateSegments only once.
     */
    private fun applyTexts(itemId: String, texts: List<String>) {
        for (index in findItemIndices(itemId)) {
            if (appliedTexts[index] != texts) {
                appliedTexts[index] = texts
                updateSegments(index, texts)
            }
        }
    }

    private fun setBottomMargin(contentWrapper: View, margin: Int) {
        // Does nothing unless the wrapper has margin layout params, and skips the update when the
        // bottom margin already equals margin.
        val params = contentWrapper.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (params.bottomMargin != margin) {
            DrawableUtils.updateMargins(contentWrapper, bottom = margin)
        }
    }

    /**
     * Cancels any posted margin update, then records the current bottom margin as the new
     * interpolation start with both offsets zeroed.
     */
    fun captureBottomMargin() {
        val sview = sceneHost.view ?: return
        val contentWrapper = sview.findViewById<View>(R.id.a5c) ?: return
        contentWrapper.removeCallbacks(marginUpdateRunnable)
        val params = contentWrapper.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        savedBottomMargin = params.bottomMargin
        startOffset = 0.0f
        currentOffset = 0.0f
    }

    fun restoreBottomMargin() {
        val sview = sceneHost.view ?: return
        val contentWrapper = sview.findViewById<View>(R.id.a5c) ?: return
        // Restoring waits until no video is ready or loading and the panel is hidden; the target
        // is cleared before it is applied, so each target is applied at most once.
        if (videoReady || isVideoLoading || panelShown) return
        val margin = targetBottomMargin ?: return
        targetBottomMargin = null
        setBottomMargin(contentWrapper, margin)
    }

    private val marginUpdateRunnable = MarginUpdateRunnable(this)
    var pendingRestore = false
    /**
     * Removing before posting keeps at most one pending marginUpdateRunnable on the wrapper; it
     * runs on the next animation frame.
     */
    fun scheduleMarginUpdate(target: View?) {
        val contentWrapper = target?.findViewById<View>(R.id.a5c) ?: return
        contentWrapper.removeCallbacks(marginUpdateRunnable)
        contentWrapper.postOnAnimation(marginUpdateRunnable)
    }

    private val layoutChangeListener = LayoutChangeHandler(this)

    fun hasMaskFlag(flags: FlagSet): Boolean {
        // True when the bit with value 8 is set in flags.bits(); e.g. bits 0x0C gives true and
        // 0x04 gives false.
        return (flags.bits() and 0x08) != 0
    }

    // Takes the current margin as the new start and continues from the current offset.
    fun rebaseBottomMargin(contentWrapper: View) {
        val params = contentWrapper.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        savedBottomMargin = params.bottomMargin
        startOffset = currentOffset
    }

    private val inputGestureListener: InputGestureListener = InputGestureListener(this)

    /**
     * Maps offsetRatio from the range startOffset..1 onto 0..1 and moves the margin that fraction
     * of the way to target; e.g. saved 100, target 300, startOffset 0.2 and offsetRatio 0.6 give
     * (0.6-0.2)/0.8 = 0.5, so the margin becomes 200.
     */
    fun applyScrollOffset(offsetRatio: Float) {
        val target = targetBottomMargin ?: return
        val sview = sceneHost.view ?: return
        val contentWrapper = sview.findViewById<View>(R.id.a5c) ?: return

        val denominator = 1.0f - startOffset
        val ratio = if (denominator > 0f) {
            clamp((offsetRatio - startOffset) / denominator, 0.0f, 1.0f)
        } else {
            1.0f
        }

        setBottomMargin(
            contentWrapper,
            roundToPx(savedBottomMargin + (target - savedBottomMargin) * ratio),
        )
    }


    fun resetOffsets() {
        savedBottomMargin = 0
        startOffset = 0.0f
        currentOffset = 0.0f
    }

    override fun onCreate() {
        super.onCreate()
        val sview = sceneHost.view
        // The initial value comes from whether input is enabled; while it is true,
        // restoreBottomMargin does nothing.
        videoReady = inputFeatureApi.isInputEnabled()
        if (sview != null) {
            AppConfig.setTouchListener(sview, inputGestureListener)
            sview.findViewById<View?>(R.id.a5c)?.addOnLayoutChangeListener(layoutChangeListener)
        }
        inputFeatureApi.isRecording().observe(this, ViewVisibilityObserver(this,  sview))
        // Mention blocks are debounced by 300 ms and handled on the io scheduler; the disposable
        // is kept so onDestroy can end the subscription.
        val disposable =
            inputFeatureApi.inputBlocksAsync.debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.io())
                .subscribe(MentionListObserver3(this))
        callCenterDisposable.add(disposable)
        inputFeatureApi.selectedMedia.observe(this, MediaModelObserver2(this))
        inputFeatureApi.volume.observe(this, ProgressOverlayObserver(this))
        inputFeatureApi.status.observe(this, StateObserver6(this))
        // The initial video loads only when both the URI holder and its value are non-null; a
        // missing token flag counts as false.
        val initVideoUri = previewConfig.initVideoUri
        if (initVideoUri != null) {
            val uriString = initVideoUri.value
            if (uriString != null) {
                val needToken = previewConfig.videoNeedToken?.value ?: false
                loadInitVideo(uriString, needToken)
            }
        }
    }

    /**
     * Reverses onCreate's listener registrations and clears margin, flag and override state before
     * disposing subscriptions.
     */
    override fun onDestroy() {
        super.onDestroy()
        val sview = sceneHost.view
        if (sview != null) {
            AppConfig.setTouchListener(sview, null)
            val contentWrapper = sview.findViewById<View?>(R.id.a5c)
            if (contentWrapper != null) {
                contentWrapper.removeCallbacks(marginUpdateRunnable)
                contentWrapper.removeOnLayoutChangeListener(layoutChangeListener)
            }
        }

        targetBottomMargin = null
        videoReady = false
        isVideoLoading = false
        panelShown = false
        resetOffsets()
        itemOverrides.clear()
        appliedTexts.clear()
        callCenterDisposable.dispose()
    }

    override fun setLooping(arg: Boolean) {
        dispatch(SetEnabledAction(arg))
    }

    override fun setClip(index: Int, clip: StageCarouselItem, silent: Boolean) {
        var updatedClip = applyItemOverride(clip)
        // Copies the list so earlier references to items stay unchanged; an out-of-range index
        // leaves the list as it was, but the action is still dispatched.
        val newList = ArrayList(items)
        if (index in newList.indices) {
            newList[index] = updatedClip
        }
        items = newList
        dispatch(ReplaceItemAction(index, updatedClip, silent))
    }

    override fun release() {
        dispatch(ResetAction3())
    }

    override fun reset() {
        dispatch(DismissAction4())
    }

    override fun updateSegments(arg: Int, segments: List<String>) {
        dispatch(TextsAppliedAction(arg, segments))
    }

    override fun progress(): Observable2<Float> {
        return ObservableWrapper(offsetState)
    }

    override fun pauseAt(arg: Int) {

    }

    override fun setVisible(index: Int, visible: Boolean) {
        dispatch(SetHighlightAction(index, visible))
    }

    override fun setMuted(index: Int, muted: Boolean) {
        dispatch(SetItemVisibleAction(index, muted))
    }

    override fun seekTo(index: Int) {
        dispatch(SetIndexAction(index))
    }

    override fun setFrameCallback(arg: Function2<Int, TextureView, Unit>) {
        dispatch(SurfaceListenerAction(arg))
    }

    override fun setPlaying(index: Int, playing: Boolean) {
        dispatch(SetItemSelectedAction(index, playing))
    }

    fun setMentions(arg: @JvmSuppressWildcards List<MentionDataItem>) {
        dispatch(SetMentionsAction(arg))
    }

    fun addMedia(media: MediaModel) {
        dispatch(AddMediaAction(media))
    }


    override fun setListeners(
        onClipReadyListener: Function3<Int, TextureView, String, Unit>,
        onClipSelectedListener: Function2<Int, ClipSelection, Unit>,
        onErrorListener: Function2<Int, ActivationError, Unit>
    ) {
        dispatch(
            SetCallbacksAction(
                onClipReadyListener,
                onClipSelectedListener,
                onErrorListener
            )
        )
    }

    override fun setClips(items: List<StageCarouselItem>, selectedIds: Set<String>) {
        val updated = applyOverridesToList(items)
        this.items = updated
        // Applied texts are cleared before overrides are reapplied because old positions no longer
        // match the new list, so every override is dispatched again for its current positions.
        clearAppliedTexts()
        reapplyOverrides()
        dispatch(SubmitHighlightAction(updated, selectedIds))
    }

    override fun setSegmentCallback(callback: Function2<Int, List<StagePlaybackTarget>, Unit>) {
        dispatch(ItemsListenerAction(callback))
    }

    override fun setGuard(arg: Function0<Boolean>) {
        dispatch(ValidatorAction(arg))
    }

    override fun removeClips(items: List<StageCarouselItem>) {
        // Follows the same steps as setClips but ends in SubmitItemsAction without selected ids.
        var updated = applyOverridesToList(items)
        this.items = updated
        clearAppliedTexts()
        reapplyOverrides()
        dispatch(SubmitItemsAction(updated))
    }

    private fun clearAppliedTexts() {
        appliedTexts.clear()
    }

}
