/*
 * Builds and maintains the overlay of one slot in a multi-guest layout: a ConstraintLayout that
 * groups per-slot elements by SlotPosition into horizontal rows pinned to corners and edges, plus
 * full-size layers underneath and on top. Construction picks one of two paths from a setting: the
 * eager path (createComponents, then buildLayout) adds LayoutElementView instances directly, and
 * the lazy path (createElements, then buildLazyLayout) adds a ViewStub per row and attaches
 * LayoutElement objects to containers. updateSlot pushes a new SlotContext into every element and
 * rebuilds only when the position-to-type map really changes, reusing existing elements of the
 * same type. Attaching and detaching drive the view's LifecycleRegistry, the gift expression
 * helper and the touch proxy published in the DataChannel, while touch handling branches on
 * layoutBizViewType.
 */
package app.ui

import Y.ACListenerS145S0100000_18_I1
import Y.ACListenerS183S0300000_18_I1
import Y.AfS175S0100000_18_I1
import android.content.Context
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import clickguard.GuardedClickListener
import clicktrace.TracedClickListener
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.MultiGuestAnchorMaskTouchEventChannel
import com.bytedance.android.live.liveinteract.api.OnSelfWindowCreatedEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.InvokeGiftPanelEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestV3PreviewPanelV2OpenEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestDataSourceOptSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestSkipTouchEventWhenDrawGuessingSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.mask.common.MultiGuestFixGiftLeakSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.getMultiGuestDataHolder
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import com.bytedance.android.livesdk.dataChannel.BaseSingleTapEvent
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSupportNewLayoutInFeedSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicVoiceChatLayoutSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAnchorFullScreenTapFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAnchorTapFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestBlockHostViewDiggingSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLayoutDiggingAllowSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLayoutLeakFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSocialGameLetsDanceSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestLayoutBizViewClickInterceptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestLayoutElementLazyInitSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestLayoutRtlSlotWidthFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestSwitchSpotPassThroughDoubleTapSetting
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlin.jvm.internal.AwS93S0110000_18_I1
import online.lihon.tiktok.R

/**
 * 多人连线中单个槽位的业务视图，按槽位位置排布各元素
 */
class LayoutBizView(
    context: Context,
    val dataChannel: DataChannel,
    val roomRef: WeakReference<LinkRoomContext>,
    var layoutContext: SlotContext,
    val frameLayout: FrameLayout,
    var layoutData: Pair<String, Map<SlotPosition, List<ElementType>>>,
    val panelInfo: PanelLayoutInfo,
    val slotConfig: SlotConfig,
    val isPassThroughEnabled: Boolean,
) : ConstraintLayout(context), LifecycleOwner {
    // 小于 0 时通过 lazy 委托创建部分对象
    val featureFlag = LayoutBizViewOptConfig.lazyInitMode

    /**
     * Cache for the gift expression helper, used only when featureFlag is 0 or more; it is filled
     * by getGiftExpressionHelperV2 and stays null while GiftExpressionChecker reports blocked.
     */
    private var giftExpressionHelper: GiftExpressionHelperV2? = null
    /**
     * Cache for the shared count-down subject when featureFlag is 0 or more;
     * getCountDownPbShownSubject creates it on first use, seeded with false.
     */
    private var countDownPbShownSubject: ValueSubject<Boolean>? = null
    /**
     * Holds the most recent GuestControlPanel opened from this slot, so that onDetachedFromWindow
     * can dismiss it for every view type except ANCHOR.
     */
    private var followPanel: GuestControlPanel? = null

    /**
     * The detector is created on first access through the gestureDetector getter, which only the
     * touch paths that skip super.onTouchEvent reach.
     */
    private val gestureDetectorLazy = lazy(AwS521S0100000_18_I1(this, 53))
    /**
     * Non-null only when featureFlag < 0; getCountDownPbShownSubject checks the same condition
     * before using !! on it, so both must stay in step.
     */
    private val countDownPbShownSubjectLazy: Lazy<ValueSubject<Boolean>>? =
        if (featureFlag < 0) lazy { ValueSubject<Boolean>().also { it.onNext(false) } } else null
    /**
     * Holds the slot margin subscription made in init; onDetachedFromWindow disposes the whole
     * bag.
     */
    private val disposables: DisposableBag = DisposableBag()
    /**
     * Same pattern as countDownPbShownSubjectLazy: a lazy helper exists only when featureFlag < 0,
     * otherwise the nullable cache field above is used.
     */
    private val giftExpressionHelperV2Lazy = if (featureFlag < 0) lazy(AwS521S0100000_18_I1(this, 54)) else null
    /**
     * Backs getLifecycle; it moves to STARTED on attach and to DESTROYED on detach, and it bounds
     * the BaseSingleTapEvent observer that the anchor branch registers.
     */
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    /**
     * Output of the eager path: each SlotPosition maps to its views in layout order. It stays
     * empty while the lazy setting is on, so helpers that read it, such as allBottomElements and
     * the gift helper lookup in onAttachedToWindow, then find nothing.
     */
    private var componentsByType: Map<SlotPosition, List<LayoutElementView>> = emptyMap()
    /**
     * Output of the lazy path: each SlotPosition maps to its LayoutElement objects. createElements
     * reads the previous map to reuse elements, so it must still hold the old contents when
     * createElements runs.
     */
    private var elementsByType: Map<SlotPosition, List<LayoutElement>> = emptyMap()
    /**
     * Maps each row position to the view id of its LinearLayout or ViewStub. Both build methods
     * clear and refill it, and onAttachedToWindow reads it to hand a row id to the gift expression
     * helper.
     */
    private val linearLayoutIdMap: MutableMap<SlotPosition, Int> = LinkedHashMap()
    /**
     * Container per position in the lazy path, either a DirectElementContainer for full layers or
     * a StubElementContainer for rows; buildLazyLayout clears it before it refills it.
     */
    private val stubsByType: MutableMap<SlotPosition, ElementContainer> = LinkedHashMap()
    /**
     * A single listener instance, so the remove call in removeAllViews matches the add calls made
     * on the bottom rows.
     */
    private val layoutChangeListenerLazy = lazy(AwS521S0100000_18_I1(this, 56))

    init {
        // The slot view fills its parent FrameLayout in both directions.
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        LayoutParamsChecker.check(this)
        layoutParams = params
        // RTL is forced here only when the slot width setting is on; onAttachedToWindow sets RTL
        // again whenever UiUtils.isRtl() is true, whatever the setting.
        if (UiUtils.isRtl() && MultiGuestLayoutRtlSlotWidthFixSetting.INSTANCE.isEnable()) {
            layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        // Slot margin updates are followed only in game layout or when the new feed layout setting
        // is on. The room comes from a weak reference, so when it is already gone, or it has no
        // margin subject, no subscription is made.
        if (GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor()) || LinkMicSupportNewLayoutInFeedSetting.INSTANCE.value) {
            // 订阅槽位边距配置的变化
            val room = roomRef.get()
            if (room != null) {
                val slotMargins = room.slotMarginSubject()
                if (slotMargins != null) {
                    // Each change passes through the doOnEach callback; the resulting subscription
                    // goes into disposables, so onDetachedFromWindow ends it.
                    val marginChanges = slotMargins.distinctChanges().doOnEach(AfS175S0100000_18_I1(this, 25))
                    disposables.add(RxWrapper(marginChanges).observeOnMain().subscribeSafely())
                }
            }
        }
        // The same setting is read again in updateSlot and allElements. If it flips after
        // construction, updateSlot fills the other map while the first one keeps its old contents.
        if (MultiGuestLayoutElementLazyInitSetting.INSTANCE.isEnable()) {
            elementsByType = createElements(layoutData.second)
            buildLazyLayout()
        } else {
            componentsByType = createComponents(layoutData.second)
            buildLayout()
        }
    }

    /**
     * These three fields are declared after the init block, and Kotlin runs initializers in source
     * order, so nothing called from init may read them: they are still null at that point.
     */
    private val anchorMaskTouchEventProxyLazy = MultiGuestUtils.unsafeLazy(AwS521S0100000_18_I1(this, 52))
    /**
     * The zoom service is looked up by key on each access through zoomService and may be null,
     * which makes the zoom checks below see null.
     */
    private val zoomServiceHolder = ServiceHolder<ZoomService>("ZOOM_SERVICE")
    private val guestFollowAbilityLazy = lazy(AwS521S0100000_18_I1(this, 55))

    /**
     * Casts the lazy value on each read; the detectors and proxies themselves are built only once.
     */
    private val anchorMaskTouchEventProxy: AnchorMaskTouchEventProxy
        get() = anchorMaskTouchEventProxyLazy.value as AnchorMaskTouchEventProxy

    private val gestureDetector: GestureDetector
        get() = gestureDetectorLazy.value as GestureDetector

    private val guestFollowAbility: GuestFollowAbility
        get() = guestFollowAbilityLazy.value as GuestFollowAbility

    private val zoomService: ZoomService?
        get() = zoomServiceHolder.get()

    /**
     * Always 0, which ConstraintLayout treats as MATCH_CONSTRAINT, so the banner rows stretch
     * between their start constraint and the parent end that setEndToEndIfNeeded adds.
     */
    private val topUnderBannerWidth: Int
        get() = 0

    /**
     * The single listener that the bottom rows register in game layout and that removeAllViews
     * unregisters from the direct children.
     */
    val layoutChangeListener: ACListenerS183S0300000_18_I1
        get() = layoutChangeListenerLazy.value as ACListenerS183S0300000_18_I1

    /**
     * Returns a copy, so callers cannot change the id map that the build methods own.
     */
    val linearLayoutMap: Map<SlotPosition, Int> get() = linearLayoutIdMap.toMap()

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /**
     * Both branches yield one subject per view, seeded with false, so ScoreElement and
     * CountdownTimerElement (or their eager View versions) share the same flag. For example, a
     * value that a countdown view pushes is what a score view in the same slot observes.
     */
    private fun getCountDownPbShownSubject(): ValueSubject<Boolean> {
        if (featureFlag < 0) {
            return countDownPbShownSubjectLazy!!.value
        }
        return countDownPbShownSubject ?: ValueSubject<Boolean>().also {
            it.onNext(false)
            countDownPbShownSubject = it
        }
    }

    /**
     * When featureFlag < 0 the lazy holds the helper; otherwise the result is cached on first
     * success. A blocked check returns null without caching, so the check is repeated on every
     * later call until it passes.
     */
    private fun getGiftExpressionHelperV2(): GiftExpressionHelperV2? {
        if (featureFlag < 0) {
            return giftExpressionHelperV2Lazy!!.value as GiftExpressionHelperV2?
        }
        return giftExpressionHelper ?: run {
            if (GiftExpressionChecker.isBlocked(null)) null
            else GiftExpressionHelperV2(context, layoutContext, dataChannel, this).also { giftExpressionHelper = it }
        }
    }

    protected override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // STARTED is set before observeEvent below, so the single-tap observer bound to this
        // lifecycle is active right away.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        if (UiUtils.isRtl()) {
            layoutDirection = View.LAYOUT_DIRECTION_RTL
        }

        // For ANCHOR, a panel layout type of 1, which the log message calls full screen, skips
        // attaching the gift expression helper while the rest of the branch still runs.
        if (layoutBizViewType == LayoutBizViewType.ANCHOR) {
            if (layoutContext.isAnchor && panelInfo.getPanelLayoutType() == 1) {
                LiveLogger.i("LayoutBizView_onAttachedToWindow", "don't need attach gift expression helper v2 in full screen")
            } else {
                // Passes the id of the first row holding a HOST_TAG view, in layoutData order,
                // because the maps are built with map().toMap(). For example, with
                // TOP_START=[NICKNAME] and TOP_END=[HOST_TAG], the id of the TOP_END row is
                // passed; with no HOST_TAG, or in the lazy path, null is passed.
                getGiftExpressionHelperV2()?.attach(
                    componentsByType.entries
                        .firstOrNull { entry -> entry.value.isNotEmpty() && entry.value.any { view -> view.elementType == ElementType.HOST_TAG } }
                        ?.let { entry -> linearLayoutIdMap[entry.key] },
                )
            }
            // Publishes this view's touch proxy in the shared channel; onDetachedFromWindow puts
            // EMPTY_TOUCH_EVENT_PROXY back, so the channel no longer holds this view's proxy.
            dataChannel.put(MultiGuestAnchorMaskTouchEventChannel::class.java, anchorMaskTouchEventProxy)
            dataChannel.observeEvent(this, BaseSingleTapEvent::class.java, AwS552S0100000_18_I1(this, 57))
        } else if (layoutBizViewType == LayoutBizViewType.GUEST) {
            if (layoutContext.isSelf) {
                // Only the user's own guest window announces its creation.
                dataChannel.postEmpty(OnSelfWindowCreatedEvent::class.java)
            }
            // For guests, the helper gets the id of the first row holding a SCORE view, or null
            // when there is none.
            getGiftExpressionHelperV2()?.attach(
                componentsByType.entries
                    .firstOrNull { entry -> entry.value.isNotEmpty() && entry.value.any { view -> view.elementType == ElementType.SCORE } }
                    ?.let { entry -> linearLayoutIdMap[entry.key] },
            )

            // With both settings on, no click listener is set; guest taps are then handled in
            // onTouchEvent by the gesture detector or by super.onTouchEvent.
            if (MultiGuestAnchorTapFixSetting.INSTANCE.enable() &&
                MultiGuestBlockHostViewDiggingSetting.INSTANCE.enable()
            ) {
                return
            }

            // The listener is wrapped twice: optionally traced, then guarded. Setting it also
            // makes the view clickable, which changes what super.onTouchEvent returns. It is set
            // again on every attach, replacing the previous one.
            val listener: View.OnClickListener = ACListenerS145S0100000_18_I1(this, 20)
            val listenerWrapper: View.OnClickListener = if (ClickTraceConfig.enabled) TracedClickListener(listener) else listener
            val listenerWrappeSafeClick = GuardedClickListener(listenerWrapper)
            // Listener injection runs only in offline builds.
            if (BuildEnv.current.isOffline()) {
                ViewListenerInjector.injectViewListener(this)
            }
            setOnClickListener(listenerWrappeSafeClick)
        }
    }

    protected override fun onDetachedFromWindow() {
        // Moves to DESTROYED only from CREATED or higher, so a registry that never left
        // INITIALIZED, or is already DESTROYED, is left as it is.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED) &&
            lifecycleRegistry.currentState != Lifecycle.State.DESTROYED
        ) {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }

        // ANCHOR and GUEST always detach the helper; CONTENT and NO_GUEST do so only when the gift
        // leak fix setting is on. In any branch the getter may create a helper just to detach it.
        if (layoutBizViewType == LayoutBizViewType.ANCHOR) {
            getGiftExpressionHelperV2()?.detach()
        } else if (layoutBizViewType == LayoutBizViewType.GUEST) {
            getGiftExpressionHelperV2()?.detach()
        } else {
            if (MultiGuestFixGiftLeakSetting.INSTANCE.value) {
                getGiftExpressionHelperV2()?.detach()
            }
        }

        // ANCHOR swaps the shared touch proxy for the empty one; every other view type instead
        // dismisses its last control panel.
        if (layoutBizViewType == LayoutBizViewType.ANCHOR) {
            dataChannel.put(MultiGuestAnchorMaskTouchEventChannel::class.java, EMPTY_TOUCH_EVENT_PROXY)
        } else {
            followPanel?.dismiss()
        }
        // Ends the slot margin subscription; init does not run again on a later attach, so the
        // subscription is not made again.
        disposables.dispose()
        super.onDetachedFromWindow()
    }

    override fun removeAllViews() {
        // In game layout the shared layoutChangeListener is removed from each direct child before
        // the children go, so the bottom rows stop calling back. Any error is only logged so that
        // super.removeAllViews still runs.
        if (GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
            try {
                for (view in children) {
                    view.removeOnLayoutChangeListener(layoutChangeListener)
                }
            } catch (e: Throwable) {
                LinkLogger.e("LayoutBizView", "removeAllViews e:${e.message}")
            }
        }
        super.removeAllViews()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Returning false makes this view and its children ignore the whole gesture, so touches
        // reach the views beneath the slot.
        if (isPassThroughEnabled && MultiGuestLayoutUiConfig.get().passThroughClick) {
            return false
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (layoutBizViewType) {
            LayoutBizViewType.ANCHOR -> {
                // 你画我猜进行中时，主持端不处理点击事件
                if (MultiGuestSkipTouchEventWhenDrawGuessingSetting.INSTANCE.enable() &&
                    ServiceLocator.getService(IRoomFunctionService::class.java).isDrawGuessing(dataChannel)
                ) {
                    return false
                }

                // Read once and reused for the allow-list check below.
                val panelLayoutType = panelInfo.getPanelLayoutType()

                // With host digging blocked, the panel layout type is compared as a string against
                // the allow list. For example, type 3 gives "3"; if the list lacks it, only the
                // gesture detector's result is returned and the checks below are skipped.
                if (MultiGuestBlockHostViewDiggingSetting.INSTANCE.enable()) {
                    val fullScreenLayoutListkv = MultiGuestLayoutDiggingAllowSetting.INSTANCE.value
                    val panelLayoutTypeString = panelLayoutType.toString()
                    // 布局类型不在白名单内时，只交给手势检测处理
                    if (!StringArrayHelper.isIn(panelLayoutTypeString, fullScreenLayoutListkv)) {
                        return event != null && gestureDetector.onTouchEvent(event)
                    }
                }

                // In the infinity layout the anchor view does not consume touches when the
                // full-screen tap fix is on.
                if (MultiGuestAnchorFullScreenTapFixSetting.INSTANCE.enable()) {
                    val isInfinity = MultiGuestManager.getInstance().getDataSource().isInfinityLayout()
                    if (isInfinity) {
                        return false
                    }
                }

                val isHandleClick: Boolean
                // The switch-spot pass-through path consumes a touch only when the current user is
                // the anchor and a guest is on the mic. Otherwise shouldHandleAnchorTap decides,
                // and false lets the touch go through.
                if (isSwitchSpotPassThrough()) {
                    if (!MultiGuestUtils.isAnchor() || !GuestMicHelper.hasGuestOnMic()) {
                        return false
                    }
                    isHandleClick = true
                } else {
                    isHandleClick = shouldHandleAnchorTap()
                    if (!isHandleClick) {
                        return false
                    }
                }
                // Returning true keeps the gesture coming to this view after ACTION_DOWN, and the
                // control panel opens only on ACTION_UP, so one tap opens it once.
                if (event != null && event.action == MotionEvent.ACTION_UP) {
                    showGuestControlPanel(fromTap = true)
                }
                return isHandleClick
            }

            LayoutBizViewType.GUEST -> {
                // Guests use the custom path only when both settings are on, the same pair that
                // kept onAttachedToWindow from setting a click listener.
                if (MultiGuestAnchorTapFixSetting.INSTANCE.enable() &&
                    MultiGuestBlockHostViewDiggingSetting.INSTANCE.enable()
                ) {
                    if (event == null) {
                        return false
                    }
                    // 点击位于主持画面区域内时，交给父类处理
                    val touchEventHandler = dataChannel.get(MultiGuestAnchorMaskTouchEventChannel::class.java) as AnchorMaskTouchEventHandler?
                    if (touchEventHandler != null &&
                        touchEventHandler.isInAnchorArea(event.rawX, event.rawY, layoutContext.zOrder)
                    ) {
                        return super.onTouchEvent(event)
                    }
                    // Touches outside the anchor's area go only to the gesture detector, so no
                    // click listener runs for them.
                    return gestureDetector.onTouchEvent(event)
                } else {
                    return super.onTouchEvent(event)
                }
            }
            else -> {}
        }

        // CONTENT and NO_GUEST slots use the default ConstraintLayout handling.
        return super.onTouchEvent(event)
    }

    /**
     * True only for the anchor, and then when a guest is on the mic or when switch spot is on and
     * shouldInterceptClick agrees; the || skips shouldInterceptClick when a guest is already on
     * the mic.
     */
    fun shouldHandleAnchorTap(): Boolean {
        return MultiGuestUtils.isAnchor() &&
            (GuestMicHelper.hasGuestOnMic() || (SwitchSpotHelper.isEnabled(MultiGuestUtils.isAnchor()) && shouldInterceptClick()))
    }

    /**
     * Rebuilds the eager layout from componentsByType. Views are added in a fixed order: full
     * container first, then the top rows, the bottom rows and the full overlay last, and since
     * children draw in add order the overlay sits above everything.
     */
    fun buildLayout() {
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        removeAllViews()
        // Ids from an earlier build no longer match any child after removeAllViews, so the map
        // starts empty.
        linearLayoutIdMap.clear()

        // Full Container and sub LinearLayouts
        componentsByType[SlotPosition.FULL_CONTAINER]?.forEach { fullContainer ->
            val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            LayoutParamsChecker.check(fullContainer)
            fullContainer.layoutParams = params
            addView(fullContainer)
        }

        // The TOP_START and TOP_END ids are made before either row exists, so TOP_START can set
        // endToStart to TOP_END's id; ConstraintLayout resolves such ids at layout time.
        var linearLayoutStartId: Int? = null
        if (componentsByType[SlotPosition.TOP_START]?.isNotEmpty() == true) {
            linearLayoutStartId = ViewGroup.generateViewId()
            linearLayoutIdMap[SlotPosition.TOP_START] = linearLayoutStartId
        }

        var linearLayoutEndId: Int? = null
        if (componentsByType[SlotPosition.TOP_END]?.isNotEmpty() == true) {
            linearLayoutEndId = ViewGroup.generateViewId()
            linearLayoutIdMap[SlotPosition.TOP_END] = linearLayoutEndId
        }

        // TOP_START sits at the parent's top and start. Its end is bounded by TOP_END when that
        // row exists, and constrainedWidth with a zero bias keeps it at the start side while it
        // shrinks instead of overlapping.
        if (componentsByType[SlotPosition.TOP_START]?.isNotEmpty() == true) {
            val topStartLinearLayout = LinearLayout(context).apply {
                if (UiUtils.isRtl()) {
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                linearLayoutStartId?.let { id = it }
                orientation = LinearLayout.HORIZONTAL
                val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    linearLayoutEndId?.let {
                        endToStart = it
                    }
                    if (GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
                        // In game layout, margins come from the room's current SlotMargin. If the
                        // room is gone or has no current value, the params keep their default
                        // margins of 0 instead of the 4dp used otherwise.
                        roomRef.get()?.slotMarginSubject()?.currentValue()?.topStart?.let { applySlotMargin(this, it) }
                    } else {
                        topMargin = UiUtils.dp2px(4f).toInt()
                        marginStart = UiUtils.dp2px(4f).toInt()
                    }
                    constrainedWidth = true
                    // Horizontal Bias 为 0，表示靠起始侧
                    horizontalBias = 0f
                }
                LayoutParamsCompat.setLinearLayoutParams(this, params)
                gravity = Gravity.CENTER_VERTICAL
                // Within a row the first view has no start margin and each later one gets 2dp. For
                // example, three views get 0, 2dp and 2dp before each of them.
                componentsByType[SlotPosition.TOP_START]?.forEachIndexed { index, view ->
                    addView(view)
                    val layoutParams = view.layoutParams as? LinearLayout.LayoutParams
                    if (index != 0) {
                        layoutParams?.marginStart = UiUtils.dp2px(2f).toInt()
                    } else {
                        layoutParams?.marginStart = 0
                    }
                    LayoutParamsChecker.check(view)
                    view.layoutParams = layoutParams
                }
            }

            addView(topStartLinearLayout)
        }

        // The second top row stacks under TOP_START when that row exists, otherwise it is pinned
        // to the parent's top. It has no end constraint, so it is not bounded by TOP_END.
        var linearLayoutStartSecondId: Int? = null
        if (componentsByType[SlotPosition.TOP_START_SECOND]?.isNotEmpty() == true) {
            val topStartSecondLinearLayout = LinearLayout(context).apply {
                if (UiUtils.isRtl()) {
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                linearLayoutStartSecondId = ViewGroup.generateViewId()
                linearLayoutIdMap[SlotPosition.TOP_START_SECOND] = linearLayoutStartSecondId!!
                id = linearLayoutStartSecondId!!
                orientation = LinearLayout.HORIZONTAL
                val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    if (linearLayoutStartId == null) {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    linearLayoutStartId?.let {
                        topToBottom = it
                    }
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    if (GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
                        roomRef.get()?.slotMarginSubject()?.currentValue()?.topStart?.let { applySlotMargin(this, it) }
                    } else {
                        topMargin = UiUtils.dp2px(4f).toInt()
                        marginStart = UiUtils.dp2px(4f).toInt()
                    }
                }
                LayoutParamsCompat.setLinearLayoutParams(this, params)
                gravity = Gravity.CENTER_VERTICAL
                componentsByType[SlotPosition.TOP_START_SECOND]?.forEachIndexed { index, view ->
                    addView(view)
                    if (index != 0) {
                        CommonExt.setMarginStart(UiUtils.dp2px(2f).toInt(), view)
                    }
                }
            }

            addView(topStartSecondLinearLayout)
        }

        // The third row chains only to the second one; when the second row is absent it is pinned
        // to the parent's top, whether or not TOP_START exists.
        var linearLayoutStartThirdId: Int? = null
        if (componentsByType[SlotPosition.TOP_START_THIRD]?.isNotEmpty() == true) {
            val topStartThirdLinearLayout = LinearLayout(context).apply {
                if (UiUtils.isRtl()) {
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                linearLayoutStartThirdId = ViewGroup.generateViewId()
                id = linearLayoutStartThirdId!!
                linearLayoutIdMap[SlotPosition.TOP_START_THIRD] = id
                orientation = LinearLayout.HORIZONTAL
                val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    if (linearLayoutStartSecondId == null) {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    linearLayoutStartSecondId?.let {
                        topToBottom = it
                    }
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    if (GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
                        roomRef.get()?.slotMarginSubject()?.currentValue()?.topStart?.let { applySlotMargin(this, it) }
                    } else {
                        topMargin = UiUtils.dp2px(4f).toInt()
                        marginStart = UiUtils.dp2px(4f).toInt()
                    }
                }
                LayoutParamsCompat.setLinearLayoutParams(this, params)
                gravity = Gravity.CENTER_VERTICAL
                componentsByType[SlotPosition.TOP_START_THIRD]?.forEachIndexed { index, view ->
                    addView(view)
                    if (index != 0) {
                        CommonExt.setMarginStart(UiUtils.dp2px(2f).toInt(), view)
                    }
                }
            }

            addView(topStartThirdLinearLayout)
        }

        // The under-banner row spans the slot from a 12dp start margin to the parent end, with a
        // top margin from GuestMicHelper.topBannerMargin().
        var linearLayoutUnderBannerTopId: Int? = null
        if (componentsByType[SlotPosition.TOP_UNDER_BANNER]?.isNotEmpty() == true) {
            val topUnderBannerLinearLayout = LinearLayout(context).apply {
                if (UiUtils.isRtl()) {
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                linearLayoutUnderBannerTopId = ViewGroup.generateViewId()
                id = linearLayoutUnderBannerTopId!!
                linearLayoutIdMap[SlotPosition.TOP_UNDER_BANNER] = id
                orientation = LinearLayout.HORIZONTAL
                val params = ConstraintLayout.LayoutParams(topUnderBannerWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    topMargin = GuestMicHelper.topBannerMargin()
                    marginStart = UiUtils.dp2px(12f).toInt()
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    setEndToEndIfNeeded(this)
                }
                LayoutParamsCompat.setLinearLayoutParams(this, params)
                gravity = Gravity.CENTER_VERTICAL
                componentsByType[SlotPosition.TOP_UNDER_BANNER]?.forEachIndexed { index, view ->
                    addView(view)
                    if (index != 0) {
                        CommonExt.setMarginStart(UiUtils.dp2px(2f).toInt(), view)
                    }
                }
            }

            addView(topUnderBannerLinearLayout)
        }

        // The second banner row hangs under the first one. With no first banner row it has no
        // vertical constraint, and ConstraintLayout then places it at the top edge.
        if (componentsByType[SlotPosition.TOP_UNDER_BANNER_SECOND]?.isNotEmpty() == true) {
            val topUnderBannerSecondLinearLayout = LinearLayout(context).apply {
                if (UiUtils.isRtl()) {
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                id = ViewGroup.generateViewId()
                linearLayoutIdMap[SlotPosition.TOP_UNDER_BANNER_SECOND] = id
                orientation = LinearLayout.HORIZONTAL
                val params = ConstraintLayout.LayoutParams(topUnderBannerWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    linearLayoutUnderBannerTopId?.let {
                        topToBottom = it
                    }
                    topMargin = UiUtils.dp2px(4f).toInt()
                    marginStart = UiUtils.dp2px(12f).toInt()
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    setEndToEndIfNeeded(this)
                }
                LayoutParamsCompat.setLinearLayoutParams(this, params)
                gravity = Gravity.CENTER_VERTICAL
                componentsByType[SlotPosition.TOP_UNDER_BANNER_SECOND]?.forEachIndexed { index, view ->
                    addView(view)
                    if (index != 0) {
                        CommonExt.setMarginStart(UiUtils.dp2px(2f).toInt(), view)
                    }
                }
            }

            addView(topUnderBannerSecondLinearLayout)
        }

        // The id of TOP_END is the one made earlier, the same id that TOP_START's endToStart
        // points at.
        var linearLayoutEndId2: Int? = null
        if (componentsByType[SlotPosition.TOP_END]?.isNotEmpty() == true) {
            val topEndLinearLayout = LinearLayout(context).apply {
                if (UiUtils.isRtl()) {
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                linearLayoutEndId2 = linearLayoutEndId
                linearLayoutEndId2?.let { id = it }
                orientation = LinearLayout.HORIZONTAL
                val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // 对齐到父布局的 top 和 end
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    if (GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
                        roomRef.get()?.slotMarginSubject()?.currentValue()?.topEnd?.let { applySlotMargin(this, it) }
                    } else {
                        marginEnd = UiUtils.dp2px(4f).toInt()
                        topMargin = UiUtils.dp2px(4f).toInt()
                    }
                }
                LayoutParamsCompat.setLinearLayoutParams(this, params)
                gravity = Gravity.CENTER_VERTICAL
                componentsByType[SlotPosition.TOP_END]?.forEachIndexed { index, view ->
                    addView(view)
                    if (index != 0) {
                        CommonExt.setMarginStart(UiUtils.dp2px(2f).toInt(), view)
                    }
                }
            }

            addView(topEndLinearLayout)
        }
        // All three bottom ids are made first, so BOTTOM_START can point at BOTTOM_END and the
        // other two rows can point at BOTTOM_START.
        var linearLayoutStartId3: Int? = null
        if (componentsByType[SlotPosition.BOTTOM_START]?.isNotEmpty() == true) {
            linearLayoutStartId3 = ViewGroup.generateViewId()
            linearLayoutIdMap[SlotPosition.BOTTOM_START] = linearLayoutStartId3
        }

        var linearLayoutStartSecond3Id: Int? = null
        if (componentsByType[SlotPosition.BOTTOM_START_SECOND]?.isNotEmpty() == true) {
            linearLayoutStartSecond3Id = ViewGroup.generateViewId()
            linearLayoutIdMap[SlotPosition.BOTTOM_START_SECOND] = linearLayoutStartSecond3Id
        }

        var linearLayoutEndId3: Int? = null
        if (componentsByType[SlotPosition.BOTTOM_END]?.isNotEmpty() == true) {
            linearLayoutEndId3 = ViewGroup.generateViewId()
            linearLayoutIdMap[SlotPosition.BOTTOM_END] = linearLayoutEndId3
        }

        // BOTTOM_START is pinned to the bottom-start corner with MATCH_CONSTRAINT width. It ends
        // at BOTTOM_END's start when that row exists; with uiOpt and no end row it ends at the
        // parent's end, so it spans the full width while the zero bias keeps the content at the
        // start side.
        if (componentsByType[SlotPosition.BOTTOM_START]?.isNotEmpty() == true) {
            val bottomStartLinearLayout = LinearLayout(context).apply {
                if (UiUtils.isRtl()) {
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                linearLayoutStartId3?.let { id = it }
                orientation = LinearLayout.HORIZONTAL
                val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    if (linearLayoutEndId3 != null) {
                        endToStart = linearLayoutEndId3!!
                        if (MultiGuestLayoutUiConfig.get().uiOpt) {
                            endToEnd = ConstraintLayout.LayoutParams.UNSET
                        }
                    } else if (MultiGuestLayoutUiConfig.get().uiOpt) {
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    if (GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
                        roomRef.get()?.slotMarginSubject()?.currentValue()?.bottomStart?.let { applySlotMargin(this, it) }
                    } else {
                        marginStart = UiUtils.dp2px(4f).toInt()
                        bottomMargin = UiUtils.dp2px(4f).toInt()
                    }
                    constrainedWidth = true
                    // Horizontal Bias 为 0，表示靠起始侧
                    horizontalBias = 0f
                }
                LayoutParamsCompat.setLinearLayoutParams(this, params)
                gravity = Gravity.CENTER_VERTICAL
                componentsByType[SlotPosition.BOTTOM_START]?.forEachIndexed { index, view ->
                    addView(view)
                    if (index != 0) {
                        CommonExt.setMarginStart(UiUtils.dp2px(2f).toInt(), view)
                    }
                }
                // In game layout each bottom row reports its layout changes to the shared
                // listener.
                if (GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
                    addOnLayoutChangeListener(this@LayoutBizView.layoutChangeListener)
                }
            }

            addView(bottomStartLinearLayout)
        }
        // BOTTOM_START_SECOND sits directly above BOTTOM_START through bottomToTop; with no
        // BOTTOM_START it gets no vertical constraint at all.
        if (componentsByType[SlotPosition.BOTTOM_START_SECOND]?.isNotEmpty() == true) {
            val bottomStartSecondLinearLayout = LinearLayout(context).apply {
                if (UiUtils.isRtl()) {
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                linearLayoutStartSecond3Id?.let { id = it }
                orientation = LinearLayout.HORIZONTAL
                val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    linearLayoutStartId3?.let {
                        bottomToTop = it
                    }
                    if (GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
                        roomRef.get()?.slotMarginSubject()?.currentValue()?.bottomStart?.let { applySlotMargin(this, it) }
                    } else {
                        marginStart = UiUtils.dp2px(4f).toInt()
                        bottomMargin = UiUtils.dp2px(2f).toInt()
                    }
                    constrainedWidth = true
                    // Horizontal Bias 为 0，表示靠起始侧
                    horizontalBias = 0f
                }
                LayoutParamsCompat.setLinearLayoutParams(this, params)
                gravity = Gravity.CENTER_VERTICAL
                componentsByType[SlotPosition.BOTTOM_START_SECOND]?.forEachIndexed { index, view ->
                    addView(view)
                    if (index != 0) {
                        CommonExt.setMarginStart(UiUtils.dp2px(2f).toInt(), view)
                    }
                }
                if (GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
                    addOnLayoutChangeListener(this@LayoutBizView.layoutChangeListener)
                }
            }

            addView(bottomStartSecondLinearLayout)
        }

        // BOTTOM_END is pinned to the bottom-end corner. When BOTTOM_START exists it starts after
        // that row, and in game layout its top is also aligned to BOTTOM_START's top.
        if (componentsByType[SlotPosition.BOTTOM_END]?.isNotEmpty() == true) {
            val bottomEndLinearLayout = LinearLayout(context).apply {
                if (UiUtils.isRtl()) {
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                linearLayoutEndId3?.let { id = it }
                orientation = LinearLayout.HORIZONTAL
                val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                    linearLayoutStartId3?.let {
                        startToEnd = it
                        if (GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
                            topToTop = it
                        }
                        if (!GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
                            topToTop = ConstraintLayout.LayoutParams.UNSET
                        }
                    } ?: run {
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                    }
                    // 对齐到父布局的 end
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    if (GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
                        roomRef.get()?.slotMarginSubject()?.currentValue()?.bottomEnd?.let { applySlotMargin(this, it) }
                    } else {
                        marginEnd = UiUtils.dp2px(4f).toInt()
                        bottomMargin = UiUtils.dp2px(4f).toInt()
                    }
                }
                LayoutParamsCompat.setLinearLayoutParams(this, params)
                gravity = Gravity.CENTER_VERTICAL
                componentsByType[SlotPosition.BOTTOM_END]?.forEachIndexed { index, view ->
                    addView(view)
                    if (index != 0) {
                        CommonExt.setMarginStart(UiUtils.dp2px(2f).toInt(), view)
                    }
                }
                if (GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
                    addOnLayoutChangeListener(this@LayoutBizView.layoutChangeListener)
                }
            }

            addView(bottomEndLinearLayout)
        }

        // Full Overlay
        componentsByType[SlotPosition.FULL_OVERLAY]?.takeIf { it.isNotEmpty() }?.let {
            // The overlay views are added last so that they draw above all the rows.
            componentsByType[SlotPosition.FULL_OVERLAY]?.forEach { fullOverlay ->
                val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                LayoutParamsChecker.check(fullOverlay)
                fullOverlay.layoutParams = params
                addView(fullOverlay)
            }
        }
    }

    /**
     * Sets endToEnd to the parent in every case; both banner rows rely on it to give their zero
     * width something to stretch to.
     */
    fun setEndToEndIfNeeded(it: ConstraintLayout.LayoutParams) {
        it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
    }

    /**
     * Lazy version of buildLayout: each row becomes a ViewStub made by addStubContainer, and full
     * layers become direct containers. The order and the constraints mostly match the eager path,
     * but the ids are recorded by addStubContainer, and each element is attached and started as
     * soon as its container exists.
     */
    fun buildLazyLayout() {
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        removeAllViews()
        linearLayoutIdMap.clear()
        // Both maps are cleared so that no container from the previous layout stays registered.
        stubsByType.clear()

        // Full Container and sub LinearLayouts
        if (elementsByType[SlotPosition.FULL_CONTAINER]?.isNotEmpty() == true) {
            addDirectContainer(SlotPosition.FULL_CONTAINER)
        }

        var linearLayoutStartId: Int? = null
        if (elementsByType[SlotPosition.TOP_START]?.isNotEmpty() == true) {
            linearLayoutStartId = ViewGroup.generateViewId()
        }

        var linearLayoutEndId: Int? = null
        if (elementsByType[SlotPosition.TOP_END]?.isNotEmpty() == true) {
            linearLayoutEndId = ViewGroup.generateViewId()
        }
        // TOP_START is added before the TOP_END stub exists, which works because its endToStart
        // only references an id made in advance.
        linearLayoutStartId?.let {
            addStubContainer(SlotPosition.TOP_START, it, ViewGroup.LayoutParams.WRAP_CONTENT) {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                endToEnd = ConstraintLayout.LayoutParams.UNSET
                linearLayoutEndId?.let { endId -> endToStart = endId }
                if (GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
                    roomRef.get()?.slotMarginSubject()?.currentValue()?.topStart?.let { margin -> applySlotMargin(this, margin) }
                } else {
                    topMargin = UiUtils.dp2px(4f).toInt()
                    marginStart = UiUtils.dp2px(4f).toInt()
                }
                constrainedWidth = true
                horizontalBias = 0f
            }
        }

        var linearLayoutStartSecondId: Int? = null
        if (elementsByType[SlotPosition.TOP_START_SECOND]?.isNotEmpty() == true) {
            linearLayoutStartSecondId = ViewGroup.generateViewId()
            linearLayoutStartSecondId?.let {
                addStubContainer(SlotPosition.TOP_START_SECOND, it, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    // let returns Unit, which is not null, so run only runs when there is no
                    // TOP_START id, and the row then falls back to the parent's top.
                    linearLayoutStartId?.let { startId -> topToBottom = startId }
                        ?: run { topToTop = ConstraintLayout.LayoutParams.PARENT_ID }
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    if (GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
                        roomRef.get()?.slotMarginSubject()?.currentValue()?.topStart?.let { margin -> applySlotMargin(this, margin) }
                    } else {
                        topMargin = UiUtils.dp2px(4f).toInt()
                        marginStart = UiUtils.dp2px(4f).toInt()
                    }
                }
            }
        }

        var linearLayoutStartThirdId: Int? = null
        if (elementsByType[SlotPosition.TOP_START_THIRD]?.isNotEmpty() == true) {
            linearLayoutStartThirdId = ViewGroup.generateViewId()
            linearLayoutStartThirdId?.let {
                addStubContainer(SlotPosition.TOP_START_THIRD, it, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    linearLayoutStartSecondId?.let { secondId -> topToBottom = secondId }
                        ?: run { topToTop = ConstraintLayout.LayoutParams.PARENT_ID }
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    if (GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
                        roomRef.get()?.slotMarginSubject()?.currentValue()?.topStart?.let { margin -> applySlotMargin(this, margin) }
                    } else {
                        topMargin = UiUtils.dp2px(4f).toInt()
                        marginStart = UiUtils.dp2px(4f).toInt()
                    }
                }
            }
        }

        var linearLayoutUnderBannerTopId: Int? = null
        if (elementsByType[SlotPosition.TOP_UNDER_BANNER]?.isNotEmpty() == true) {
            linearLayoutUnderBannerTopId = ViewGroup.generateViewId()
            linearLayoutUnderBannerTopId?.let {
                addStubContainer(SlotPosition.TOP_UNDER_BANNER, it, topUnderBannerWidth) {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    topMargin = GuestMicHelper.topBannerMargin()
                    marginStart = UiUtils.dp2px(12f).toInt()
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    setEndToEndIfNeeded(this)
                }
            }
        }

        var linearLayoutUnderBannerSecondTopId: Int? = null
        if (elementsByType[SlotPosition.TOP_UNDER_BANNER_SECOND]?.isNotEmpty() == true) {
            linearLayoutUnderBannerSecondTopId = ViewGroup.generateViewId()
            linearLayoutUnderBannerSecondTopId?.let {
                addStubContainer(SlotPosition.TOP_UNDER_BANNER_SECOND, it, topUnderBannerWidth) {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    linearLayoutUnderBannerTopId?.let { bannerId -> topToBottom = bannerId }
                    topMargin = UiUtils.dp2px(4f).toInt()
                    marginStart = UiUtils.dp2px(12f).toInt()
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    setEndToEndIfNeeded(this)
                }
            }
        }

        linearLayoutEndId?.let {
            addStubContainer(SlotPosition.TOP_END, it, ViewGroup.LayoutParams.WRAP_CONTENT) {
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                startToStart = ConstraintLayout.LayoutParams.UNSET
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                if (GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
                    roomRef.get()?.slotMarginSubject()?.currentValue()?.topEnd?.let { margin -> applySlotMargin(this, margin) }
                } else {
                    marginEnd = UiUtils.dp2px(4f).toInt()
                    topMargin = UiUtils.dp2px(4f).toInt()
                }
            }
        }

        // Bottom start, start second, and end
        var linearLayoutStartId3: Int? = null
        if (elementsByType[SlotPosition.BOTTOM_START]?.isNotEmpty() == true) {
            linearLayoutStartId3 = ViewGroup.generateViewId()
        }

        var linearLayoutStartSecondId3: Int? = null
        if (elementsByType[SlotPosition.BOTTOM_START_SECOND]?.isNotEmpty() == true) {
            linearLayoutStartSecondId3 = ViewGroup.generateViewId()
        }

        var linearLayoutEndId3: Int? = null
        if (elementsByType[SlotPosition.BOTTOM_END]?.isNotEmpty() == true) {
            linearLayoutEndId3 = ViewGroup.generateViewId()
        }

        linearLayoutStartId3?.let {
            // When the RTL slot width fix is on, the first bottom row wraps its content; otherwise
            // it uses width 0, which is MATCH_CONSTRAINT as in the eager path.
            val width = if (MultiGuestLayoutRtlSlotWidthFixSetting.INSTANCE.isEnable()) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                0
            }
            addStubContainer(SlotPosition.BOTTOM_START, it, width) {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.UNSET
                endToEnd = ConstraintLayout.LayoutParams.UNSET
                linearLayoutEndId3?.let { endId ->
                    endToStart = endId
                    if (MultiGuestLayoutUiConfig.get().uiOpt) {
                        endToEnd = ConstraintLayout.LayoutParams.UNSET
                    }
                } ?: run {
                    if (MultiGuestLayoutUiConfig.get().uiOpt) {
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }
                if (GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
                    roomRef.get()?.slotMarginSubject()?.currentValue()?.bottomStart?.let { margin -> applySlotMargin(this, margin) }
                } else {
                    marginStart = UiUtils.dp2px(4f).toInt()
                    bottomMargin = UiUtils.dp2px(4f).toInt()
                }
                constrainedWidth = true
                horizontalBias = 0f
            }
        }

        linearLayoutStartSecondId3?.let {
            val width = if (MultiGuestLayoutRtlSlotWidthFixSetting.INSTANCE.isEnable()) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                0
            }
            addStubContainer(SlotPosition.BOTTOM_START_SECOND, it, width) {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.UNSET
                endToEnd = ConstraintLayout.LayoutParams.UNSET
                // The second bottom row stacks above the first one only when BOTTOM_START exists.
                linearLayoutStartId3?.let { startId -> bottomToTop = startId }
                if (GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
                    roomRef.get()?.slotMarginSubject()?.currentValue()?.bottomStart?.let { margin -> applySlotMargin(this, margin) }
                } else {
                    marginStart = UiUtils.dp2px(4f).toInt()
                    bottomMargin = UiUtils.dp2px(2f).toInt()
                }
                constrainedWidth = true
                horizontalBias = 0f
            }
        }

        linearLayoutEndId3?.let {
            addStubContainer(SlotPosition.BOTTOM_END, it, ViewGroup.LayoutParams.WRAP_CONTENT) {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.UNSET
                linearLayoutStartId3?.let { startId ->
                    startToEnd = startId
                    if (GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
                        topToTop = startId
                    }
                    if (!GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                    }
                } ?: run {
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                }
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                if (GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor())) {
                    roomRef.get()?.slotMarginSubject()?.currentValue()?.bottomEnd?.let { margin -> applySlotMargin(this, margin) }
                } else {
                    marginEnd = UiUtils.dp2px(4f).toInt()
                    bottomMargin = UiUtils.dp2px(4f).toInt()
                }
            }
        }

        // Full Overlay
        if (elementsByType[SlotPosition.FULL_OVERLAY]?.isNotEmpty() == true) {
            // The overlay container is made last, which keeps the same top-most position as in the
            // eager path.
            addDirectContainer(SlotPosition.FULL_OVERLAY)
        }
    }

    /**
     * Full layers need no stub: the container wraps this view itself, and its boolean is true only
     * for FULL_CONTAINER. Each element gets the container before its lifecycle reaches STARTED and
     * onAttach runs.
     */
    fun addDirectContainer(containerType: SlotPosition) {
        val container = DirectElementContainer(this, this, containerType == SlotPosition.FULL_CONTAINER)
        stubsByType[containerType] = container
        elementsByType[containerType]?.forEach { element ->
            element.container = container
            element.lifecycleRegistry.currentState = Lifecycle.State.STARTED
            element.onAttach()
        }
    }

    fun addStubContainer(
        containerType: SlotPosition,
        id: Int,
        width: Int,
        paramsFunc: ConstraintLayout.LayoutParams.() -> Unit,
    ) {
        // id and inflatedId are the same, so once inflated the layout takes the id that other rows
        // use as a constraint anchor, and it also takes the stub's ConstraintLayout params.
        val stubLinearEnd = ViewStub(context).apply {
            this.id = id
            inflatedId = id
            layoutResource = R.layout.layout_biz_view_slot
            if (UiUtils.isRtl() && MultiGuestLayoutRtlSlotWidthFixSetting.INSTANCE.isEnable()) {
                layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
        }

        val paramsEnd = ConstraintLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            paramsFunc()
        }

        LayoutParamsCompat.setViewStubParams(stubLinearEnd, paramsEnd)
        // The id is registered before addView, so linearLayoutMap already holds it while elements
        // attach below.
        linearLayoutIdMap[containerType] = id
        addView(stubLinearEnd)
        // The bottom-slot flag is true only in game layout and for the three bottom positions; it
        // is passed into the container's callback together with this view.
        val isBottomSlot = GameLayoutHelper.isEnabled(MultiGuestUtils.isAnchor()) &&
            (containerType == SlotPosition.BOTTOM_START || containerType == SlotPosition.BOTTOM_START_SECOND || containerType == SlotPosition.BOTTOM_END)
        val container = StubElementContainer(stubLinearEnd, this, this, AwS93S0110000_18_I1(isBottomSlot, this, 1))
        stubsByType[containerType] = container
        // Elements are attached before the stub is inflated; the StubElementContainer they receive
        // is their only link to the row.
        elementsByType[containerType]?.forEach { element ->
            element.container = container
            element.lifecycleRegistry.currentState = Lifecycle.State.STARTED
            element.onAttach()
        }
    }

    fun updateSlot(newLayoutContext: SlotContext, newLayoutData: Pair<String, Map<SlotPosition, List<ElementType>>>) {
        // The new context is pushed into every existing view and element before the comparison, so
        // they get it whether or not a rebuild follows.
        layoutContext = newLayoutContext
        componentsByType.values.forEach { components ->
            components.forEach { component ->
                component.slotContext = newLayoutContext
            }
        }
        elementsByType.values.forEach { elements ->
            elements.forEach { element ->
                element.updateSlotContext(newLayoutContext)
            }
        }

        // A change is found when the number of positions differs, a position is missing, a list
        // length differs, or an old type is not in the new list. Order is not compared: [NICKNAME,
        // SCORE] against [SCORE, NICKNAME] counts as unchanged, and so does [SCORE, SCORE] against
        // [SCORE, NICKNAME].
        var changed = layoutData.second.size != newLayoutData.second.size
        if (!changed) {
            for ((key, value) in layoutData.second) {
                val newValue = newLayoutData.second[key]
                if (newValue == null || value.size != newValue.size || !value.all { it in newValue }) {
                    changed = true
                    break
                }
            }
        }

        if (changed) {
            // layoutData is replaced only on a change, and createElements and createComponents run
            // before the maps are reassigned, so they can still find the old instances to reuse.
            layoutData = newLayoutData
            if (MultiGuestLayoutElementLazyInitSetting.INSTANCE.isEnable()) {
                elementsByType = createElements(layoutData.second)
                buildLazyLayout()
            } else {
                componentsByType = createComponents(layoutData.second)
                buildLayout()
            }
        }
        // With the leak fix setting on, only ANCHOR and GUEST views pass the new context to the
        // helper; otherwise every view does. In both cases the getter may create the helper at
        // this point.
        if (MultiGuestLayoutLeakFixSetting.INSTANCE.enable()) {
            val viewType = layoutBizViewType
            if (viewType == LayoutBizViewType.ANCHOR || viewType == LayoutBizViewType.GUEST) {
                getGiftExpressionHelperV2()?.slotContext = newLayoutContext
            }
        } else {
            getGiftExpressionHelperV2()?.slotContext = newLayoutContext
        }
    }

    fun createElements(layoutData: Map<SlotPosition, List<ElementType>>): Map<SlotPosition, List<LayoutElement>> {
        // Each type first looks for an element of the same type anywhere in the previous map,
        // across all positions. A match is torn down (detached, disposables ended, lifecycle
        // DESTROYED, container cleared), so that addStubContainer or addDirectContainer can attach
        // it again.
        return layoutData.map { entry ->
            val elements = entry.value.mapIndexed { index, elementType ->
                var result: LayoutElement? = elementsByType.values
                    .flatten()
                    .firstOrNull { it.type() == elementType }
                if (result != null) {
                    // 复用已有元素前先释放其状态
                    result.onDetach()
                    result.disposables.dispose()
                    if (result.lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED) &&
                        result.lifecycleRegistry.currentState != Lifecycle.State.DESTROYED
                    ) {
                        result.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
                    }
                    result.container = null
                } else {
                    result = when (elementType) {
                        ElementType.LIVESHOW_TIMER -> LiveShowTimerElement(context, layoutContext, dataChannel, roomRef)
                        ElementType.HOST_TAG -> HostTagElement(context, dataChannel, layoutContext, panelInfo)
                        ElementType.NICKNAME -> NicknameElement(context, dataChannel, roomRef, layoutContext, panelInfo)
                        ElementType.BORDER -> BorderElement(context, dataChannel, roomRef, layoutContext, frameLayout, panelInfo, slotConfig)
                        ElementType.SCORE -> ScoreElement(context, dataChannel, roomRef, layoutContext, getCountDownPbShownSubject(), panelInfo)
                        ElementType.NO_GUEST -> NoGuestElement(context, panelInfo, slotConfig, layoutContext, dataChannel, roomRef)
                        ElementType.GUIDE_HOST_EXPAND -> GuideHostExpandElement(context, dataChannel, layoutContext)
                        ElementType.GUIDE_GUEST_MASK -> GuideGuestMaskElement(context, dataChannel, layoutContext, panelInfo, slotConfig)
                        ElementType.GUIDE_HOST_MASK -> GuideHostMaskElement(context, dataChannel, layoutContext)
                        ElementType.VIDEO_OFF -> VideoOffElement(context, panelInfo, slotConfig, layoutContext, dataChannel, roomRef)
                        ElementType.AUDIO_OFF -> AudioOffElement(context, layoutContext, dataChannel, roomRef)
                        ElementType.AVATAR_TAG -> AvatarTagElement(context, dataChannel, roomRef, layoutContext, slotConfig)
                        ElementType.COUNTDOWN_TIMER -> CountdownTimerElement(context, dataChannel, roomRef, getCountDownPbShownSubject(), layoutContext)
                        ElementType.NOTICEBOARD_VIEW -> NoticeboardElement(context, dataChannel, layoutContext, panelInfo)
                        ElementType.LETS_DANCE_MAIN_SPOT -> LetsDanceMainSpotElement(context, dataChannel, layoutContext)
                        // LETS_DANCE_PLAYER_STATUS and VOICE_BORDER give null when their settings
                        // are off, as do types with no case; filterNotNull drops them.
                        ElementType.LETS_DANCE_PLAYER_STATUS -> if (MultiGuestSocialGameLetsDanceSetting.config().participantLetsDanceEnabled)
                            LetsDancePlayerStatusElement(context, layoutContext, dataChannel) else null
                        ElementType.VOICE_HOST -> VoiceHostElement(context, dataChannel, roomRef, layoutContext, slotConfig, isPassThroughEnabled)
                        ElementType.VOICE_GUEST -> VoiceGuestElement(context, layoutContext, dataChannel, roomRef)
                        ElementType.VOICE_NO_GUEST -> VoiceNoGuestElement(context, dataChannel, layoutContext)
                        ElementType.VOICE_BORDER -> if (LinkmicVoiceChatLayoutSetting.INSTANCE.value.useVoiceWaveLayer)
                            VoiceBorderElement(context, layoutContext, dataChannel, roomRef) else null
                        ElementType.LOADING -> LoadingElement(context, dataChannel, roomRef, layoutContext, slotConfig)
                        ElementType.PAUSE -> PauseElement(context, panelInfo, slotConfig, layoutContext, dataChannel, roomRef)
                        ElementType.NETWORK -> NetworkElement(context, layoutContext, dataChannel, roomRef)
                        ElementType.ORDER -> OrderElement(context, layoutContext, dataChannel, roomRef)
                        ElementType.NOTICEBOARD_TAG -> NoticeboardTagElement(context, dataChannel, layoutContext)
                        ElementType.KARAOKE -> KaraokeElement(context, layoutContext, dataChannel, roomRef)
                        ElementType.BOARD_CONTENT -> BoardContentElement(context, dataChannel, layoutContext, slotConfig)
                        ElementType.AD -> AdElement(context, dataChannel, layoutContext)
                        else -> null
                    }
                }
                // index is the position in the requested list, counting dropped types. For
                // example, [NICKNAME, VOICE_BORDER, SCORE] with the voice wave layer off gives
                // NICKNAME index 0 and SCORE index 2.
                result?.also {
                    it.index = index
                }
            }.filterNotNull()
            entry.key to elements
        }.toMap()
    }

    /**
     * Eager counterpart of createElements: an existing view of the same type is reused from any
     * position after it is detached from its old parent, since a view that still has a parent
     * cannot be added to a new row. New views get no index, and null results are dropped by
     * mapNotNull.
     */
    fun createComponents(layoutData: Map<SlotPosition, List<ElementType>>): Map<SlotPosition, List<LayoutElementView>> {
        return layoutData.map { (containerType, types) ->
            val container = types.mapNotNull { elementType ->
                val result = componentsByType.values
                    .flatten()
                    .find { it.elementType == elementType }
                    ?.also { component ->
                        CommonExt.detachFromParent(component)
                    } ?: when (elementType) {
                    ElementType.LIVESHOW_TIMER -> LiveShowTimerView(context, layoutContext, dataChannel, roomRef)
                    ElementType.HOST_TAG -> HostTagView(context, dataChannel, layoutContext, panelInfo)
                    ElementType.NICKNAME -> NicknameView(context, dataChannel, roomRef, layoutContext, panelInfo)
                    ElementType.BORDER -> BorderView(context, dataChannel, roomRef, layoutContext, frameLayout, panelInfo, slotConfig)
                    ElementType.SCORE -> ScoreView(context, dataChannel, roomRef, layoutContext, getCountDownPbShownSubject(), panelInfo)
                    ElementType.NO_GUEST -> NoGuestView(context, panelInfo, slotConfig, layoutContext, dataChannel)
                    ElementType.GUIDE_HOST_EXPAND -> GuideHostExpandView(context, dataChannel, layoutContext)
                    ElementType.GUIDE_GUEST_MASK -> GuideGuestMaskView(context, dataChannel, layoutContext, panelInfo, slotConfig)
                    ElementType.GUIDE_HOST_MASK -> GuideHostMaskView(context, dataChannel, layoutContext)
                    ElementType.VIDEO_OFF -> VideoOffView(context, panelInfo, slotConfig, layoutContext, dataChannel, roomRef)
                    ElementType.AUDIO_OFF -> AudioOffView(context, layoutContext, dataChannel, roomRef)
                    ElementType.AVATAR_TAG -> AvatarTagView(context, dataChannel, roomRef, layoutContext, slotConfig)
                    ElementType.COUNTDOWN_TIMER -> CountdownTimerView(context, dataChannel, roomRef, getCountDownPbShownSubject(), layoutContext)
                    ElementType.NOTICEBOARD_VIEW -> NoticeboardView(context, dataChannel, layoutContext, panelInfo)
                    ElementType.LETS_DANCE_MAIN_SPOT -> LetsDanceMainSpotView(context, dataChannel, layoutContext)
                    ElementType.LETS_DANCE_PLAYER_STATUS -> if (MultiGuestSocialGameLetsDanceSetting.config().participantLetsDanceEnabled)
                        LetsDancePlayerStatusView(context, layoutContext, dataChannel) else null
                    ElementType.VOICE_HOST -> VoiceHostView(context, dataChannel, roomRef, layoutContext, slotConfig, isPassThroughEnabled, panelInfo)
                    ElementType.VOICE_GUEST -> VoiceGuestView(context, dataChannel, roomRef, layoutContext, isPassThroughEnabled, panelInfo)
                    ElementType.VOICE_NO_GUEST -> VoiceNoGuestView(context, dataChannel, layoutContext)
                    ElementType.VOICE_BORDER -> if (LinkmicVoiceChatLayoutSetting.INSTANCE.value.useVoiceWaveLayer)
                        VoiceBorderView(context, layoutContext, dataChannel, roomRef) else null
                    ElementType.LOADING -> LoadingView(context, dataChannel, roomRef, layoutContext, slotConfig)
                    ElementType.PAUSE -> PauseView(context, panelInfo, slotConfig, layoutContext, dataChannel, roomRef)
                    ElementType.NETWORK -> NetworkView(context, layoutContext, dataChannel, roomRef)
                    ElementType.ORDER -> OrderView(context, layoutContext, dataChannel, roomRef)
                    ElementType.NOTICEBOARD_TAG -> NoticeboardTagView(context, dataChannel, layoutContext)
                    ElementType.KARAOKE -> KaraokeView(context, layoutContext, dataChannel, roomRef)
                    ElementType.BOARD_CONTENT -> BoardContentView(context, dataChannel, layoutContext, slotConfig)
                    ElementType.AD -> AdView(context, dataChannel, layoutContext)
                    else -> null
                }

                result
            }

            containerType to container
        }.toMap()
    }

    /**
     * Derived from layoutContext on every read, so it follows updateSlot. isAnchor wins first,
     * then posIdentity type 1 gives GUEST and type 2 gives CONTENT; a null posIdentity or any
     * other type gives NO_GUEST.
     */
    val layoutBizViewType: LayoutBizViewType
        get() = when {
            layoutContext.isAnchor -> LayoutBizViewType.ANCHOR
            layoutContext.posIdentity?.type == 1 -> LayoutBizViewType.GUEST
            layoutContext.posIdentity?.type == 2 -> LayoutBizViewType.CONTENT
            else -> LayoutBizViewType.NO_GUEST
        }

    fun isZoomOrGridLayout(): Boolean {
        // When panel layout type 7 is supported, a layout that is not fixed and has layoutMode 2
        // returns true at once; otherwise the result is true only when the zoom service reports
        // zoomed or a non-empty set of zoomed positions.
        if (PanelLayoutTypeSupport.isSupported(7)) {
            if (panelInfo.isLayoutFixed() || panelInfo.layoutMode() != 2) {
                if (!CommonExt.isTrue(zoomService?.isZoomed())) {
                    val hasZoomedPositions = zoomService?.zoomedPositions()?.let { !it.isEmpty() }
                    if (!CommonExt.isTrue(hasZoomedPositions)) {
                        return false
                    }
                }
            }
            return true
        }
        // Without type 7 support, layoutMode 2 alone returns true, and any other mode falls back
        // to the same zoom checks. A missing zoomService gives null to both checks.
        if (panelInfo.layoutMode() != 2) {
            if (!CommonExt.isTrue(zoomService?.isZoomed())) {
                val hasZoomedPositions = zoomService?.zoomedPositions()?.let { !it.isEmpty() }
                if (!CommonExt.isTrue(hasZoomedPositions)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * With the data source setting on, only layoutMode 3 or 4 can pass; otherwise the multi-guest
     * service must report that multi-guest is on.
     */
    fun isMultiSpotLayout(): Boolean {
        val configListSize = panelInfo.slots().size
        if (MultiGuestDataSourceOptSetting.INSTANCE.value) {
            val layoutMode = panelInfo.layoutMode()
            if (layoutMode != 4 && layoutMode != 3) {
                return false
            }
        } else if (!ServiceLocator.getService(IInteractService::class.java).isMultiGuestOn()) {
            return false
        }
        // Any mode other than 4 with at most one slot also needs zoom to be available. For
        // example, mode 3 with one slot and no zoom service returns false, while mode 3 with two
        // slots returns true.
        if (panelInfo.layoutMode() != 4 && configListSize <= 1) {
            if (!CommonExt.isTrue(zoomService?.isZoomAvailable())) {
                return false
            }
        }
        return true
    }

    fun shouldInterceptClick(): Boolean {
        // All three flags are computed on every call, SlotClickHelper included, even though the
        // intercept setting below can ignore them.
        val hasSpotUpperMic = (panelInfo.layoutMode() == 1 ||
            (PanelLayoutTypeSupport.isSupported(7) && panelInfo.getPanelLayoutType() == 7)) &&
            SwitchSpotHelper.isEnabled(MultiGuestUtils.isAnchor()) &&
            !SlotClickHelper.isClickBlocked(layoutContext, panelInfo, context, true)
        val hasSpotIn = if (panelInfo.getPanelLayoutType() != 1) {
            val holder: MultiGuestDataHolder? = getMultiGuestDataHolder()
            val holderSettings: MultiLiveAnchorPanelSettings? = holder?.getAnchorPanelSettings()
            // The spot flag needs both a data holder with anchor panel settings and
            // showAvailableSpot equal to 3; panel layout type 1 skips the lookup entirely.
            holderSettings != null && holderSettings.showAvailableSpot == 3
        } else {
            false
        }
        val hasGuestOnMic = MultiGuestSession.getInstance().getGuestCount() > 0

        // With the intercept setting on, the result depends only on whether the layout is the
        // infinity layout; otherwise any one of the three flags makes it true.
        return if (MultiGuestLayoutBizViewClickInterceptSetting.INSTANCE.isEnable()) {
            !MultiGuestManager.getInstance().getDataSource().isInfinityLayout()
        } else {
            hasSpotUpperMic || hasSpotIn || hasGuestOnMic
        }
    }

    /**
     * The host gets the control panel when the live mode is supported and the setting allows it,
     * otherwise a gift panel request for a guest position. Other users go through the co-host
     * management path, then the self path, and finally the gift path.
     */
    fun onGuestClick() {
        if (LinkUserHelper.isHost(UserService.getInstance().user().getCurrentUser())) {
            val liveMode = dataChannel.get(LiveModeChannel::class.java) as LiveMode?
            if (liveMode != null && !LiveModeHelper.isUnsupported(liveMode) && GuestControlPanelSetting.enableForHost()) {
                showGuestControlPanel()
            } else {
                val posIdentity = layoutContext.posIdentity
                if (posIdentity != null && posIdentity.type == 1) {
                    val value = posIdentity.value
                    if (value != null) {
                        dataChannel.post(InvokeGiftPanelEvent::class.java, InvokeGiftPanelParams(getGuestUser(), value, "anchor_link_guest"))
                    }
                }
            }
        } else {
            val liveMode = dataChannel.get(LiveModeChannel::class.java) as LiveMode?
            if (liveMode != null && !LiveModeHelper.isUnsupported(liveMode) && LinkUserHelper.isCoHost() &&
                ServiceLocator.getService(IUserManageService::class.java).canManageGuests() &&
                GuestControlPanelSetting.enableForGuest()
            ) {
                // A co-host who can manage guests opens a control panel for any guest other than
                // themselves; tapping their own window falls through to the self path below.
                val guestUser = getGuestUser()
                if (guestUser == null || guestUser.id != UserService.getInstance().user().currentUserId) {
                    val posIdentity = layoutContext.posIdentity
                    if (posIdentity != null && posIdentity.type == 1) {
                        val value = posIdentity.value
                        if (value != null) {
                            val user = getGuestUser()
                            val panel = if (user != null) {
                                GuestControlPanel(context, guestFollowAbility, user, value, dataChannel)
                            } else {
                                null
                            }
                            // followPanel is replaced even when no user was found, so it can
                            // become null here.
                            followPanel = panel
                            panel?.showFrom(this)
                        }
                    }
                    GuestClickTracker.track(getGuestUser()?.id)
                    // Tracks and returns right away, so each click is tracked exactly once and the
                    // track at the end is not repeated.
                    return
                }
            }
            val user = getGuestUser()
            // The user's own window opens either the control panel, from the control entry point,
            // or the preview panel, depending on MultiGuestUtils.useControlPanelForSelf().
            if (user != null && user.id == UserService.getInstance().user().currentUserId) {
                // 自己：显示自拍面板
                if (MultiGuestUtils.useControlPanelForSelf()) {
                    showGuestControlPanel(fromControl = true)
                } else {
                    dataChannel.post(
                        MultiGuestV3PreviewPanelV2OpenEvent::class.java,
                        PreviewPanelOpenParams(null, "selfie_window", "link_management_pannel"),
                    )
                }
            } else {
                val posIdentity = layoutContext.posIdentity
                if (posIdentity != null && posIdentity.type == 1) {
                    val value = posIdentity.value
                    if (value != null) {
                        dataChannel.post(InvokeGiftPanelEvent::class.java, InvokeGiftPanelParams(getGuestUser(), value, "anchor_link_guest"))
                    }
                }
            }
        }
        GuestClickTracker.track(getGuestUser()?.id)
    }

    /**
     * The && order runs shouldInterceptClick, the costliest check, only after the setting, the
     * anchor check and the switch-spot check have passed.
     */
    fun isSwitchSpotPassThrough(): Boolean =
        MultiGuestSwitchSpotPassThroughDoubleTapSetting.INSTANCE.isEnable() && MultiGuestUtils.isAnchor() &&
            SwitchSpotHelper.isEnabled(MultiGuestUtils.isAnchor()) && shouldInterceptClick()

    /**
     * Works only for a guest position (type 1) with a value. The user comes from the guest user
     * manager's cache; if the manager is of another type or the id is not cached, the event is
     * still posted with a null user.
     */
    fun sendGiftToGuest() {
        val posIdentity = layoutContext.posIdentity ?: return
        if (posIdentity.type != 1) {
            return
        }
        val value = posIdentity.value ?: return
        var user: User? = null
        val userManager = MultiGuestServiceRegistry.find("MULTI_GUEST_V3_GUEST_USER_MANAGER")
        if (userManager is GuestUserManager) {
            val linkUser = userManager.userCache()?.findById(value) as LinkListUser?
            if (linkUser != null) {
                user = linkUser.user
            }
        }
        val sendGiftParams = SendGiftParams(user).apply {
            giftSource = LinkUserHelper.giftSource()
            sessionId = GiftSessionTracker.currentSessionId()
            enterFrom = "anchor_link_guest"
        }
        dataChannel.post(SendGiftEvent::class.java, sendGiftParams)
    }

    /**
     * Eager path only: BOTTOM_START, then BOTTOM_START_SECOND, then BOTTOM_END; in the lazy path
     * the list is empty.
     */
    val allBottomElements: List<LayoutElementView> get() = buildList {
        componentsByType[SlotPosition.BOTTOM_START]?.let { addAll(it) }
        componentsByType[SlotPosition.BOTTOM_START_SECOND]?.let { addAll(it) }
        componentsByType[SlotPosition.BOTTOM_END]?.let { addAll(it) }
    }

    /**
     * Gathers all eager views, and in the lazy path also the inner views wrapped by WrapperElement
     * instances, each added once.
     */
    val allElements: List<LayoutElementView> get() = buildList {
        componentsByType.values.forEach { addAll(it) }
        if (MultiGuestLayoutElementLazyInitSetting.INSTANCE.isEnable()) {
            // element in element
            collectInnerElements(this) { true }
        }
    }

    fun collectInnerElements(
        elements: MutableList<LayoutElementView>,
        predicate: (LayoutElementView) -> Boolean,
    ) {
        // Only WrapperElement instances with a non-null innerView give a result. Since contains is
        // checked before each add, duplicates are skipped even when several wrappers share one
        // inner view.
        elementsByType.values.forEach { elementList ->
            elementList.forEach { element ->
                if (element is WrapperElement) {
                    element.innerView?.let { innerElement ->
                        if (predicate(innerElement) && !elements.contains(innerElement)) {
                            elements.add(innerElement)
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves the guest shown in this slot: the position must be type 1 with a value, the room
     * must still exist, and the user window must have a current list. The first entry's user is
     * returned, and a miss at any step gives null.
     */
    fun getGuestUser(): User? {
        val posIdentity = layoutContext.posIdentity
        if (posIdentity != null && posIdentity.type == 1) {
            val value = posIdentity.value ?: return null
            val users = roomRef.get()?.findUserWindow(value, false, false)?.usersSubject?.currentValue() ?: return null
            return ListHelpers.firstItem(users)?.user
        }
        return null
    }

    fun showGuestControlPanel(fromControl: Boolean = false, fromTap: Boolean = false) {
        val posIdentity = layoutContext.posIdentity
        if (posIdentity != null && posIdentity.type == 1) {
            // A missing position value or guest user ends the call without a panel.
            val value = posIdentity.value ?: return
            val user = getGuestUser() ?: return
            // fromControl wins over fromTap when both are true. Both use the V3 style and differ
            // only in the source: the room for control, the tap source for a tap. The default form
            // passes neither.
            val panel = when {
                fromControl -> {
                    GuestControlPanel(
                        context, guestFollowAbility, user, value, dataChannel, "guest_control_popup_panel",
                        ControlPanelSource.fromRoom(MultiGuestUtils.roomOf(dataChannel)), ControlPanelStyle.V3,
                    )
                }
                fromTap -> {
                    GuestControlPanel(
                        context, guestFollowAbility, user, value, dataChannel, "guest_control_popup_panel",
                        ControlPanelSource.fromTap(), ControlPanelStyle.V3,
                    )
                }
                else -> {
                    GuestControlPanel(context, guestFollowAbility, user, value, dataChannel)
                }
            }
            // Only the newest panel is kept, so onDetachedFromWindow dismisses just that one.
            followPanel = panel
            panel.showFrom(this)
        }
    }

    companion object {
        /**
         * One shared instance that every anchor view puts back into the channel when it detaches.
         */
        val EMPTY_TOUCH_EVENT_PROXY = EmptyAnchorMaskTouchEventProxy()

        @JvmStatic
        fun applySlotMargin(params: ConstraintLayout.LayoutParams?, lwsModel: SlotMargin) {
            if (params != null) {
                params.marginStart = lwsModel.start
                params.topMargin = lwsModel.top
                params.marginEnd = lwsModel.end
                params.bottomMargin = lwsModel.bottom
            }
        }
    }
}
