/*
 * Shows a list of social bubbles over a feed video cell and keeps it placed above the cell's
 * bottom UI. On bind, the component decides whether the item is eligible. If so, it creates a
 * BubbleController through CommentService, binds the current aweme to it and watches the
 * description-expanded flag. The bubble's bottom offset is then worked out from screen height,
 * content-view bottom, item heights and nearby views such as the slide indicator, the landscape
 * entrance and a header. Fade animators and layout-listener registration are shared state that
 * every bind and visibility update reuses.
 */
package com.ss.android.ugc.aweme.feed.assem.bubblelist

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.addSafLayoutListener
import com.ss.android.ugc.aweme.observeSafLayout
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility
import com.ss.android.ugc.aweme.comment.services.CommentService
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.landscape.LandscapeEntrancesControlAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractBizTopAreaAttachAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope
import app.ui.ViewUtils
import app.ui.LazyFactory
import app.ui.ClassResolver
import app.ui.Ability
import app.ui.AbilityProvider
import app.ui.DpConverter
import app.ui.ScopeProvider
import app.ui.AbilityLazyFactory
import app.ui.AssemHostFinder
import app.ui.AbilityLocator
import app.ui.ScopeChecker
import app.ui.DimenUtils
import app.ui.FragmentFinder
import app.ui.ViewVisibility
import app.ui.SubscribeHelper
import app.ui.ViewModelLazyFactory
import app.ui.AwemeLandscapeFilter
import app.ui.DeviceConfig
import app.ui.PaddingProvider
import app.ui.ChangeEvent
import app.ui.AwemeBubbleHelper
import app.ui.BubbleEligibility
import app.ui.BizTopAbilityFactory
import app.ui.CommonAbilityFactory
import app.ui.LandscapeLazyFactory
import app.ui.SlideIndicatorLazyFactory
import app.ui.VideoViewModelFactory
import app.ui.SafListener
import app.ui.BubbleEventKeyA
import app.ui.BubbleEventHandlerA
import app.ui.BubbleEventKeyB
import app.ui.BubbleEventHandlerB
import app.ui.BubbleEventKeyC
import app.ui.BubbleEventHandlerC
import app.ui.BubbleEventKeyD
import app.ui.BubbleEventHandlerD
import app.ui.BubbleEventKeyE
import app.ui.BubbleEventHandlerE
import app.ui.AbilityConfig
import app.ui.AssemKeyResolver
import app.ui.BubbleAvailability
import app.ui.IndicatorInterface
import app.ui.SafFeatureFlags
import app.ui.BubblePostRunnable
import app.ui.BubbleHideListener
import app.ui.BubbleShowListener
import app.ui.DestroyViewToggle
import app.ui.BubbleParamsBuilder
import app.ui.BubbleController
import app.ui.BubbleLimits
import app.ui.PriorityAnchor
import app.ui.PriorityGroup
import app.ui.PriorityLayer
import app.ui.PriorityRule
import online.lihon.tiktok.R

class BubbleListAssem :
    BaseCellContentComponent(),
    ComponentPriorityProtocol,
    IBubbleListAssemAbility,
    Observer<Any>,
    AbilityProvider,
    ScopeProvider {

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    /**
     * Cached biz-top ability, filled on first lookup when abilityLookupMode is zero or positive.
     */
    @JvmField
    var bizTopAreaAbility: InteractBizTopAreaAttachAbility? = null

    /**
     * Cached common-area ability, filled on first lookup when abilityLookupMode is zero or
     * positive.
     */
    @JvmField
    var commonAreaAbility: InteractAreaCommonAbility? = null

    /**
     * Created lazily on the first eligible bind and kept across rebinds; pause, destroy and every
     * offset update go through it.
     */
    @JvmField
    var bubbleController: BubbleController? = null

    @JvmField
    var anchorView: View? = null

    @JvmField
    var headerView: View? = null

    /**
     * Guards registerSafListener so the layout listener is added at most once per component.
     */
    @JvmField
    var isSafRegistered: Boolean = false

    @JvmField
    var pendingOffset: Int = 0

    /**
     * Kept so a later bind or visibility call can cancel a fade still running, so it cannot
     * overwrite the alpha set afterwards.
     */
    @JvmField
    var fadeInAnimator: ObjectAnimator? = null

    @JvmField
    var fadeOutAnimator: ObjectAnimator? = null

    /**
     * Chooses the ability lookup strategy: a negative value uses the lazy factories below,
     * otherwise AbilityLocator with the cached fields.
     */
    @JvmField
    val abilityLookupMode: Int = AbilityConfig.lookupMode

    /**
     * Built only when abilityLookupMode is negative; otherwise null, and the getter falls back to
     * AbilityLocator.
     */
    @JvmField
    val lazyInteractAreaCommonAbility =
        if (abilityLookupMode < 0) LazyFactory.create(CommonAbilityFactory(this)) else null

    @JvmField
    val lazyInteractBizTopAreaAbility =
        if (abilityLookupMode < 0) LazyFactory.create(BizTopAbilityFactory(this)) else null

    @JvmField
    val lazyLandscapeEntrancesControlAbility = AbilityLazyFactory.create(LandscapeLazyFactory(this))

    @JvmField
    val lazyISlideIndicatorAbility = AbilityLazyFactory.create(SlideIndicatorLazyFactory(this))

    @JvmField
    val videoViewModelLazy = ViewModelLazyFactory.create(
        this,
        ClassResolver.of(VideoViewModel::class.java),
        VideoViewModelFactory.INSTANCE
    )

    /**
     * Written by updateBubblePosition with the landscape entrance's global bottom edge.
     */
    @JvmField
    var lastVisibleBottom = -1

    /**
     * Records the content view's bottom each time an offset is computed from it.
     */
    @JvmField
    var bottomSnapshot = -1

    /**
     * Reset to -1 on every bind.
     */
    @JvmField
    var lastIndex = -1

    @JvmField
    val safListener = SafListener(this)

    /**
     * Throws if no params are bound or they are not VideoItemParams, so it is only valid once the
     * cell holds its item.
     */
    private val contentHolder: VideoItemParams
        get() = paramsHolder?.params as VideoItemParams

    /**
     * Subscribes five handlers to VideoViewModel events, each with the same argument set. It then
     * replaces the start and end padding of one child view and keeps that view's top and bottom
     * padding.
     */
    override fun onViewCreated(view: View) {
        SubscribeHelper.subscribe(
            this,
            videoViewModelLazy.value as AssemViewModel,
            BubbleEventKeyA.INSTANCE,
            null,
            BubbleEventHandlerA(),
            6
        )
        SubscribeHelper.subscribe(
            this,
            videoViewModelLazy.value as AssemViewModel,
            BubbleEventKeyB.INSTANCE,
            null,
            BubbleEventHandlerB(),
            6
        )
        SubscribeHelper.subscribe(
            this,
            videoViewModelLazy.value as AssemViewModel,
            BubbleEventKeyC.INSTANCE,
            null,
            BubbleEventHandlerC(),
            6
        )
        SubscribeHelper.subscribe(
            this,
            videoViewModelLazy.value as AssemViewModel,
            BubbleEventKeyD.INSTANCE,
            null,
            BubbleEventHandlerD(),
            6
        )
        SubscribeHelper.subscribe(
            this,
            videoViewModelLazy.value as AssemViewModel,
            BubbleEventKeyE.INSTANCE,
            null,
            BubbleEventHandlerE(),
            6
        )
        (getContentView() as? ViewGroup)?.findViewById<View>(R.id.t6u)?.apply {
            // Relative padding is used so start and end follow layout direction.
            val start = PaddingProvider.getStartPadding()
            val end = PaddingProvider.getEndPadding()
            setPaddingRelative(
                start,
                paddingTop,
                end,
                paddingBottom
            )
        }
    }

    /**
     * Runs only when the SAF feature flag is off. It walks up to the grandparent view, or to the
     * parent if there is none, finds the "bubble_list" host there and binds null for
     * IBubbleListAssemAbility on that host; it returns quietly if the content view has no parent.
     */
    override fun onDestroyView() {
        if (!SafFeatureFlags.isEnabled()) {
            val parentView = getContentView().parent as? View
            val container = parentView?.parent as? View ?: parentView ?: return
            AbilityLocator.bindAbility(
                AssemHostFinder.findHost(container, "bubble_list"),
                IBubbleListAssemAbility::class.java,
                null
            )
        }
    }

    /**
     * super runs first, so the parent is in place before this component attaches itself to
     * AbilityLocator.
     */
    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.attach(this)
    }

    override fun getBubbleListView(): View = getContentView()

    /**
     * Adds safListener to the anchor view's tree observer once; does nothing until anchorView is
     * set.
     */
    fun registerSafListener() {
        val root = anchorView ?: return
        // With the flag on, the registered flag is set even when no fragment is found, so no retry
        // happens later.
        if (SafFeatureFlags.isEnabled()) {
            if (isSafRegistered)
                return
            FragmentFinder.findFragment(this)?.let { fragment ->
                addSafLayoutListener(safListener, root.viewTreeObserver, fragment)
            }
            isSafRegistered = true
        } else {
            val safService = pluggableSpi(IDetailFeedSafService::class.java)
            val fragment =
                safService?.getSafFragment(FragmentFinder.findFragment(this))
            if (isSafRegistered)
                return
            // Here the flag is set only when a lifecycle owner exists, so a call made before the
            // owner is available is retried on the next call. It prefers the SAF fragment and
            // otherwise falls back to observing with the owner.
            getOwnLifecycleOwnerValue()?.let { owner ->
                if (fragment != null) {
                    addSafLayoutListener(safListener, root.viewTreeObserver, fragment)
                } else {
                    observeSafLayout(root.viewTreeObserver, owner, safListener)
                }
                isSafRegistered = true
            }
        }
    }

    override fun onCellPause() {
        bubbleController?.onPause()
    }

    /**
     * The controller is destroyed before the view teardown, which DestroyViewToggle runs only when
     * enabled.
     */
    override fun onBeforeDestroy() {
        bubbleController?.onDestroy()
        if (DestroyViewToggle.isEnabled()) {
            onDestroyView()
        }
    }

    /**
     * With the lookup mode zero or positive, a non-null result is cached and a null result makes
     * the next access query AbilityLocator again.
     */
    private val interactBizTopAreaAttachAbility: InteractBizTopAreaAttachAbility?
        get() = if (abilityLookupMode < 0) {
            lazyInteractBizTopAreaAbility?.value as InteractBizTopAreaAttachAbility?
        } else {
            bizTopAreaAbility ?: AbilityLocator.getAbility(
                AbilityLocator.getAbilityScope(this),
                InteractBizTopAreaAttachAbility::class.java,
                null
            ).also { bizTopAreaAbility = it }
        }

    private val interactAreaCommonAbility: InteractAreaCommonAbility?
        get() = if (abilityLookupMode < 0) {
            lazyInteractAreaCommonAbility?.value as InteractAreaCommonAbility?
        } else {
            commonAreaAbility ?: AbilityLocator.getAbility(
                AbilityLocator.getAbilityScope(this),
                InteractAreaCommonAbility::class.java,
                null
            ).also { commonAreaAbility = it }
        }

    private val landscapeEntrancesControlAbility: LandscapeEntrancesControlAbility?
        get() = lazyLandscapeEntrancesControlAbility.value as LandscapeEntrancesControlAbility?

    private val iSlideIndicatorAbility: ISlideIndicatorAbility?
        get() = lazyISlideIndicatorAbility.value as ISlideIndicatorAbility?

    override fun resolveKey(): String = AssemKeyResolver.resolve(this)

    /**
     * fromStoryToPost is true only when every link of the nav-arg chain is present and the flag is
     * true. The content view must be a ViewGroup, or the cast throws.
     */
    private fun createBubbleController(): BubbleController? {
        val fromStoryToPost =
            contentHolder.baseFeedPageParams?.param?.navArgModel?.fromStoryToPost == true
        val builder = BubbleParamsBuilder(getContentView() as ViewGroup, contentHolder.fragment)
        builder.eventType = contentHolder.baseFeedPageParams?.eventType
        builder.pageType = contentHolder.baseFeedPageParams?.pageType
        builder.abilityScope = AbilityLocator.getAbilityScope(this)
        builder.fromStoryToPost = fromStoryToPost
        return ServiceManager.get().getService(CommentService::class.java)
            .createBubbleController(builder.build())
    }

    private fun bindVisibleAndAlpha() {
        ViewVisibility.setVisibility(View.VISIBLE, getContentView())
        ViewUtils.setAlpha(getContentView(), 1.0f)
    }

    /**
     * Reuses the existing controller so repeated binds keep one instance; it creates one only when
     * none exists.
     */
    private fun bindBubbleControllerIfNeeded(): BubbleController? {
        var ctrl = bubbleController
        if (ctrl == null) {
            ctrl = createBubbleController()
            this.bubbleController = ctrl
        }
        return ctrl
    }

    /**
     * The landscape flag is derived from the cell position and the aweme, so the controller is
     * told how to lay out for this item.
     */
    private fun applyAwemeModel(ctrl: BubbleController?) {
        ctrl?.bind(
            contentHolder.aweme,
            DeviceConfig.isLandscape(getCellInfo().position, contentHolder.aweme)
        )
    }

    /**
     * Observes "is_desc_expanded" in the data center for this component's lifecycle owner;
     * onChanged then receives the updates.
     */
    private fun subscribeOnDescExpand() {
        if (canShowBubble()) {
            getOwnLifecycleOwnerValue()?.also { owner ->
                contentHolder.dataCenter?.observeForOwner(
                    "is_desc_expanded",
                    this,
                    owner
                )
            }
        }
    }

    /**
     * Order matters here: both fades are cancelled first, so a running animator cannot overwrite
     * the visibility and alpha set below. Ineligible items, or items without page params, simply
     * hide the view.
     */
    override fun onBind(item: Any?) {
        fadeInAnimator?.cancel()
        fadeOutAnimator?.cancel()

        val enable = contentHolder.baseFeedPageParams?.let { params ->
            BubbleEligibility.isEligible(params, contentHolder.aweme, null)
        } ?: false

        if (enable) {
            interactAreaCommonAbility?.registerComponent(this)
            bindBubbleControllerIfNeeded()
            bindVisibleAndAlpha()
            applyAwemeModel(bubbleController)
            subscribeOnDescExpand()
        } else {
            ViewUtils.setVisibility(View.GONE, getContentView())
        }

        lastIndex = -1
        // When the slide indicator shows, the list is placed above view r8j with a negative bottom
        // margin equal to the indicator height in pixels; otherwise it aligns to the parent
        // bottom. Each branch removes the opposite rule so the two RelativeLayout rules never both
        // apply.
        if (canShowBubble()) {
            val root = getContentView()
            val layoutParams = root.layoutParams as RelativeLayout.LayoutParams
            val indicator = lazyISlideIndicatorAbility.value as IndicatorInterface?
            if (indicator != null && indicator.isVisible()) {
                iSlideIndicatorAbility?.getIndicatorHeight()?.let { height ->
                    layoutParams.bottomMargin = -DpConverter.round(DimenUtils.dp(height))
                }
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.r8j)
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            } else {
                layoutParams.bottomMargin = 0
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                layoutParams.removeRule(RelativeLayout.ABOVE)
            }
            ViewUtils.setLayoutParams(root, layoutParams)
        }

        updateBubbleVisibility()
    }

    /**
     * Any value that is not a ChangeEvent makes the cast throw. Expanding the description
     * collapses and then hides the bubbles as INVISIBLE, which keeps their space; collapsing it
     * shows them first and then expands them.
     */
    override fun onChanged(value: Any) {
        val event = value as ChangeEvent
        if (canShowBubble() && event.key == "is_desc_expanded") {
            if (event.data == true) {
                bubbleController?.collapse()
                bubbleController?.setVisibility(View.INVISIBLE)
            } else {
                bubbleController?.setVisibility(View.VISIBLE)
                bubbleController?.expand()
            }
        }
    }

    /**
     * Picks one of three placements. Showable photo-mode or portrait items stack bubbles by item
     * height. Showable landscape items are positioned relative to the landscape entrance.
     * Non-showable landscape items get a fixed-height offset and a relayout, and anything else is
     * dismissed.
     */
    fun updateBubbleVisibility() {
        val root = anchorView ?: return
        if (canShowBubble()) {
            if (contentHolder.aweme.isPhotoMode ||
                !DeviceConfig.isLandscape(getCellInfo().position, contentHolder.aweme)
            ) {
                computeBubbleOffset()?.let { offset ->
                    bubbleController?.setBottomOffset(offset)
                }
            } else {
                updateBubblePosition(root)
            }
            registerSafListener()
        } else if (DeviceConfig.isLandscape(getCellInfo().position, contentHolder.aweme)) {
            applyBubbleOffset(root)
            root.requestLayout()
            registerSafListener()
        } else {
            bubbleController?.dismiss()
        }
    }

    fun canShowBubble(): Boolean = BubbleAvailability.isAvailable(contentHolder.aweme, true)

    /**
     * Only the fade-in is cancelled here. The visible path starts at alpha 0 and animates to 1
     * over 200 ms with a linear interpolator.
     */
    override fun setBubbleListVisible(visible: Boolean) {
        fadeInAnimator?.cancel()
        if (visible) {
            ViewUtils.setAlpha(getContentView(), 0f)
            ViewUtils.setVisibility(View.VISIBLE, getContentView())
            fadeInAnimator = ObjectAnimator.ofFloat(getContentView(), "alpha", 0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 200
                addListener(
                    BubbleShowListener(this@BubbleListAssem)
                )
            }
            fadeInAnimator?.let {
                ViewUtils.startAnimator(it)
            }
        } else {
            ViewUtils.setAlpha(getContentView(), 1f)
            ViewVisibility.setVisibility(View.VISIBLE, getContentView())
        }
    }

    /**
     * Forces the list visible at full alpha before fading it from 1 to 0 over 200 ms. The block is
     * handed to the hide listener in both of its block slots.
     */
    override fun runBubbleListAction(block: () -> Unit) {
        ViewVisibility.setVisibility(View.VISIBLE, getContentView())
        ViewUtils.setAlpha(getContentView(), 1f)
        fadeOutAnimator?.cancel()
        fadeOutAnimator = ObjectAnimator.ofFloat(getContentView(), "alpha", 1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 200
            addListener(BubbleHideListener(this@BubbleListAssem, block, block))
        }
        fadeOutAnimator?.let {
            ViewUtils.startAnimator(it)
        }
    }

    /**
     * The offset is the parent height minus the view's bottom offset, the bubble height in pixels
     * and the header height. Example: parent 2000 px, bottom offset 1500, a 64 dp bubble of 168 px
     * and a 100 px header give 2000 - 1500 - 168 - 100 = 232.
     */
    fun applyBubbleOffset(root: View) {
        val bubbleHeight = if (AwemeBubbleHelper.isLargeBubble(contentHolder.aweme)) {
            118
        } else {
            64
        }
        val screenHeight = (root.parent as View).height
        // The header is looked up once under the grandparent view and then cached; a missing
        // header counts as 0 height.
        if (headerView == null) {
            headerView = (root.parent?.parent as? View)?.findViewById(R.id.li3)
        }
        val headerHeight = headerView?.measuredHeight ?: 0
        val offsetY =
            screenHeight - getViewBottomOffset(
                root
            ) - DpConverter.round(DimenUtils.dp(bubbleHeight)) - headerHeight
        bubbleController?.setBottomOffset(offsetY)
    }

    /**
     * Returns early, leaving the previous offset in place, when there is no context, no parent, a
     * parent not yet laid out, or content reaching the screen bottom. Otherwise the offset is
     * capped by the stacked-item offset and raised to BubbleLimits.minHeight.
     */
    fun updateBubblePosition(root: View) {
        interactBizTopAreaAttachAbility?.requestAttach()
        val bubbleHeight = if (AwemeBubbleHelper.isLargeBubble(contentHolder.aweme)) {
            118
        } else {
            64
        }

        val context = getCellContext() ?: return
        val screenHeight = DimenUtils.getScreenHeight(context)
        val parentView = root.parent as? View ?: return
        if (parentView.height <= 0) {
            return
        }
        // Example: on a 2000 px screen with the content bottom at 1800, bottomDistance is 200. A
        // content bottom of 2000 or more stops here.
        val bottomDistance = screenHeight - getContentView().bottom
        if (bottomDistance <= 0) {
            return
        }
        bottomSnapshot = getContentView().bottom
        var offsetY =
            screenHeight - getViewBottomOffset(
                root
            ) - DpConverter.round(DimenUtils.dp(bubbleHeight)) - bottomDistance
        computeBubbleOffset()?.let { offset ->
            if (offset <= offsetY) {
                offsetY = offset
            }
        }
        val minHeight = BubbleLimits.minHeight
        if (offsetY < minHeight) {
            offsetY = minHeight
        }
        // 横屏入口与气泡列表重叠时，把气泡列表抬到入口上方
        landscapeEntrancesControlAbility?.getEntranceView()?.let { entranceView ->
            bubbleController?.getListView()?.let { listView ->
                val listRect = Rect()
                listView.getGlobalVisibleRect(listRect)
                val entranceRect = Rect()
                entranceView.getGlobalVisibleRect(entranceRect)
                lastVisibleBottom = entranceRect.bottom
                // An overlap is counted when the entrance's bottom is below the list's bottom
                // raised by offsetY. The new offset then spans from the entrance top to the list
                // bottom, plus the extra and item spacing.
                if (lastVisibleBottom > listRect.bottom - offsetY) {
                    val spacing = bubbleController?.getItemSpacing() ?: 0
                    val extra = bubbleController?.getExtraSpacing() ?: 0
                    offsetY = listRect.bottom - entranceRect.top + extra + spacing
                }
                HandlerHook.viewPost(getContentView(), BubblePostRunnable(this))
            }
        }
        bubbleController?.setBottomOffset(offsetY)
    }

    /**
     * Returns the view's bottom edge in the coordinate space the offset math uses. For showable
     * items the grandparent's top is added. For fake-landscape items in landscape it is top plus
     * measuredHeight times the bottom fraction: top 100, height 1000 and 0.8 give 900. A missing
     * fraction yields just top.
     */
    fun getViewBottomOffset(root: View): Int {
        return if (canShowBubble()) {
            root.bottom + ((root.parent?.parent as? View)?.top ?: 0)
        } else if (AwemeLandscapeFilter.isFakeLandscape(contentHolder.aweme, false, true) &&
            DeviceConfig.isLandscape(getCellInfo().position, contentHolder.aweme)
        ) {
            (root.top.toFloat() + root.measuredHeight.toFloat() *
                (contentHolder.aweme.video?.fakeLandscapeInfo?.bottom ?: 0f)).toInt()
        } else {
            root.bottom
        }
    }

    /**
     * Fits whole items, four at most, into 60% of the screen minus the space below the content.
     * Example: screen 2000 and bottom 1800 give base 200 and limit 1000; items of 300 fit three
     * times, which is 900, and the result is 900 plus the extra spacing. Null means the content
     * reaches the screen bottom.
     */
    fun computeBubbleOffset(): Int? {
        val context = getCellContext() ?: return null
        val screenHeight = DimenUtils.getScreenHeight(context)
        val itemHeight = bubbleController?.getItemHeight() ?: 0
        val extraSpacing = bubbleController?.getExtraSpacing() ?: 0
        val baseOffset = screenHeight - getContentView().bottom
        if (baseOffset <= 0) {
            return null
        }
        bottomSnapshot = getContentView().bottom
        var limit = (screenHeight * 0.6f - baseOffset).toInt()
        if (limit < 0) {
            limit = 0
        }
        // 最多放下4个气泡，且不超过屏幕高度的60%
        var offset = 0
        repeat(4) {
            if (offset + itemHeight <= limit) {
                offset += itemHeight
            }
        }
        // Extra spacing is added only when at least one item fitted. With itemHeight 0, for
        // example when there is no controller, the test still passes and only the extra spacing is
        // returned.
        return if (offset >= itemHeight) offset + extraSpacing else offset
    }

    override fun onItemUpdated(item: Any?) {
    }

    /**
     * These priority hooks return null or false, or do nothing, so this component declares no
     * anchor, group, layer or rule and is neither exclusive nor forced.
     */
    override fun getLayoutAnchor(): PriorityAnchor? = null

    override fun isExclusive(): Boolean = false

    override fun onPriorityVisibilityChanged(visible: Boolean) {
    }

    override fun onPriorityReset() {
    }

    override fun getPriorityGroup(): PriorityGroup? = null

    /**
     * Requires a VideoCellScope parent, the same scope getParentScopes reports.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(VideoCellScope::class.java))
    }

    override fun getComponentKey(): String = "left_container_social_bubble"

    override fun getPriorityLayer(): PriorityLayer? = null

    /**
     * Builds a fresh one-element list on each call.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(VideoCellScope::class.java)
        return list
    }

    override fun getPriorityRule(): PriorityRule? = null

    override fun isForceShow(): Boolean = false

    /**
     * Returns this component only when the requested name's hash matches one fixed value; every
     * other name gets null.
     */
    override fun provideAbility(name: String): Ability? {
        if (name.hashCode() != -346279423) {
            return null
        }
        return this
    }

    override fun isBlocking(): Boolean = false

    override fun onVideoItemUpdated(param: VideoItemParams?) {
    }
}
