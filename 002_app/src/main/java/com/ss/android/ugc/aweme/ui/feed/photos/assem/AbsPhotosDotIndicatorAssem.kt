/*
 * Drives a photo post's dot page indicator inside a feed video cell and lets a horizontal drag
 * over its slide container scrub through the photos. onViewCreated finds the indicator and
 * container views, onBind picks styling, layout mode and dark-mode flags from the bound item, and
 * setPageCount sizes and shows the indicator once there is more than one page. onIndexChanged
 * keeps selectedIndex in step with the indicator, and onTouch reads it at drag start, turning
 * later horizontal movement into photo selections through the photo mode ability. Abilities and
 * services come either from lazy initializers or from one-time lookups cached in fields, chosen by
 * the sign of lazyFlag. Clear-mode events reach updateDarkMode through EventBus, registered in
 * onBeforeResume and removed in onSlotAttached.
 */
package com.ss.android.ugc.aweme.ui.feed.photos.assem

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.ui.AbilityConfig
import app.ui.AbilityHolder2
import app.ui.AbilityHolder3
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AbilityScope
import app.ui.AdCarouselServiceInitializer
import app.ui.AdapterSpec
import app.ui.AnimationHelper
import app.ui.AssemEventBinder
import app.ui.AssemKeyResolver
import app.ui.AutoScrollConfig
import app.ui.AwemeAdUtils
import app.ui.BubbleEligibility
import app.ui.CellAbilityB
import app.ui.ClearModeEvent
import app.ui.ColorConstants
import app.ui.DeviceUtils
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DotIndicatorRefresh
import app.ui.DpConverter
import app.ui.FadeAnimator
import app.ui.FeatureFlags52
import app.ui.GradientDrawableBuilder
import app.ui.HapticHelper
import app.ui.ImageLevelController
import app.ui.IndicatorInterface
import app.ui.IndicatorRunnable
import app.ui.InteractAreaAbilityInitializer
import app.ui.IsPinchingGetterAlt
import app.ui.LayoutMode2
import app.ui.LazyFactory
import app.ui.LazyFactory3
import app.ui.LazyValue
import app.ui.PhotoAdUtils
import app.ui.PhotoModeAbilityInitializer
import app.ui.PhotoModeHelper
import app.ui.PhotoPageControlShadowInitializer
import app.ui.PostModeState
import app.ui.RtlUtils
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.Subscribe
import app.ui.SwipeConfig
import app.ui.ThemedContext
import app.ui.ViewBounds
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ability.IPhotoModeAbility
import com.ss.android.ugc.aweme.ad.feed.carousel.AdCarouselServiceImpl
import com.ss.android.ugc.aweme.ad.feed.carousel.IAdCarouselService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * Abstract so subclasses can override isDarkModeAllowed and createLayoutMode, the two hooks that
 * change dark styling and the layout mode applied on bind.
 */
abstract class AbsPhotosDotIndicatorAssem : PhotoSlideIndicatorAssem(), ComponentPriorityProtocol, IndicatorInterface,
    View.OnTouchListener,
    ScopeProvider {
    /**
     * Cache for the lookup path of findPhotoModeAbility, used only when lazyFlag is not negative.
     */
    private var photoModeAbility: IPhotoModeAbility? = null
    private var adCarouselService: IAdCarouselService? = null
    private var indicator: ImageLevelController? = null
    private var photoModeContainer: View? = null
    /**
     * Set on every bind from BubbleEligibility and read by getContainerType to choose the
     * container.
     */
    var isCarousel = false
    /**
     * True from an ACTION_DOWN inside the slide container until the next ACTION_UP or
     * ACTION_CANCEL.
     */
    private var isDragging = false
    /**
     * Raw X and selected index captured at drag start; every move is measured against both, not
     * against the previous move.
     */
    private var dragStartX = 0f
    private var dragStartIndex = 0
    /**
     * Last index reported to onIndexChanged, used as the starting page of a drag.
     */
    private var selectedIndex = 0
    /**
     * Upper bound for drag selection, which clamps to pageCount - 1.
     */
    private var pageCount = 0
    private var hapticHelper: HapticHelper? = null
    /**
     * Set on bind from AutoScrollConfig and updated by clear-mode events; it alters how
     * updateDarkMode decides.
     */
    private var isCarouselEnabled = false

    /**
     * Read once per instance; a negative value selects the lazy initializers below, otherwise
     * those fields stay null and the cached-lookup branches are used.
     */
    private val lazyFlag: Int = FeatureFlags52.lazyMode

    private val photoModeLazy: LazyValue<IPhotoModeAbility>? =
        if (lazyFlag < 0) LazyFactory.create(PhotoModeAbilityInitializer(this)) else null

    val photoPageControlShadowLazy = LazyFactory3.create(
        PhotoPageControlShadowInitializer(this)
    )

    private val adCarouselLazy: LazyValue<IAdCarouselService>? =
        if (lazyFlag < 0) LazyFactory.create(AdCarouselServiceInitializer()) else null
    /**
     * Host and scope caches for findPhotoIndicatorAbility, so a found scope is not searched for
     * again.
     */
    private var hostHolder: AbilityHost? = null
    private var abilityHost: AbilityScope? = null

    /**
     * Volatile so the unlocked first read in findPhotoIndicatorAbility sees a value stored by
     * another thread.
     */
    @Volatile
    var photoIndicatorAbility: CellAbilityB? = null

    private val interactAreaLazy: LazyValue<InteractAreaCommonAbility>? =
        if (lazyFlag < 0) LazyFactory.create(InteractAreaAbilityInitializer(this)) else null

    private var interactAbility: InteractAreaCommonAbility? = null

    // Resolved once from the enclosing video cell scope, guarded by double-checked locking.
    private fun findPhotoIndicatorAbility(): CellAbilityB? {
        // A null result is stored too, so a later call repeats the search while reusing any host
        // or scope already cached.
        var intrinsicAbilityHolder: CellAbilityB? = photoIndicatorAbility
        if (intrinsicAbilityHolder == null) {
            synchronized(this) {
                intrinsicAbilityHolder = photoIndicatorAbility
                if (intrinsicAbilityHolder == null) {
                    var abilityHost1 = abilityHost
                    val any = if (abilityHost1 == null) {
                        var host = hostHolder
                        if (host == null) {
                            host = ScopeChecker.getHost(this)
                            hostHolder = host
                        }
                        abilityHost1 =
                            ScopeChecker.findScope(host, arrayOf<Class<*>>(VideoCellScope::class.java))
                        abilityHost = abilityHost1
                        abilityHost1?.getAbility(CellAbilityB::class.java)
                    } else {
                        abilityHost1.getAbility(CellAbilityB::class.java)
                    }
                    intrinsicAbilityHolder = any
                    photoIndicatorAbility = intrinsicAbilityHolder
                }
            }
        }
        return intrinsicAbilityHolder
    }

    override fun getAssemKey(): String {
        return AssemKeyResolver.resolve(this)
    }

    override fun getAnchorView(): View {
        return getAssemView()
    }

    override fun getIndicatorTop(): Int {
        // Sums the offsets of the content view (only when nested), this view and its parent; tops
        // of 100, 20 and 300 give 420.
        val top = if (isNestedInContent()) contentView.top else 0
        val parent = getAssemView().parent
        return (top + getAssemView().top + (if (parent is ViewGroup) parent.top else 0))
    }

    open fun isDarkModeAllowed(): Boolean {
        return false
    }

    fun isDotIndicatorCarousel(): Boolean {
        // Yields false whenever the raw ad, its carousel info or the type is missing, not only
        // when the type differs.
        return AwemeAdUtils.getRawAd((contentHolder?.params as VideoItemParams).aweme)?.photoCarouselInfo?.carouselIndicatorType == 2
    }

    override fun getContainerType(): String {
        // With DeviceUtils enabled the choice rests on the isCarousel value from the last bind;
        // otherwise eligibility is checked here, and missing page params count as not eligible.
        if (DeviceUtils.isEnabled()) {
            if (!isCarousel) {
                return "top_bottom_container_photomode_indicator"
            }
        } else {
            val baseFeedPageParams = hierarchyData.pageParams
                ?: return "top_bottom_container_photomode_indicator"
            val aweme = (contentHolder?.params as VideoItemParams).aweme
            if (!BubbleEligibility.isEligible(baseFeedPageParams, aweme, hierarchyData.feedInfo?.extra)) {
                return "top_bottom_container_photomode_indicator"
            }
        }
        return "bottom_container_photomode_dot_page_control"
    }

    fun resetIndicatorState() {
        // Does nothing when no ability is found in the video cell scope.
        val ability = findPhotoIndicatorAbility()
        if (ability != null) {
            ability.setActive(false)
        }
    }

    fun updateDarkMode() {
        // Dark mode needs the subclass to allow it and clear mode to be off; with
        // isCarouselEnabled set it also needs darkInClearMode, otherwise those two suffice.
        val isClearModeOn = (viewModel.state as PostModeState).clearModeOn
        indicator?.apply {
            var z = false
            if (isDarkModeAllowed() && !isClearModeOn) {
                if (isCarouselEnabled) {
                    if (AutoScrollConfig.get().darkInClearMode) {
                        z = true
                    }
                } else {
                    z = true
                }
            }
            setDarkMode(z)
        }
    }

    override fun onSlotAttached() {
        // Unregisters so a slot that is attached again stops receiving clear-mode events until
        // onBeforeResume registers it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onBeforeResume() {
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (ColorConstants.isClearModeEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onBind(params: VideoItemParams) {
        // Computed before anything else in bind because getContainerType reads it.
        isCarousel = hierarchyData.pageParams?.let { base ->
            BubbleEligibility.isEligible(base, params.aweme, hierarchyData.feedInfo?.extra)
        } ?: false

        if (PhotoAdUtils.isRestrictedPhotoAd(params)) {
            indicator?.applyAdStyle()
        } else {
            indicator?.applyDefaultStyle()
        }

        // Slide mode shows the drag container and non-slide mode hides it; both apply the layout
        // mode from createLayoutMode.
        val isPhotoModeEnabled = PhotoModeHelper.isSlideMode(params)
        val layoutMode: LayoutMode2 = createLayoutMode(isPhotoModeEnabled)

        if (isPhotoModeEnabled) {
            photoModeContainer?.let { AnimationHelper.show(it) }
            indicator?.setLayoutManager(layoutMode)
        } else {
            photoModeContainer?.let { AnimationHelper.hide(it) }
            indicator?.setLayoutManager(layoutMode)
        }
        isCarouselEnabled = AutoScrollConfig.get().isClearMode(params.mEventType)
        // Initial dark flag set directly on the layout manager; unlike updateDarkMode it ignores
        // the clear-mode state and darkInClearMode.
        indicator?.layoutManager?.isDarkMode = isDarkModeAllowed() && !isCarouselEnabled
        super.onBind(params)
        // The cell ability is told about the bind only after super.onBind has run.
        findPhotoIndicatorAbility()?.onIndicatorBound()
    }

    open fun createLayoutMode(isPhotoModeEnabled: Boolean): LayoutMode2 =
        if (isPhotoModeEnabled) LayoutMode2.SLIDE else LayoutMode2.DEFAULT

    override fun canBind(params: VideoItemParams): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearModeEvent(event: ClearModeEvent) {
        // Events carrying another event type belong to other items and are ignored.
        if (event.eventType != (contentHolder?.params as VideoItemParams).mEventType) return
        if (!ColorConstants.isClearModeEnabled()) return
        isCarouselEnabled = event.isClearMode
        updateDarkMode()
    }

    override fun onIndexChanged(index: Int) {
        indicator?.setSelectedIndex(index)
        // Stored after the indicator is updated, so a drag that starts next begins from this page.
        selectedIndex = index
    }

    override fun setPageCount(count: Int) {
        val indicatorView: View? = indicator
        if (indicatorView is View) {
            // A single page or none hides the indicator with GONE, so it takes no layout space.
            ViewUtils.setVisibility(if (count > 1) View.VISIBLE else View.GONE, indicatorView)
        }

        if (count > 1) {
            (if (lazyFlag < 0) {
                interactAreaLazy?.value
            } else {
                interactAbility
                    ?: AbilityLocator.find(AbilityLocator.rootOf(this), InteractAreaCommonAbility::class.java, null).also {
                        interactAbility = it
                    }
            })?.registerComponent(this)
        }

        indicator?.setCount(count)
        pageCount = count

        // In slide mode the drag container is sized to the indicator plus a fixed margin.
        if (PhotoModeHelper.isSlideMode(contentHolder?.params as VideoItemParams?)) {
            // Resizing is skipped when the indicator has no layout params yet.
            indicator?.let { indicatorView: View ->
                val lp = indicatorView.layoutParams ?: return@let
                photoModeContainer?.let { photoModeView: View ->
                    val pw = photoModeView.layoutParams
                        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    // The 24 goes through DpConverter.dpToPx and DimenUtils.roundToPx; if that
                    // gives 72, a 60-wide indicator yields a 132-wide container.
                    pw.width = lp.width + DimenUtils.roundToPx(DpConverter.dpToPx(24))
                    ViewUtils.setLayoutParams(photoModeView, pw)
                }
            }
        }
    }

    override fun isIndicatorHidden(): Boolean {
        return false
    }

    override fun isAutoPlay(): Boolean {
        return false
    }

    override fun onPlayStateChanged(isPlaying: Boolean) {
    }

    override fun clearIndicator() {
        indicator?.resetDots()
    }

    override fun getIndicatorWidth(): Int {
        // Content width without horizontal padding, so 200 wide with 10 on each side gives 180; 0
        // without an indicator.
        return indicator?.let {
            it.width - it.paddingLeft - it.paddingRight
        } ?: 0
    }

    override fun showIndicator() {
        indicator?.showDots()
    }

    override fun isSwipeEnabled(): Boolean {
        return false
    }

    override fun onViewCreated(view: View) {
        // The indicator is looked up before super.onViewCreated, and IndicatorRunnable is posted
        // to it with a reference back to this assem.
        indicator = view.findViewById<ImageLevelController>(R.id.r8n)?.also {
            HandlerHook.viewPost(it, IndicatorRunnable(it, this))
        }
        super.onViewCreated(view)
        photoModeContainer = view.findViewById(R.id.r92)
        // The pinch-state subscription is made only when the clear-mode feature is on, matching
        // the EventBus registration rule.
        if (ColorConstants.isClearModeEnabled()) {
            AssemEventBinder.subscribe(
                this,
                viewModel,
                IsPinchingGetterAlt.instance,
                DispatcherProvider.provide(),
                DotIndicatorRefresh(),
                4
            )
        }
    }

    override fun getChildBounds(targetId: Int): ViewBounds? {
        // Returns null when this assem has no view or the target child is not found; the bounds
        // carry size, horizontal paddings and top.
        if (hasView()) {
            val child = getAssemView().findViewById<View>(targetId) ?: return null

            val width = child.width
            val height = child.height
            val paddingLeft = child.paddingLeft
            val paddingRight = child.paddingRight
            child.left
            val top = child.top
            child.right
            child.bottom
            return ViewBounds(width, height, paddingLeft, paddingRight, top)
        }

        return null
    }

    override fun addChildLayoutListener(targetId: Int, listener: View.OnLayoutChangeListener) {
        // Listener calls are silently skipped without a view or a matching child.
        if (hasView()) {
            getAssemView().findViewById<View>(targetId)?.addOnLayoutChangeListener(listener)
        }
    }

    override fun removeChildLayoutListener(targetId: Int, listener: View.OnLayoutChangeListener) {
        if (hasView()) {
            getAssemView().findViewById<View>(targetId)?.removeOnLayoutChangeListener(listener)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.egu
    }

    // Dragging horizontally over the slide container scrubs through the photos.
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Outside slide mode no event is consumed, so touches pass through.
        if (!PhotoModeHelper.isSlideMode(contentHolder?.params as VideoItemParams?)) return false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Hit test against the container's screen rectangle grown by a margin on every
                // side; a container at 100,500 sized 80 by 40 with a margin of 24 accepts x 76 to
                // 204 and y 476 to 564.
                isDragging = photoModeContainer?.let { container ->
                    val location = IntArray(2)
                    container.getLocationOnScreen(location)

                    val touchMargin = DimenUtils.roundToPx(DpConverter.dpToPx(8))
                    val containerLeft = location[0] - touchMargin
                    val containerTop = location[1] - touchMargin
                    val containerRight = containerLeft + container.width + (touchMargin * 2)
                    val containerBottom = containerTop + container.height + (touchMargin * 2)

                    event.rawX >= containerLeft &&
                            event.rawX <= containerRight &&
                            event.rawY >= containerTop &&
                            event.rawY <= containerBottom
                } ?: false

                if (isDragging) {
                    dragStartX = event.rawX
                    dragStartIndex = selectedIndex

                    // The rounded background is built on the first drag only and reused
                    // afterwards.
                    if (photoModeContainer?.background == null) {
                        photoModeContainer?.let {
                            it.background = GradientDrawableBuilder().apply {
                                colorAttr = R.attr.a0p
                                cornerRadius = DpConverter.dpToPx(200)
                            }.build(ThemedContext(context, R.style.z6))
                        }
                    }

                    if (hapticHelper == null) {
                        hapticHelper = HapticHelper(v.context)
                    }

                    // The container fades in while dragging and is faded to alpha 0 over 150 ms on
                    // release.
                    photoModeContainer?.let { FadeAnimator.fadeIn(it, 0L, 3) }
                    viewModel.setDragging(true)
                    viewModel.onDragStart()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    val ctx = context
                    // Right-to-left layouts invert the drag direction; a null context also takes
                    // the -1 branch.
                    val direction = if (ctx != null && !RtlUtils.isRtl(ctx)) 1.0 else -1.0
                    val deltaX = event.rawX - dragStartX
                    val directionalDeltaX = deltaX * direction
                    val swipeDistance = SwipeConfig.pageSwipeDistance
                    // Page change is the directional distance divided by a step from SwipeConfig,
                    // or 24 when that is not positive, both converted through DpConverter and
                    // DimenUtils.
                    val pageChange = DimenUtils.roundDouble(
                        directionalDeltaX / DimenUtils.roundToPx(
                            DpConverter.dpToPx(
                                if ((swipeDistance.value as Number).toInt() > 0)
                                    (swipeDistance.value as Number).toInt() else 24
                            )
                        )
                    )
                    // Clamped to the valid range: from start index 2 with 5 pages, a change of 4
                    // gives 4 and a change of -3 gives 0.
                    val newIndex = Math.min(Math.max(dragStartIndex + pageChange, 0), pageCount - 1)
                    val photoModeAbility = findPhotoModeAbility()
                    if (photoModeAbility != null) {
                        val currentIndex = photoModeAbility.currentPhotoIndex()
                        // Skipping when the index already matches means selection and vibration
                        // fire only on a real page change; a negative current index also blocks
                        // selection.
                        if (currentIndex < 0 || currentIndex == newIndex) {
                            return isDragging
                        }
                        findPhotoModeAbility()?.selectPhoto(newIndex)
                        hapticHelper?.vibrate(12, 50)
                    }
                }
                // Move events are consumed only during an active drag.
                return isDragging
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // The drag flag is cleared on every up or cancel, even when no drag was running.
                if (isDragging) {
                    val finalAlpha = 0.0f
                    val fadeDuration = 150L
                    photoModeContainer?.let {
                        it.animate().alpha(finalAlpha)
                            .setDuration(fadeDuration).start()
                    }
                    viewModel.setDragging(false)
                    viewModel.onDragEnd()
                }
                isDragging = false
            }
        }
        // Returning true for a down inside the container claims the rest of the gesture for this
        // listener.
        return isDragging
    }

    /**
     * A null lookup result is not cached, so the lookup is retried on the next call.
     */
    private fun findPhotoModeAbility(): IPhotoModeAbility? {
        return if (lazyFlag < 0) {
            photoModeLazy?.value
        } else {
            photoModeAbility ?: AbilityLocator.find(
                AbilityLocator.rootOf(this),
                IPhotoModeAbility::class.java,
                null
            ).also {
                photoModeAbility = it
            }
        }
    }

    override fun getPlaceholderAbility(): AbilityHolder3? {
        return null
    }

    /**
     * The same VideoCellScope that findPhotoIndicatorAbility searches and checkParentScope
     * verifies.
     */
    override fun getParentScopes(): MutableList<Class<*>> {
        return mutableListOf(VideoCellScope::class.java)
    }

    override fun getParentHolder(): AdapterSpec? {
        return null
    }

    override fun getAbilityHolderOrNull(): AbilityHolder2? {
        return null
    }

    override fun getSpecialAbility(): AbilityConfig? {
        return null
    }

    override fun checkParentScope() {
        ScopeChecker.checkScope(this, arrayOf<Class<*>>(VideoCellScope::class.java))
    }

    /**
     * Mirrors findPhotoModeAbility: lazy initializer when lazyFlag is negative, otherwise an
     * AdCarouselServiceImpl instance created once and cached.
     */
    fun getAdCarouselService(): IAdCarouselService? {
        return if (lazyFlag < 0) {
            adCarouselLazy?.value
        } else {
            var service = adCarouselService
            if (service == null) {
                service = AdCarouselServiceImpl.LIZIZ()
                adCarouselService = service
            }
            service
        }
    }

    companion object {
        /**
         * One helper instance shared by every instance of this class and its subclasses.
         */
        val photoModeHelper: PhotoModeHelper = PhotoModeHelper()
    }
}
