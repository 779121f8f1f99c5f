/*
 * Runs an image-adjust panel that edits per-key adjustment values for the current image and pushes
 * them to the edit preview. setAdjustPanelVisible(true) copies the image's adjust map into
 * adjustments, seeds the adapter and clears undo/redo, then animatePreview fits the preview into
 * the mask area above the panel. Slider, item and button listeners set up in onActivityCreated
 * feed values back through updateAdjust and updateAdjustInfo, which send requests to the editor's
 * transformer. Derived sizes and the view model come either from lazy holders or from nullable
 * caches, chosen once by lazyMode. The Jedi subscribe overloads all delegate to ReceiverHelper
 * with this scene as receiver.
 */
package app.ui

import app.lambdas.AnimatorEndAdapter
import app.lambdas.ApplyAdjustRunnable
import app.lambdas.PanelVisibleRunnable
import app.lambdas.ResetTouchListener
import app.lambdas.ScrollToFilterRunnable
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.creative.model.edit.ImageAdjustInfo
import com.ss.android.ugc.aweme.creative.model.edit.SingleAdjustInfo
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.image.adjust.ImageAdjustViewModel
import com.ss.android.ugc.aweme.image.thumbnail.CenterLinearLayoutManager
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import online.lihon.tiktok.R

class ImageAdjustScene(override val diContainer: DiContainer) : Scene(), BackPressListener2, DiContainerOwner, CountDownReceiver {

    // Below zero the derived values come from lazy holders, otherwise from the nullable caches.
    val lazyMode = FeatureFlags52.flagValue
    /**
     * Caches filled on first read by statusBarHeight, previewOffset and viewModel, used only when
     * lazyMode is zero or more.
     */
    var lStatusBarHeight: Int? = null
    var lPreviewOffset: Float? = null
    var lViewModel: ImageAdjustViewModel? = null

    lateinit var previewMaskView: View
    lateinit var filterRecycler: RecyclerView
    lateinit var cancelBtnView: TextView
    lateinit var saveBtnView: TextView
    lateinit var bottomBarView: ThumbSlider
    lateinit var titleView: TextView
    lateinit var undoIconView: TuxIconView
    lateinit var redoIconView: TuxIconView
    lateinit var resetIconView: TuxIconView
    lateinit var previewContainerView: View
    var cropScene: CropScene? = null

    /**
     * Guards setAdjustPanelVisible: while true, any further call returns at once; it is set true
     * just before the panel animation starts.
     */
    var panelVisible = false
    var lastApplyTime: Long = 0
    var imageData: SingleImageData? = null
    /**
     * Taken from isolateClipEditApi each time the panel is shown.
     */
    var applyOwner: ApplyOwner? = null

    var transitionAnimator: ValueAnimator? = null
    /**
     * Half the screen height, set on show; animatePreview measures the preview's vertical shift
     * from it.
     */
    var centerOffset = 0f
    /**
     * Reset to false each time the panel is shown.
     */
    var skipRevert = false

    val adjustAdapter = AdjustAdapter()
    /**
     * Holds the undo and redo stacks whose emptiness drives refreshIconTints.
     */
    val filterState = FilterState()
    var currentFilter: String = ""
    /**
     * Throttle window in milliseconds for applyAdjustWithDelay; the transition animator uses its
     * own literal 300.
     */
    val animDuration = 300
    /**
     * Every pending delayed apply is posted here, so clearing it drops all queued applies at once.
     */
    val handler = SafeHandler(this)

    /**
     * Non-null exactly when lazyMode < 0, which is the same test the viewModel getter uses before
     * its !!, so the !! holds there.
     */
    val adjustViewModelLazy: LazyValue<ImageAdjustViewModel>? =
        if (lazyMode < 0) createLazy<ImageAdjustViewModel> { getProvider(this).get(ImageAdjustViewModel::class.java) } else null

    val model: VideoPublishEditModel
        by diContainer.provides(VideoPublishEditModel::class.java, null)

    /**
     * Working copy of the adjust map, replaced with a fresh LinkedHashMap on each show and updated
     * per key by updateAdjust.
     */
    var adjustments: MutableMap<String, SingleAdjustInfo> = LinkedHashMap()
    val editPreviewApi: EditPreviewApi2
        by diContainer.provides(EditPreviewApi2::class.java, null)
    val isolateClipEditApi: IsolateClipApi
        by diContainer.provides(IsolateClipApi::class.java, null)
    val avListenableActivityRegistry: MaterialSelectHost
        by diContainer.provides(MaterialSelectHost::class.java, null)

    val statusBarHeightLazy: LazyValue<Int>? =
        if (lazyMode < 0) createLazy<Int> { ScreenUtils.getStatusBarHeight(requireActivity()) } else null
    /**
     * Same formula as the non-lazy branch of previewOffset, evaluated once on first access.
     */
    val previewOffsetLazy: LazyValue<Float>? =
        if (lazyMode < 0) createLazy<Float> { previewMaskHeight / 2f + VERTICAL_MARGIN + statusBarHeight - PlayerLayoutUtils.cachedMaxSize } else null

    /**
     * Scale at which the image fills the mask area, written by animatePreview and used as the
     * container scale at the panel end of the transition.
     */
    var fitScale = 1f

    val previewOffset: Float
        get() = if (lazyMode < 0) {
            previewOffsetLazy!!.value
        } else {
            // Computed on first read and cached, so later changes to view heights are not seen.
            // Example: mask height 1000, margin 24, status bar 80, cachedMaxSize 400 gives 500 +
            // 24 + 80 - 400 = 204.
            var offset = lPreviewOffset
            if (offset == null) {
                offset = (previewMaskHeight / 2f) +
                    VERTICAL_MARGIN + statusBarHeight -
                    PlayerLayoutUtils.cachedMaxSize
                lPreviewOffset = offset
            }
            offset
        }

    val previewMaskHeight: Int
        get() {
            // Debug text of the measured heights; the result is not used.
            StringBuilderCache.release(
                StringBuilderCache.obtain().append("getPreviewMaskHeight ")
                    .append(previewContainerView.height).append(' ')
                    .append(previewMaskView.height).append(' ')
                    .append(previewMaskView.layoutParams.height)
            )
            // Container height less the mask's layout height and one margin above and below.
            // Example: 1600 - 300 - 2*24 = 1252. This depends on layout having run, since a zero
            // height would make width/height ratios infinite.
            return previewContainerView.height - previewMaskView.layoutParams.height - VERTICAL_MARGIN * 2
        }

    val previewMaskWidth: Int
        get() = ScreenUtils.getScreenWidth(requireSceneContext()) - HORIZONTAL_MARGIN * 2

    fun refreshIconTints() {
        // Each undo and redo icon gets the first attribute tint when its stack is empty and the
        // second otherwise; reset is enabled only while adjustments holds an adjustment.
        undoIconView.setTintColorRes(
            if (filterState.undoStack.isEmpty()) R.attr.a02 else R.attr.a00
        )
        redoIconView.setTintColorRes(
            if (filterState.redoStack.isEmpty()) R.attr.a02 else R.attr.a00
        )
        ViewEnabler.setEnabled(resetIconView, AdjustMapUtils.hasAdjustments(adjustments))
    }

    companion object {
        /**
         * Margins kept in pixels, converted from 8 and 24 dp; HORIZONTAL_MARGIN is taken off both
         * sides of the screen width for previewMaskWidth.
         */
        val VERTICAL_MARGIN = DimenUtils.toPx(DpConverter.toDp(8))
        val HORIZONTAL_MARGIN = DimenUtils.toPx(DpConverter.toDp(24))
    }

    val statusBarHeight: Int
        get() = if (lazyMode < 0) {
            statusBarHeightLazy!!.value
        } else {
            var value = lStatusBarHeight
            if (value == null) {
                value = ScreenUtils.getStatusBarHeight(requireActivity())
                lStatusBarHeight = value
            }
            value
        }

    val viewModel: ImageAdjustViewModel
        get() = if (lazyMode < 0) {
            adjustViewModelLazy!!.value
        } else {
            var vm = lViewModel
            if (vm == null) {
                vm = getProvider(this).get(ImageAdjustViewModel::class.java)
                lViewModel = vm
            }
            vm
        }

    /**
     * Sends the new value to the preview with animation, passing the resolved default (or "" when
     * none) as the adjust key and the item key as the filter key, then stores a SingleAdjustInfo
     * under that key in adjustments.
     */
    fun updateAdjust(value: Float, key: String) {
        val defaultInfo = AdjustItemUtils.resolve(key)
        val info = SingleAdjustInfo(value, defaultInfo)
        updateAdjustInfo(true, value, defaultInfo ?: "", key)
        adjustments[key] = info
    }

    /**
     * Throttles applies to one per animDuration window: when the last apply was under 300 ms ago,
     * pending applies are dropped and this one is posted for the rest of the window. Example: last
     * apply 100 ms ago, so it runs after 200 ms. lastApplyTime is only read here.
     */
    fun applyAdjustWithDelay(adjustMap: Map<String, SingleAdjustInfo>) {
        val now = System.currentTimeMillis()
        val runnable = ApplyAdjustRunnable(adjustMap, this, 43)
        if (now - lastApplyTime < animDuration) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(runnable, animDuration - (now - lastApplyTime))
        } else {
            runnable.run()
        }
    }

    /**
     * Shows or hides the adjust panel; the show branch must finish setting imageData and cropScene
     * before animatePreview reads them.
     */
    fun setAdjustPanelVisible(show: Boolean) {
        if (panelVisible) return
        if (show) {
            skipRevert = false
            CaptionVisibilityHelper.updateVisibility(editPreviewApi, false, false, false, false, 12)
            (mParentScene as SceneHost?)?.show(this)

            val editData = isolateClipEditApi.getImageData()
            // Makes sure the image has an adjust info, and seeds an empty map with the defaults,
            // so adjustments and the adapter always start from a full set of keys.
            if (editData.adjustInfo == null) {
                editData.adjustInfo = ImageAdjustInfo(LinkedHashMap())
            }
            editData.adjustInfo?.let { info ->
                if (info.adjustMap.isEmpty()) {
                    info.adjustMap = LinkedHashMap(AdjustDefaults.defaults())
                }
                // A new map is made, so later puts into adjustments do not touch the image's own
                // map.
                adjustments = LinkedHashMap(info.adjustMap)
                for ((key, value) in adjustments) {
                    adjustAdapter.setIntensity(key, AdjustIntensityUtils.normalize(value.intensity, key))
                }
            }

            imageData = editData
            cropScene = isolateClipEditApi.getEditParams()
            applyOwner = isolateClipEditApi.getService(ApplyOwner::class.java)
            centerOffset = PlayerLayoutUtils.screenHeight.toFloat() / 2

            // Stacks are cleared before refreshIconTints so the undo and redo icons show their
            // empty state for the new session.
            filterState.undoStack.clear()
            filterState.redoStack.clear()
            refreshIconTints()
            ViewSetters.resetSlider(bottomBarView)
            adjustAdapter.selectedKey = ""
            adjustAdapter.selectedItem?.setChecked(false)
            adjustAdapter.selectedItem = null
            isolateClipEditApi.setFlipEnabled(true)
            editPreviewApi.getEmptyState().setValue(AiLiveEmptyState.create())
        } else {
            ViewUtils.setVisibility(View.INVISIBLE, bottomBarView)
            ViewVisibility3.recycle(resetIconView)
        }

        ViewUtils.setVisibility(if (show) View.VISIBLE else View.INVISIBLE, redoIconView)
        ViewUtils.setVisibility(if (show) View.VISIBLE else View.INVISIBLE, undoIconView)

        // The preview sizes come from measured view heights; before the first layout the animation
        // is posted to the view so it runs after measuring.
        if (previewContainerView.measuredHeight > 0) {
            animatePreview(show)
        } else {
            HandlerHook.viewPost(previewContainerView, PanelVisibleRunnable(this, show, 11))
        }

        panelVisible = true
        PanelTransitionHelper.animatePanel(previewMaskView, show, previewMaskView.height, View(requireSceneContext()), PanelAnimationListener(this, show))
        viewModel.setPanelVisible(show)
    }

    fun animatePreview(show: Boolean) {
        // When the model is excluded no transition runs at all; hiding only turns flipping back
        // off.
        if (AiLiveExclusionChecker.isExcluded(model)) {
            if (!show) isolateClipEditApi.setFlipEnabled(false)
            return
        }
        val scene = cropScene
        if (show && scene != null) {
            val parent = imageData
            // Uses the edited image ratio when edit info exists, otherwise the source ratio,
            // otherwise 1.
            val editRatio = if (parent?.editImageInfo != null) parent.editImageInfo!!.ratio else parent?.srcImageInfo?.imageRatio ?: 1f
            val srcRatio = 1f * previewMaskWidth / previewMaskHeight
            val screenWidth = ScreenUtils.getScreenWidth(requireSceneContext())

            val cropRect: Rect
            // An image narrower than the mask fills its full height with equal side margins.
            // Example: screen 1080, mask 936x1200 (ratio 0.78), editRatio 0.5 gives margins (1080
            // - 600)/2 = 240 and a rect from 240 to 840. A wider image fills the mask width and is
            // centred vertically: editRatio 1 gives height 936 and top (1200 - 936)/2 = 132 plus
            // margin and status bar.
            if (editRatio < srcRatio) {
                val horizontalMargin = ((screenWidth - editRatio * previewMaskHeight) / 2).toInt()
                val top = VERTICAL_MARGIN + statusBarHeight
                val bottom = previewMaskHeight + top
                cropRect = Rect(horizontalMargin, top, screenWidth - horizontalMargin, bottom)
            } else {
                val cropHeight = previewMaskWidth / editRatio
                val top = ((previewMaskHeight - cropHeight) / 2).toInt() + VERTICAL_MARGIN + statusBarHeight
                cropRect = Rect(HORIZONTAL_MARGIN, top, screenWidth - HORIZONTAL_MARGIN, (top + cropHeight).toInt())
            }
            scene.setCropRect(cropRect)
        }

        val parent = imageData
        // Existing canvas scale of the edited image, or 1 when it has none.
        var imageScale = if (parent?.editImageInfo != null && parent.editImageInfo!!.canvasTransformParams != null) {
            parent.editImageInfo!!.canvasTransformParams!!.scale
        } else 1f

        val editRatio = if (parent?.editImageInfo != null) parent.editImageInfo!!.ratio else parent?.srcImageInfo?.imageRatio ?: 1f
        // Fit scale relative to PlayerLayoutUtils.baseScale: the image's on-screen width when
        // height-limited (mask height times ratio), otherwise the mask width.
        val baseScale = if (editRatio < 1f * previewMaskWidth / previewMaskHeight) {
            previewMaskHeight * editRatio / PlayerLayoutUtils.baseScale
        } else {
            (1f * previewMaskWidth / PlayerLayoutUtils.baseScale)
        }.also { fitScale = it }

        // Target image scale while the panel is open: the fit scale applied on top of the image's
        // own scale.
        val panelScale = baseScale * imageScale

        transitionAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(300L)
        // Showing animates from imageScale to panelScale and the container from fitScale to 1;
        // hiding runs the same values the other way.
        val startScale = FloatHolder().apply { element = if (show) imageScale else panelScale }
        val endScale = FloatHolder().apply { element = if (show) panelScale else imageScale }
        // Makes sure the preview offset is computed before the animation starts.
        val startOffset = if (show) previewOffset else previewOffset
        val endOffset = FloatHolder().apply { element = startScale.element }
        val endContainerScale = if (show) 1f else fitScale
        val startContainerScale = if (show) fitScale else 1f
        // Vertical shift as a fraction of screen height. Example: offset 204, centerOffset 1200,
        // screen height 2400 gives (204 - 1200)/2400 = -0.415.
        val endTransY = if (show) 0f else (previewOffset - centerOffset) / PlayerLayoutUtils.screenHeight
        val startTransY = if (show) (previewOffset - centerOffset) / PlayerLayoutUtils.screenHeight else 0f

        transitionAnimator?.addUpdateListener(
            AnimationUpdateListener(startScale, endScale, endContainerScale, startContainerScale, this, show, endOffset, endTransY, startTransY)
        )
        // The end adapter receives the direction so it can finish the show or hide once the 300 ms
        // run ends.
        transitionAnimator?.addListener(AnimatorEndAdapter(this, show, 3))
        transitionAnimator?.start()
    }

    fun scrollToFilter(filterKey: String) {
        // The color_enhance item is never scrolled to when the model is excluded.
        if (filterKey == "color_enhance" && AiLiveExclusionChecker.isExcluded(model)) return
        // Posted to the list so the scroll runs after any pending layout of its items.
        HandlerHook.viewPost(filterRecycler, ScrollToFilterRunnable(this, filterKey, 3))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        previewContainerView = requireViewById(R.id.f16)
        previewMaskView = requireViewById(R.id.cls)
        filterRecycler = requireViewById(R.id.ak_)
        cancelBtnView = requireViewById(R.id.tv_cancel)
        saveBtnView = requireViewById(R.id.tv_save)
        bottomBarView = requireViewById(R.id.akb)
        titleView = requireViewById(R.id.vnj)
        undoIconView = requireViewById(R.id.undo)
        redoIconView = requireViewById(R.id.u3_)
        resetIconView = requireViewById(R.id.exn)

        // The touch listener on the container is set right after it is made visible.
        ViewEnabler.setVisibilityAnimated(View.VISIBLE, previewContainerView, true)
        previewContainerView.setOnTouchListener(PreviewTouchListener.DEFAULT)

        if (AiLiveExclusionChecker.isExcluded(model)) {
            // A fixed 144 dp mask height when excluded; previewMaskHeight subtracts this layout
            // height, so it enlarges the preview area.
            previewMaskView.layoutParams.height = DimenUtils.toPx(DpConverter.toDp(144))
        }

        // Cancel, save, undo and redo all go through ClickDispatcher, told apart by the number
        // passed with this scene.
        ViewUtils.bindClickListener(ClickDispatcher(this, 77), cancelBtnView)
        ViewUtils.bindClickListener(ClickDispatcher(this, 78), saveBtnView)

        resetIconView.setOnTouchListener(ResetTouchListener(this, 23))

        filterRecycler.apply {
            setHasFixedSize(true)
            layoutManager = CenterLinearLayoutManager(context)
            adapter = adjustAdapter
            // The excluded layout also uses compact items and drops the list's vertical padding.
            if (AiLiveExclusionChecker.isExcluded(model)) {
                adjustAdapter.compact = true
                RtlUtils.setPaddingCompat(this, paddingLeft, 0, paddingRight, 0, 16)
            }
            adjustAdapter.itemClickListener = AdjustItemListener(this@ImageAdjustScene)
        }

        val backgroundBuilder = GradientDrawableBuilder()
        backgroundBuilder.colorAttr = R.attr.zz
        backgroundBuilder.cornerRadius = DpConverter.toDp(200)
        titleView.background = backgroundBuilder.build(titleView.context)

        ViewUtils.bindListener(bottomBarView, AdjustBottomBarListener(this))
        ViewUtils.bindClickListener(ClickDispatcher(this, 79), undoIconView)
        ViewUtils.bindClickListener(ClickDispatcher(this, 80), redoIconView)
        // Changes to the filter state are reported through FilterStateListener.
        filterState.changeListener = FilterStateListener(this)
        // Registers this scene for visibility callbacks from the material-select host.
        avListenableActivityRegistry.addVisibilityListener(this)
    }

    /**
     * Builds an adjust request from the defaults for filterKey, with the preset for that key or ""
     * when none. It is applied only when the editor state and its editor exist; otherwise the
     * request is dropped without error.
     */
    fun updateAdjustInfo(animate: Boolean, intensity: Float, adjustKey: String, filterKey: String) {
        val adjustInfo = AdjustRequestBuilder(AdjustDefaults.infoFor(filterKey)).apply {
            setFilter(adjustKey, filterKey)
            setIntensity(intensity, adjustKey, AdjustDefaults.presets[filterKey] ?: "")
        }
        val state = editPreviewApi.getEditorState().value
        if (state != null) {
            (NleModelExtractor.extractEditor(state)?.transformer)?.applyAdjust(adjustInfo, animate, false)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back while visible re-applies the image's stored adjust map through the throttle, hides
        // the panel and consumes the event; other keys, or a hidden scene, return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && isVisible()) {
            imageData?.adjustInfo?.let { adjustInfo ->
                applyAdjustWithDelay(adjustInfo.adjustMap)
            }
            setAdjustPanelVisible(false)
            return true
        }
        return false
    }

    /**
     * Applies the function to the state returned by model.y53().
     */
    override fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> withState(model: VM1, function: (S1) -> R): R =
        function(model.y53())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setTheme(R.style.y1)
        return ViewUtils.inflate(inflater, R.layout.ewz, container, false)
    }

    /**
     * Each subscribe overload hands this scene to ReceiverHelper as the receiver, so subscriptions
     * follow the lifecycle returned below.
     */
    override fun <S : ViewState> subscribe(
        model: JediViewModel<S>,
        config: SubscribeConfig<S>,
        function: (JediReceiver, S) -> Unit
    ): SubscriptionHandle = ReceiverHelper.subscribe(this, model, config, function)

    override fun <S : ViewState, A> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscribeConfig<Tuple1<A>>,
        function: (JediReceiver, A) -> Unit
    ): SubscriptionHandle = ReceiverHelper.selectSubscribe(this, model, prop1, config, function)

    override fun <S : ViewState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscribeConfig<Tuple2<A, B>>,
        function: (JediReceiver, A, B) -> Unit
    ): SubscriptionHandle = ReceiverHelper.selectSubscribe(this, model, prop1, prop2, config, function)

    override fun <S : ViewState, T> asyncSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, out AsyncResult<out T>>,
        config: SubscribeConfig<Tuple1<AsyncResult<T>>>,
        onError: (JediReceiver, Throwable) -> Unit,
        onLoading: (JediReceiver) -> Unit,
        onSuccess: (JediReceiver, T) -> Unit
    ): SubscriptionHandle = ReceiverHelper.asyncSubscribe(this, model, prop, config, onError, onLoading, onSuccess)

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscribeConfig<Tuple3<A, B, C>>,
        function: (JediReceiver, A, B, C) -> Unit
    ): SubscriptionHandle = ReceiverHelper.selectSubscribe(this, model, prop1, prop2, prop3, config, function)

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscribeConfig<Tuple4<A, B, C, D>>,
        function: (JediReceiver, A, B, C, D) -> Unit
    ): SubscriptionHandle = ReceiverHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, config, function)

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: SubscribeConfig<Tuple5<A, B, C, D, E>>,
        function: (JediReceiver, A, B, C, D, E) -> Unit
    ): SubscriptionHandle = ReceiverHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, prop5, config, function)

    /**
     * This scene acts as its own lifecycle owner, receiver and holder for the Jedi subscriptions.
     */
    override fun getLifecycleOwner(): LifecycleOwner = this
    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder2 = this
    override fun getReceiver(): Receiver = this
    override fun getReceiverHolder(): ReceiverHolder2<JediReceiver> = this

    override fun getUniqueOnlyGlobal(): Boolean = true
}
