/*
 * Runs the thumbnail strip of a photo edit screen: a RecyclerView of image thumbnails with
 * drag-to-reorder, a drag-to-delete area with a Lottie animation and, for collage edits, a cover
 * entry beside the strip. onCreateView inflates one of two layouts depending on whether the edit
 * model is a collage. It wires the cover entry, using a plugin-provided entry when one is returned
 * and a built-in expandable panel otherwise, then fills the adapter from the state holder's image
 * list. onActivityCreated subscribes to state properties whose handlers drive the rest of the UI.
 * While a plugin cover source is attached, two coroutines in scope collect from it, and
 * onDestroyView cancels them, releases the task by creationId and recreates scope.
 */
package app.ui

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.aicover.AICoverInfo
import com.ss.android.ugc.aweme.image.thumbnail.CenterLinearLayoutManager
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import config.DmConfig
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS419S0200000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS547S0100000_13_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import kotlin.text.b0
import lambdas.CoverRetryRunnable
import lambdas.MergedClickListener
import lambdas.MergedRunnable
import lambdas.MergedTouchListener
import online.lihon.tiktok.R

/**
 * State is read through stateHolder().state and outward actions go through callbacks(), both
 * provided by BaseFragment2 for these type arguments.
 */
class AiCoverCollageFragment : BaseFragment2<AlbumHolder, PhotoEditorCallbacks>() {

    /**
     * Cache used by getAdapter only when lazyMode is not negative; in lazy mode it stays null and
     * lazyValue supplies the adapter.
     */
    var adapter: ThumbnailAdapter2? = null
    lateinit var recyclerView: RecyclerView
    lateinit var deleteArea: View
    lateinit var deleteIcon: TuxIconView
    lateinit var secondDeleteIcon: TuxIconView
    lateinit var deleteLottie: StickerAnimationView
    lateinit var containerLayout: ConstraintLayout
    var gestureDetector: GestureDetector? = null
    /**
     * Set only for collage layouts where the cover, panel and hint views were all found;
     * anchorView falls back to recyclerView when this is null or the model is not a collage.
     */
    var coverContainerView: View? = null
    var hintView: TuxTextView? = null
    var expandListener: ExpandListener? = null
    var guideDismisser: GuideDismisser? = null
    /**
     * While true, refreshCoverEntry keeps the entry hidden as long as any image is an AI cover,
     * and clears the flag once none is.
     */
    var hideCoverPending = false
    /**
     * Keeps refreshCoverEntry from posting more than one CoverRetryRunnable; it is cleared when a
     * retry is no longer needed or when requestCoverConfirm runs.
     */
    var coverRequestSent = false
    var aiCoverJob: AiCoverSource? = null
    /**
     * Kept so onDestroyView can release the plugin task it was obtained for.
     */
    var creationId: String? = null
    /**
     * The progress-collecting coroutine. Its isActive both stops onCreateView from attaching a
     * second source and gates shouldRetryCover.
     */
    var coverJob: LaunchedJob? = null
    var popupDialog: PopupDialog? = null
    /**
     * Set in onCreateView; used as the start of the click-latency measure in requestCoverConfirm
     * when no positive first-frame time is recorded.
     */
    var startTimeMillis = 0L
    /**
     * Last highlight state of the delete area; setHighlighted compares against it so colour and
     * animation change only on a real transition.
     */
    var isSelected: Boolean = false
    /**
     * Consumed once by onResume, which clears it before launching the refresh.
     */
    var needRefresh: Boolean = false
    var isLocked: Boolean = false
    var cachedFlag: Boolean? = null
    /**
     * When true, animateDeleteIcons returns without touching any view.
     */
    var suppressDeleteIcons: Boolean = false
    /**
     * Captured on the first updateCoverHeight call, so later calls add the extra height to this
     * base instead of to an already enlarged height.
     */
    var originalHeight: Int? = null
    var secondaryDialog: PopupDialog? = null
    /**
     * A negative value makes getAdapter take the adapter from lazyValue instead of building and
     * caching it itself.
     */
    val lazyMode = FeatureFlags52.value
    /**
     * Recreated in onDestroyView after cancellation, so coroutines launched for a later view start
     * in a live scope.
     */
    var scope = CoroutineScopeFactory.create(CoroutineContextFactory.plus(SupervisorJobFactory.create(), DispatcherProvider.instance.immediate()))
    val thumbnailPolicy = ImageEditThumbnailPolicy.INSTANCE
    /**
     * Last height applied to anchorView, written by init, by the inset branch of onCreateView and
     * by updateCoverHeight.
     */
    var coverHeightPx: Int = 0

    /**
     * Starts coverHeightPx at 125dp in pixels before any layout adjustment changes it.
     */
    init {
        DimensionUtils.dp(69)
        coverHeightPx = DensityUtils.toPx(DimensionUtils.dp(125))
    }

    // Only used when the adapter is created lazily (negative mode).
    val lazyValue: LazyValue<*>? = if (lazyMode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 283)) else null
    /**
     * Attached to recyclerView in onCreateView; its callback gets this fragment so it can reach
     * the adapter and delete area.
     */
    val dragHelper = ItemDragHelper(ThumbDragCallback(this))

    companion object {
        const val DEFAULT_STATE = 0

        // True only for an AI cover image that has no collage info.
        @JvmStatic
        fun isStandaloneAICover(data: SingleImageData): Boolean {
            return data.isAICover && data.collageInfo == null
        }
    }

    /**
     * Reads the current edit model on each access, so it can change from coverContainerView to
     * recyclerView if the model stops being a collage.
     */
    val anchorView: View
        get() = coverContainerView.takeIf { CollageImageMapper.isCollage(editModel) } ?: recyclerView

    /**
     * Not cached: every read goes through the current state.
     */
    val editModel: VideoPublishEditModel get() = stateHolder().state.editModel

    /**
     * Locked, album-mode or excluded models all make this false.
     */
    fun canEditCover(): Boolean {
        return !isLocked && !AlbumModeChecker.isAlbumMode(editModel) && !AiLiveExclusionChecker.isExcluded(editModel)
    }

    fun showCoverToast() {
        // mView is read inside runCatching, so when the view is unavailable the toast is skipped
        // instead of throwing.
        runCatching { mView }.getOrNull()?.let { v ->
            val toast = ToastBuilder4(v)
            toast.setMessageRes(2131821414)
            toast.show()
        }
    }

    /**
     * Limit is 1 when the album started with a single image, else minImageCount. Returns false
     * (delete allowed) when item count minus one exceeds the limit; with limit 2, four items give
     * 3 > 2 and no toast, three items give 2 and a toast plus true.
     */
    fun tryShowDeleteLimit(): Boolean {
        val limit = if (stateHolder().state.albumData.isSingleWhenInit) 1 else ThumbnailLayoutConfig.minImageCount
        if ((getAdapter().items as ArrayList<*>).size - 1 > limit) return false
        showMinCountToast(limit)
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The expand listener gets a runnable posted to its host view, and the keva flag records
        // the expand state as true before the view goes away.
        expandListener?.let {
            HandlerHook.viewPost(it.hostView, MergedRunnable(it, 32))
            KevaStore2.get().storeBoolean("image_collage_expand_keva", true)
        }
        coverJob?.LIZ(null)
        coverJob = null
        // Cancelling the scope stops both collectors launched in onCreateView.
        CoroutineScopeFactory.cancel(scope, null)
        scope = CoroutineScopeFactory.create(CoroutineContextFactory.plus(SupervisorJobFactory.create(), DispatcherProvider.instance.immediate()))
        // Release happens before creationId is nulled so the same task is not released twice.
        creationId?.let { AICoverPluginLoader.get()?.releaseTask(editModel, it) }
        creationId = null
        aiCoverJob = null
        guideDismisser?.release()
        guideDismisser = null
        popupDialog?.dismiss()
        popupDialog = null
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            needRefresh = false
            // Scene height is measured on the calling thread; the refresh block then runs on the
            // background dispatcher in a new scope, which onDestroyView does not cancel.
            val height = SceneMetrics.measure(requireSceneContext())
            val model = stateHolder().state.editModel
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(AppDispatchers.background),
                null,
                null,
                RefreshOnResumeBlock(height, model, this, null),
                3
            )
        }
    }

    /**
     * Only acts in album mode and when the anchor uses constraint layout params. New height is
     * base plus extraHeight, minus the bottom bar height unless full screen: base 300, extra 100,
     * bar 60 gives 340 normally and 400 full screen.
     */
    fun updateCoverHeight(isFullScreen: Boolean) {
        if (!AlbumModeChecker.isAlbumMode(editModel)) return
        val view = anchorView
        val layoutParams = view.layoutParams
        if (layoutParams !is ConstraintLayoutParams) return
        val params = layoutParams as ViewGroup.MarginLayoutParams
        val baseHeight = originalHeight ?: params.height.also { originalHeight = it }
        val addHeight = EditPanelMetrics.extraHeight - (if (isFullScreen) 0 else BottomBarMetrics.height)
        val newHeight = baseHeight + addHeight
        // Skips the relayout when the height is already correct.
        if (params.height == newHeight) return
        params.height = newHeight
        ViewUtils.applyLayoutParams(view, params)
        view.requestLayout()
        coverHeightPx = newHeight
    }

    fun onPreviousClicked(holder: RecyclerView.ViewHolder?) {
        val editor = callbacks()
        // With the gate on, a null holder or the first position does nothing; with it off,
        // position minus one is passed on directly, so the first item gives -1.
        if (AigcFeatureGate.isEnabled()) {
            if (holder == null) return
            val position = holder.bindingAdapterPosition
            if (position > 0) {
                editor.onThumbViewShow.invoke(position - 1)
            }
        } else {
            holder ?: return
            editor.onThumbViewShow.invoke(holder.bindingAdapterPosition - 1)
        }
    }

    /**
     * Counts images matching the collage key and returns false as soon as a second match is seen.
     * Null data or a null image list counts zero and gives true.
     */
    fun hasAtMostOneMatch(data: ImageAlbumData?): Boolean {
        val key = CollageImageMapper.collageKey(editModel)
        var count = 0
        data?.imageList?.forEach {
            if (CollageImageMapper.matchesCollageKey(it, key)) {
                count++
                if (count > 1) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * True when the item's on-screen bottom passes below the delete area's top and the item count
     * minus one exceeds minImageCount. A null holder uses 0 as its bottom.
     */
    fun isItemBelowCover(holder: RecyclerView.ViewHolder?): Boolean {
        val limit = ThumbnailLayoutConfig.minImageCount
        val bottom = if (holder != null && holder.itemView != null) {
            ViewVisibilityUtils.getRectOnScreen(holder.itemView).bottom.toFloat()
        } else {
            0f
        }
        return bottom > ViewVisibilityUtils.getRectOnScreen(deleteArea).top && (getAdapter().items as ArrayList<*>).size - 1 > limit
    }

    fun setHighlighted(highlighted: Boolean) {
        // Visibility and the onShowDel callback are applied on every call, even when the highlight
        // state is unchanged.
        if (deleteArea.visibility != View.VISIBLE) {
            ViewVisibility3.setVisible(deleteArea)
        }
        val editor = callbacks()
        editor.onShowDel.invoke(true)
        if (isSelected == highlighted) return
        isSelected = highlighted
        val colorRes = if (highlighted) R.attr.a0f else R.attr.eh
        deleteArea.setBackgroundColor(AttrResolver.resolveColor(colorRes, deleteArea.context) ?: 0)
        // Highlighting plays the animation from 0 up to the fixed progress fraction;
        // un-highlighting pins it at frame 0.
        if (highlighted) {
            deleteLottie.setMinAndMaxProgress(0.0f, 0.44615385f)
            deleteLottie.playAnimation()
        } else {
            deleteLottie.setMinAndMaxProgress(0.0f, 0.0f)
        }
    }

    fun refreshCoverEntry(info: AICoverInfo?) {
        // Only the plugin cover entry is refreshed; without one this does nothing.
        val guide = guideDismisser ?: return
        val v = guide.view
        val album = editModel.imageAlbumData
        if (hideCoverPending) {
            if (album?.imageList?.any { it.isAICover } == true) {
                ViewUtils.changeVisibility(View.GONE, v)
                return
            }
            hideCoverPending = false
        }
        // Any AI cover image in the album hides the entry.
        if (album?.imageList?.any { it.isAICover } == true) {
            ViewUtils.changeVisibility(View.GONE, v)
            return
        }
        ViewUtils.changeVisibility(View.VISIBLE, v)
        val view = guide.view
        val oneMatch = hasAtMostOneMatch(album)
        // With at most one collage match, or a locked cover, the entry stays enabled but is dimmed
        // to 0.4 alpha and unbound.
        if (oneMatch) {
            view.isEnabled = true
            ViewUtils.setAlpha(view, 0.4f)
            guide.bind(null)
            return
        }
        if (CollageImageMapper.isCoverLocked(editModel)) {
            view.isEnabled = true
            ViewUtils.setAlpha(view, 0.4f)
            guide.bind(null)
            return
        }
        view.isEnabled = true
        ViewUtils.setAlpha(view, 1.0f)
        // Cover info is bound only once confirmed; otherwise the entry is bound to null.
        val ready = info != null && info.isConfirmed
        guide.bind(if (ready) info else null)
        // Clearing coverRequestSent when no retry is needed lets a later failure post a new retry.
        if (!shouldRetryCover(ready, info)) {
            coverRequestSent = false
        }
        // The first time a retry is needed, the flag is set and one retry runnable is posted to
        // the fragment view.
        if (shouldRetryCover(ready, info) && !coverRequestSent) {
            coverRequestSent = true
            runCatching { mView }.getOrNull()?.let { nonNullView ->
                HandlerHook.viewPost(nonNullView, CoverRetryRunnable(this, 22))
            }
        }
    }

    fun showMinCountToast(limit: Int) {
        val model = editModel
        // The event is logged before the toast, with parameters built from the current model.
        EventLogger.onEvent("photo_delete_reach_min_popup", PhotoBarTracker.buildParams(model, "video_edit_page").params)
        // The limit is formatted into the string resource as its single argument.
        val message = ViewUtils.format(getString(2131826645), *arrayOf<Any>(limit))
        val toast = ToastBuilder(mView)
        toast.setMessage(message)
        toast.show()
    }

    fun confirmDiscard(callback: Function1<Boolean, Unit>) {
        // The keva flag is written as soon as the dialog is shown, not when it is confirmed; the
        // dialog cannot be cancelled, so it closes only through its actions.
        if (ImageEditThumbnailPolicy.shouldShowThumbnailDialog(editModel)) {
            val builder = DialogBuilder3(requireSceneContext())
            builder.setMessage(2131826646)
            DialogHelper3.setConfirmAction(builder, AwS547S0100000_13_I1(callback, 58))
            builder.cancelable = false
            DialogShower(builder).show()
            ImageEditThumbnailPolicy.keva.storeBoolean("discard_dialog_has_shown", true)
        } else {
            // When no dialog is needed, the callback gets true at once.
            callback.invoke(true)
        }
    }

    fun animateDeleteIcons(show: Boolean) {
        if (suppressDeleteIcons) return
        val view = anchorView
        // Non-excluded models animate; excluded models only toggle visibility in the else branch.
        if (!AiLiveExclusionChecker.isExcluded(editModel)) {
            // show2 holds only when hiding while the second delete icon is visible.
            val show2 = !show && secondDeleteIcon.visibility == View.VISIBLE
            val canEdit = canEditCover()
            if (show) {
                val translation = DimensionUtils.dp(64)
                // The anchor slides in over 64dp in 300ms; the second icon slides in over 19dp
                // only when the cover is editable.
                ViewAnimator8.translateIn(view, 300L, translation, 0f, null, AwS539S0100000_36_I1(this, 280), 24)
                ViewVisibility3.setGone(deleteIcon)
                if (canEdit) {
                    val translation2 = DimensionUtils.dp(19)
                    ViewAnimator8.translateIn(secondDeleteIcon, 300L, translation2, 0f, null, null, 56)
                }
                if (!show2) return
            } else {
                // On hide, the second icon is translated out only if it was visible, and then a
                // runnable is posted after 800ms.
                ViewAnimator8.translateOut(view, 300L, DimensionUtils.dp(64), null, AwS539S0100000_36_I1(this, 281), 24)
                if (!show2) return
                ViewAnimator8.translateOut(secondDeleteIcon, 300L, DimensionUtils.dp(19), null, AwS539S0100000_36_I1(this, 282), 24)
            }
            PostUtils.postDelayed(this, MergedRunnable(this, 33), 800L)
        } else {
            val show2 = !show && secondDeleteIcon.visibility == View.VISIBLE
            val canEdit = canEditCover()
            if (show) {
                // Same show and hide order as above but with immediate visibility changes and no
                // translation.
                ViewVisibility3.setVisible(view)
                ViewVisibility3.setGone(deleteIcon)
                if (canEdit) {
                    ViewVisibility3.setVisible(secondDeleteIcon)
                }
                if (!show2) return
            } else {
                ViewVisibility3.setInvisible(view)
                if (!show2) return
                ViewVisibility3.setGone(secondDeleteIcon)
            }
            PostUtils.postDelayed(this, MergedRunnable(this, 35), 800L)
        }
    }

    fun requestCoverConfirm(source: String?) {
        val model = stateHolder().state.editModel
        // Tracking flag is null when AI cover is off, or when there is no plugin entry and source
        // is not "change_style"; otherwise it reflects the single-match and lock checks.
        val coverFlag: Boolean? = if (FeatureFlags105.isAiCoverEnabled()) {
            if (source == "change_style") {
                hasAtMostOneMatch(editModel.imageAlbumData)
            } else if (guideDismisser != null) {
                hasAtMostOneMatch(editModel.imageAlbumData) || CollageImageMapper.isCoverLocked(editModel)
            } else {
                null
            }
        } else {
            null
        }
        val firstFrame = editModel.creativeModel.aiCoverMobModel.editFirstFrameReadyMs
        // Latency is now minus the first-frame-ready time when positive, else minus
        // startTimeMillis; if neither is positive, null is tracked.
        val effectiveStart = if (firstFrame > 0) firstFrame else startTimeMillis
        CollageTracker.trackCoverClick(model, coverFlag, if (effectiveStart > 0) System.currentTimeMillis() - effectiveStart else null)
        // A single collage match stops the request with a toast instead of asking for
        // confirmation.
        if (FeatureFlags105.isAiCoverEnabled() && (guideDismisser != null || source == "change_style") && hasAtMostOneMatch(editModel.imageAlbumData)) {
            showCoverToast()
            return
        }
        coverRequestSent = false
        if (FeatureFlags105.isAiCoverEnabled() && hasAtMostOneMatch(editModel.imageAlbumData)) {
            showCoverToast()
            return
        }
        val editor = callbacks()
        // The confirm request carries a callback bound to this fragment together with the source
        // string.
        editor.onRequestConfirm.invoke(AwS570S0100000_36_I1(this, 144), source)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Most properties are observed through BaseFragment2.observeState; scroll target, refresh
        // event and toast event go through observeStateAt with STARTED, so their handlers are tied
        // to that lifecycle state.
        BaseFragment2.observeState(this, stateHolder(), ImageListProp.INSTANCE, AwS570S0100000_36_I1(this, 151))
        BaseFragment2.observeState(this, stateHolder(), SelectedIndexProp.INSTANCE, AwS570S0100000_36_I1(this, 137))
        BaseFragment2.observeState(this, stateHolder(), DragStateProp.INSTANCE, AwS570S0100000_36_I1(this, 138))
        BaseFragment2.observeState(this, stateHolder(), AiCoverInfoProp.INSTANCE, AwS570S0100000_36_I1(this, 140))
        BaseFragment2.observeState(this, stateHolder(), FullScreenProp.INSTANCE, AwS570S0100000_36_I1(this, 139))
        BaseFragment2.observeState(this, stateHolder(), DeleteModeProp.INSTANCE, AwS570S0100000_36_I1(this, 141))
        observeStateAt(stateHolder(), ScrollTargetProp.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 142))
        observeStateAt(stateHolder(), RefreshEventProp.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 143))
        BaseFragment2.observeState(this, stateHolder(), CoverVisibleProp.INSTANCE, AwS570S0100000_36_I1(this, 145))
        BaseFragment2.observeState(this, stateHolder(), ThumbAlphaProp.INSTANCE, AwS570S0100000_36_I1(this, 146))
        observeStateAt(stateHolder(), ToastEventProp.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 147))
        BaseFragment2.observeState(this, stateHolder(), PanelExpandedProp.INSTANCE, AwS570S0100000_36_I1(this, 148))
        BaseFragment2.observeState(this, stateHolder(), LockedProp.INSTANCE, AwS570S0100000_36_I1(this, 149))
        BaseFragment2.observeState(this, stateHolder(), EditableProp.INSTANCE, AwS570S0100000_36_I1(this, 150))
        BaseFragment2.observeState(this, stateHolder(), InsetsProp.INSTANCE, AwS570S0100000_36_I1(this, 152))
    }

    /**
     * True only while coverJob is active, the info is confirmed and some cover failed. Without
     * skipReorderOnTerminal the answer is isAllFailed; with it, the selected cover must be
     * finished yet not ready, and a missing selected id or cover gives false.
     */
    fun shouldRetryCover(confirmed: Boolean, coverInfo: AICoverInfo?): Boolean {
        val job = coverJob
        if (job != null && job.isActive && confirmed) {
            val ic = coverInfo ?: return false
            if (ic.anyFailed) {
                if (!ic.skipReorderOnTerminal) {
                    return ic.isAllFailed
                }
                val selectedId = ic.selectedCoverId ?: return false
                val matched = ic.covers.find { it.subTaskId == selectedId } ?: return false
                return matched.isFinished && !matched.isReady
            }
            return false
        }
        return false
    }

    /**
     * Sets up the built-in cover panel used when no plugin entry exists. Panel width is half of
     * screen width minus item size, minus edge margin and handle width: 1080 screen, item 160,
     * margin 16, handle 24 gives 460 - 40 = 420.
     */
    fun setupCoverPanel(coverContainer: View, panel: View, hint: TuxTextView) {
        hintView = hint
        val jph = ExpandListener(coverContainer, panel, hint, recyclerView)
        expandListener = jph
        jph.editModel = editModel
        ViewVisibility3.setVisible(panel)
        // The panel consumes its touches so they do not reach views behind it.
        panel.setOnTouchListener(ConsumeTouchListener.INSTANCE)
        val screenWidth = ScreenUtils3.getScreenWidth(panel.context)
        jph.panelWidth = (screenWidth - ThumbnailLayoutConfig.itemSize) / 2 - ExpandListener.edgeMargin - ExpandListener.handleWidth
        val view2 = jph.panelView
        // Missing layout params throw here instead of being sized.
        val layoutParams = view2.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        layoutParams.width = jph.panelWidth
        ViewUtils.applyLayoutParams(view2, layoutParams)
        jph.layoutPanel()
        // Both runnables are posted, so they run after the current message rather than during
        // setup.
        HandlerHook.viewPost(jph.hostView, MergedRunnable(jph, 31))
        jph.coverView?.let {
            HandlerHook.viewPost(it, MergedRunnable(jph, 30))
        }
        val model = stateHolder().state.editModel
        CollageTracker.trackCoverShow(model)
        expandListener?.updateState()
        // The hint view opens the cover flow through the click listener.
        ViewUtils.bindClickListener(CoverClickListener(this, 4), hint)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        startTimeMillis = System.currentTimeMillis()
        // Collage models inflate the layout that contains the cover views; others get the plain
        // strip.
        val layoutRes = if (CollageImageMapper.isCollage(editModel)) {
            R.layout.ex4
        } else {
            R.layout.ex3
        }
        val rootView = ViewUtils.inflate(inflater, layoutRes, container, false)
        containerLayout = rootView.findViewById(R.id.f16)
        recyclerView = rootView.findViewById(R.id.z2c)
        // The cover entry is set up only when the cover, panel and hint views all exist.
        if (CollageImageMapper.isCollage(editModel)) {
            val coverView = rootView.findViewById<View>(R.id.uyw)
            if (coverView != null) {
                val panel = rootView.findViewById<View>(R.id.k15)
                if (panel != null) {
                    val hint = rootView.findViewById<TuxTextView>(R.id.k14)
                    if (hint != null) {
                        coverContainerView = coverView
                        if (FeatureFlags105.isAiCoverEnabled()) {
                            ViewVisibility3.setGone(hint)
                            val jpn = AICoverPluginLoader.get()?.createEntry(coverView, panel, recyclerView, editModel)
                            // A null plugin entry falls back to the built-in panel with the hint
                            // shown.
                            if (jpn == null) {
                                ViewVisibility3.setVisible(hint)
                                setupCoverPanel(coverView, panel, hint)
                            } else {
                                guideDismisser = jpn
                                val model = stateHolder().state.editModel
                                CollageTracker.trackCoverShow(model)
                                val view = jpn.view
                                ViewUtils.bindClickListener(CoverClickListener(this, 2), view)
                                val album = editModel.imageAlbumData
                                refreshCoverEntry(album?.aiCoverInfo)
                                val currentJob = coverJob
                                // A new source is attached only when no progress job is running,
                                // and only for a non-null creation id that b0.LJJJJIZL rejects.
                                if (currentJob == null || !currentJob.isActive) {
                                    val cid = editModel.creativeModel.creativeInfo.creationId
                                    if (!b0.LJJJJIZL(cid) && cid != null) {
                                        creationId = cid
                                        val service = AICoverPluginLoader.get()
                                        val job = service?.obtainSource(editModel, cid)
                                        if (job != null) {
                                            aiCoverJob = job
                                            job.attach(editModel)
                                            // Only the progress collector is stored in coverJob;
                                            // the result collector is not kept but is cancelled
                                            // with scope.
                                            coverJob = CoroutineLauncher.launch(scope, null, null, CoverProgressCollector(job, this, null), 3)
                                            CoroutineLauncher.launch(scope, null, null, CoverResultCollector(job, this, null), 3)
                                        }
                                    }
                                }
                                val vp = jpn.view
                                // The swap check receives two callbacks built around the entry
                                // view.
                                callbacks().onSwapCheck.invoke(
                                    AwS526S0100000_23_I1(vp, 187),
                                    AwS419S0200000_23_I1(this, vp, 12)
                                )
                            }
                        } else {
                            setupCoverPanel(coverView, panel, hint)
                        }
                    }
                }
            }
        }
        deleteArea = rootView.findViewById(R.id.fwu)
        deleteLottie = rootView.findViewById(R.id.zrp)
        deleteLottie.setAnimation("creation_delete_sticker_tux_lottie.json")
        deleteIcon = rootView.findViewById(R.id.wdb)
        secondDeleteIcon = rootView.findViewById(R.id.k51)
        // Gesture detection and a global layout listener are set up before the list is configured.
        gestureDetector = GestureDetector(sceneContext, ThumbGestureListener(this))
        ViewUtils.addOnGlobalLayoutListener(recyclerView.viewTreeObserver, ThumbLayoutListener(this))
        recyclerView.let { rv ->
            rv.setHasFixedSize(true)
            rv.layoutManager = CenterLinearLayoutManager(rv.context)
            rv.adapter = getAdapter()
            rv.setOnTouchListener(MergedTouchListener(this, 2))
            rv.addItemDecoration(ThumbItemDecoration(rv, this))
        }
        // Each item carries the image path, whether its effect template must be reused and whether
        // it is an AI cover, in album order.
        getAdapter().let { adapterRef ->
            val pathList = stateHolder().state.albumData.imageList.map { image ->
                ThumbnailItem(
                    image.srcImageInfo.path,
                    image.reuseEffectTemplateInfo?.needReuseImageEffectTemplate == true,
                    image.isAICover
                )
            }
            adapterRef.submitItems(pathList, false)
            adapterRef.itemClickHandler = ThumbClickHandler(this)
            adapterRef.itemMoveHandler = ThumbMoveHandler(this)
        }
        dragHelper.attachToRecyclerView(recyclerView)
        // When the model does not use the default icon margin, one margin of deleteIcon is set to
        // 63dp in pixels.
        if (!PublishParamsFactory.usesDefaultIconMargin(stateHolder().state.editModel)) {
            RtlUtils.updateMargins(deleteIcon, null, null, null, DensityUtils.toPx(DimensionUtils.dp(63)), false, 23)
        }
        // Album mode hides the second delete icon.
        if (AlbumModeChecker.isAlbumMode(editModel)) {
            ViewVisibility3.setGone(secondDeleteIcon)
        }
        // Excluded models get no click handling on either delete icon.
        if (!AiLiveExclusionChecker.isExcluded(editModel)) {
            ViewUtils.setClickListener(deleteIcon, MergedClickListener(this, 41))
            ViewUtils.setClickListener(secondDeleteIcon, MergedClickListener(this, 42))
        }
        // The animation is made visible but pinned at its first frame until setHighlighted runs.
        ViewUtils.setVisibility(View.VISIBLE, deleteLottie)
        deleteLottie.setMinAndMaxProgress(0.0f, 0.0f)
        if (FeatureFlags61.isEnabled()) {
            val layoutConfig = DmConfig.layoutConfig
            if (layoutConfig != null) {
                val spacing = DensityUtils.toPx(DimensionUtils.dp(4))
                val baseHeight = DensityUtils.toPx(DimensionUtils.dp(125))
                // Example at density 3 with itemSize 180: base 375, spacing 12, content 375 - 192
                // = 183; margin 66 and a bottom offset of 100 give offset 100 + 0 + 66 - 183 =
                // -17, so the height becomes 358.
                val contentHeight = baseHeight - (spacing + ThumbnailLayoutConfig.itemSize)
                val margin = DensityUtils.toPx(DimensionUtils.dp(22))
                // Extra height needed so the thumbnails clear the bottom inset.
                val offset = layoutConfig.bottomOffset() + LayoutConfig4.extraOffset() + margin - contentHeight
                val layoutParams = anchorView.layoutParams
                layoutParams.height = baseHeight + offset
                coverHeightPx = layoutParams.height
                ViewUtils.applyLayoutParams(anchorView, layoutParams)
                arrayOf(deleteIcon, secondDeleteIcon).forEach { icon ->
                    val lp = icon.layoutParams
                    if (lp is ViewGroup.MarginLayoutParams) {
                        // Both delete icons are shifted by the same offset so they stay aligned
                        // with the resized anchor.
                        lp.bottomMargin += offset
                        ViewUtils.applyMarginLayoutParams(icon, lp)
                    }
                }
            }
        }
        // Runs after the inset adjustment, so in album mode originalHeight captures the adjusted
        // height.
        updateCoverHeight(stateHolder().state.isFullScreen)
        // Lets children draw beyond the bounds of the container and the list.
        containerLayout.clipChildren = false
        recyclerView.clipChildren = false
        return rootView as ViewGroup
    }

    fun getAdapter(): ThumbnailAdapter2 {
        // lazyValue is non-null exactly when lazyMode is negative, since both are set at
        // construction.
        if (lazyMode < 0) return lazyValue!!.value as ThumbnailAdapter2
        var ov = adapter
        if (ov == null) {
            // Built on first use from the current model: the exclusion flag, the inverse of the
            // add-yours block and the model itself.
            ov = ThumbnailAdapter2(
                AiLiveExclusionChecker.isExcluded(editModel),
                !AddYoursPermissionChecker.isBlocked(editModel),
                editModel,
                1
            )
            adapter = ov
        }
        return ov
    }
}
