/*
 * Provides the base for reused message-list cells that use the skeleton layout. It finds its
 * constraint layout and gesture layer by ids from an injected slot config and wraps them in a
 * bubble view holder. On each bind it applies the following from the message wrapper's layout
 * data: layout mode, vertical padding, gesture config, tracking, hidden components and long-press
 * registration. onCreate registers the cell as a SkeletonLayoutCellAbility, onViewCreated builds
 * cellState and installs default gesture actions, and unBind cancels that state's pending
 * animators. The bridge, tracker and long-press handler are looked up lazily and may be null, so
 * every use of them is null-guarded.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell

import app.ui.ActualReceiver
import shared.AssemBindable
import shared.AssemChildren
import shared.AssemContexts
import shared.AssemScopeSelectors
import app.ui.AssemUtils
import shared.AssemViewModelDelegates
import app.ui.BubbleViewHolder
import app.ui.CardAlignment
import shared.DefaultViewModelFactory
import shared.Dt
import shared.FragmentUtils
import shared.GestureBinderManager
import shared.GestureHandler
import shared.GestureMode
import shared.Logger
import shared.MessageConverter
import shared.MessageTrackParams
import shared.MessageWrapper
import shared.ScopeFinder
import shared.SkeletonTouchListener
import shared.SlotConfig
import app.ui.TouchHandler
import app.ui.ViewCollection
import shared.ViewCollectionFactory
import shared.ViewModelStoreDefaults

import android.view.View
import android.view.ViewGroup

import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.messagelist.api.model.SkeletonLayoutCellAbility
import com.ss.android.ugc.aweme.im.messagelist.api.tracker.MessageListTracker
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.SkeletonLayoutAssemblerBridge
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.vm.SkeletonLayoutCellFragmentScopeViewModel
import com.ss.android.ugc.aweme.views.InterceptingConstraintLayout

abstract class SkeletonLayoutReusedUISlotAssem<T : ActualReceiver> : AbsSkeletonLayoutReusedUISlotAssem<T>(), AssemBindable, SkeletonLayoutCellAbility {
    // region 固定属性
    private val layoutConfig by lazy {
        // requireNotNull throws IllegalArgumentException on first access if the DI container has
        // no SlotConfig under "layoutConfig". Every view-id and width lookup depends on this.
        requireNotNull(config.diContainer["layoutConfig"] as? SlotConfig)
    }

    private val assemblerBridge: SkeletonLayoutAssemblerBridge? by lazy {
        AssemUtils.findAbility(AssemUtils.getAbilityOwner(this), SkeletonLayoutAssemblerBridge::class.java, null)
    }

    fun getAssemblerBridge() = assemblerBridge

    /**
     * Built on first use from the lazily found views, so it needs the container view to exist
     * already.
     */
    private val uiSlot: BubbleViewHolder by lazy {
        BubbleViewHolder(
            constraintLayout,
            gestureLayer,
            getCellConfig()
        )
    }

    // Created in onViewCreated; holds the registered views and the show/hide animators.
    var cellState: ViewCollection? = null

    fun getUiSlot() = uiSlot

    private val tracker: MessageListTracker? by lazy {
        AssemUtils.findAbility(AssemUtils.getAbilityOwner(this), MessageListTracker::class.java, null)
    }

    fun getLayoutConfig() = layoutConfig

    /**
     * Found through the chat room scope. It is null when that scope is missing or its ability is
     * not a TouchHandler, and onBind then skips long-press registration.
     */
    private val longPressAbility: TouchHandler? by lazy {
        ScopeFinder.findScope(AssemUtils.getAbilityOwner(this), ChatRoomScope::class.java)
            ?.getAbility(TouchHandler::class.java) as? TouchHandler
    }

    fun getTracker() = tracker

    private val viewModel: SkeletonLayoutCellFragmentScopeViewModel by AssemViewModelDelegates.create(
        this,
        AssemScopeSelectors.fragmentScope(this, SkeletonLayoutCellFragmentScopeViewModel::class),
        DefaultViewModelFactory.INSTANCE,
        ViewModelStoreDefaults.DEFAULT,
        { SkeletonLayoutCellFragmentScopeViewModel::class.java.name },
        null,
        { it }
    )

    /**
     * Returns true only when the fragment is live and the current message's uuid was not already
     * in the fragment-scoped set. A repeated uuid gives false, because set add returns false. A
     * caught IllegalArgumentException is logged with the parent and also gives false.
     */
    fun tryAddUuid(): Boolean {
        try {
            val fragment = FragmentUtils.getFragmentFromAssem(this)
            if (fragment != null && !fragment.isRemoving && !fragment.isDetached && fragment.fragmentManager != null) {
                return viewModel.messageAttachSet.add(MessageConverter.toMessage(getCurrentItem() as MessageWrapper).uuid)
            }
        } catch (e: IllegalArgumentException) {
            Logger.e(e, "IMSkeletonLayoutReusedUISlotAssem: $parent")
        }
        return false
    }
    // endregion

    abstract fun getCellConfig(): CardAlignment?

    // region GestureLayer阶段
    final override fun bindTouchListener(view: View) {
        GestureBinderManager.bind(view, SkeletonTouchListener(this))
    }
    // endregion

    // region 不可复写的UI、自定义交互

    final override fun isBindable(dataType: Any?): Boolean {
        // Accepts every data type, so the cast in onBind is the only type check.
        return true
    }

    // region UI

    private val constraintLayout by lazy {
        getContainerView().findViewById<InterceptingConstraintLayout>(getLayoutConfig().constraintLayoutId)
    }

    fun getConstraintLayout() = constraintLayout

    private val gestureLayer by lazy {
        getContainerView().findViewById<GestureHandler>(getLayoutConfig().gestureLayerId)
    }

    fun getGestureLayer() = gestureLayer
    // endregion

    final override fun onBindWithPayloads(dataType: Dt?, payloads: MutableList<Any>) {
        // Payloads are ignored, so a partial update runs the full bind.
        onBind(dataType)
    }

    final override fun onBind(data: Any?) {
        data as MessageWrapper
        // The mode changes only when a bridge exists and returns a mode. Otherwise the reused
        // layout keeps its previous mode.
        assemblerBridge?.getLayoutMode(data.getLayoutData().content.message)
            ?.let { getConstraintLayout().setMode(it) }
        val contentContainer = getUiSlot().contentContainer
        // Only the top and bottom padding come from the message style. Left and right keep the
        // container's current values.
        contentContainer.setPadding(
            contentContainer.paddingLeft,
            data.getLayoutData().style.topPadding.paddingDp,
            contentContainer.paddingRight,
            data.getLayoutData().style.bottomPadding.paddingDp
        )
        getGestureLayer().setGestureConfig(data.getLayoutData().style.gestureConfig)
        getTracker()?.trackMessageBind(MessageTrackParams(data.getLayoutData().content.message, AssemContexts.getContext(this)))
        // This loop only ever hides components. For a visible component, long-press info from the
        // bridge's config is registered, keyed by the message uuid.
        data.getLayoutData().components.forEach { (reactionType, assembly) ->
            if (assembly.hidden) {
                componentAssemClasses[reactionType]?.let { AssemChildren.setVisible(this, it, false) }
            } else {
                assemblerBridge?.getComponentConfig(reactionType)?.run {
                    longPressInfo?.let { longPressInfo ->
                        longPressAbility?.registerLongPress(data.getLayoutData().content.message.uuid, longPressInfo)
                    }
                }
            }
        }
    }

    final override fun onSlotReset() {
    }

    // endregion

    final override fun onCreate() {
        super.onCreate()
        // Lets other code find this cell through its ability owner. It runs after super.onCreate.
        AssemUtils.registerAbility(AssemUtils.getAbilityOwner(this), this, SkeletonLayoutCellAbility::class.java, null, null)
    }

    final override fun onViewCreated(view: View) {
        getGestureLayer().gestureMode = GestureMode.REFACTOR
        // Must be created before registerView below, which adds views through a safe call and
        // would drop them while cellState is null.
        cellState = ViewCollectionFactory.create(
            alignment = getCellConfig(),
            container = getContainerView() as ViewGroup,
            viewSetGetter = { setOf<View>(getConstraintLayout()) },
            onSetRelease = { null },
            eventsGetter = this::getAssemEventNamesSet
        )
        // Default swipe, long-press and double-tap actions do nothing, and the click interceptor
        // never intercepts.
        getGestureLayer().setDefaultSwipeAction { }
        getGestureLayer().setDefaultOnLongPressAction { }
        getGestureLayer().setSingleClickInterceptor { false }
        getGestureLayer().setDefaultOnDoubleTapAction { }
        registerView(getGestureLayer())
        super.onViewCreated(view)
    }

    final override fun onPayload(payload: Any?) {

    }

    final override fun unBind() {
        // Stops pending show/hide end animations from firing after the cell is unbound.
        cellState?.showAnimEnd?.cancel()
        cellState?.hideAnimEnd?.cancel()
    }

    final override fun registerView(view: View) {
        cellState?.registeredViewSet?.add(view)
    }
}
