/*
 * Implements a chat message cell that wraps a message inside a shared skeleton layout with a
 * swipe/gesture container, for both sent and received bubbles. The host views, the layout config
 * and the abilities found through AbilityLocator are resolved on first read, either through Lazy
 * delegates or through nullable cache fields, depending on lazyMode. onCreate registers the cell
 * as a SkeletonLayoutCellAbility, and onViewCreated builds skeletonHolder and wires the gesture
 * callbacks. Each bind (onBindItem, then onBind) applies the layout mode, vertical padding,
 * gesture config, tracking, and removes or hooks up slots from the item's slot states.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell

import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.ui.AbilityLocator
import app.ui.AbilityScopes
import app.ui.ActionEntry
import app.ui.ActualReceiver
import app.ui.AssemBindable
import app.ui.AssemContexts
import app.ui.AssemFragments
import app.ui.AssemUtils
import app.ui.AssemViewModelDelegates
import app.ui.AssemViewModelOwners
import app.ui.BubbleViewHolder
import app.ui.CardAlignment
import app.ui.DefaultViewModelArgs
import app.ui.DefaultViewModelStates
import app.ui.DismissReason4
import app.ui.FeatureFlags52
import app.ui.FragmentScopeViewModelFactory
import app.ui.GestureHandler4
import app.ui.ImLog
import app.ui.ImLogApiProvider
import app.ui.ImMessage
import app.ui.LazyViewBinder
import app.ui.LongPressMenuProvider
import app.ui.MessageAction
import app.ui.MessageScrollController
import app.ui.MessageWrapper4
import app.ui.MessageWrappers
import app.ui.NoReactionConfig
import app.ui.ReactionConfig
import app.ui.ReactionConfigImpl
import app.ui.ReusableItem
import app.ui.SkeletonViewBindListener
import app.ui.SlotConfig2
import app.ui.SlotMode
import app.ui.SwipeClickListener
import app.ui.SwipeMode
import app.ui.TrackParams
import app.ui.ViewClickBinder
import app.ui.ViewHolder2
import app.ui.ViewRef
import app.ui.supportsAction
import app.ui.updateMargins
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListLongPressAbility
import com.ss.android.ugc.aweme.im.messagelist.api.model.SkeletonLayoutCellAbility
import com.ss.android.ugc.aweme.im.messagelist.api.tracker.MessageListTracker
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.SkeletonLayoutAssemblerBridge
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.vm.SkeletonLayoutCellFragmentScopeViewModel
import com.ss.android.ugc.aweme.views.InterceptingConstraintLayout
import online.lihon.tiktok.R

/**
 *  @description skeleton layout cell slot
 */
abstract class IMSkeletonLayoutReusedUISlotAssem<T : ActualReceiver> :
    AbsSkeletonLayoutReusedUISlotAssem<T>(), AssemBindable,
    SkeletonLayoutCellAbility {

    /**
     *  lazyMode < 0 时通过 Lazy 取值，否则使用下面的缓存字段
     */
    @JvmField
    val lazyMode: Int = FeatureFlags52.lazyMode

    /**
     * Backing caches for the getters below, used only when lazyMode is zero or more; in lazy mode
     * they stay null.
     */
    @JvmField
    var cachedLayoutConfig: SlotConfig2? = null

    @JvmField
    var cachedCellHelper: BubbleViewHolder? = null

    @JvmField
    var cachedTracker: MessageListTracker? = null

    @JvmField
    var cachedSkeletonLayout: InterceptingConstraintLayout? = null

    @JvmField
    var cachedChatRoomAbility: MessageScrollController? = null

    @JvmField
    var cachedSwipeLayout: GestureHandler4? = null

    @JvmField
    var cachedAssemblerBridge: SkeletonLayoutAssemblerBridge? = null

    @JvmField
    var cachedLongPressAbility: MessageListLongPressAbility? = null

    /**
     * Null until onViewCreated creates it, so addViewToHolder and unBind do nothing before the
     * view exists.
     */
    @JvmField
    var skeletonHolder: ViewHolder2? = null

    /**
     * The Lazy fields exist only when lazyMode < 0, and lazyMode is fixed at construction, so each
     * getter's !! matches its own lazyMode check. In lazy mode a null lookup result is kept for
     * good; in cached mode a null is never stored, so the lookup runs again on the next read.
     */
    @JvmField
    val lazyLayoutConfig: Lazy<SlotConfig2>? = if (lazyMode < 0) lazy {
        requireNotNull(config.extraParams["layoutConfig"] as? SlotConfig2)
    } else null

    @JvmField
    val lazyAssemblerBridge: Lazy<SkeletonLayoutAssemblerBridge?>? = if (lazyMode < 0) lazy {
        AbilityLocator.getAbility(AbilityLocator.hostOf(this), SkeletonLayoutAssemblerBridge::class.java, null)
    } else null

    @JvmField
    val lazyLongPress: Lazy<MessageListLongPressAbility?>? = if (lazyMode < 0) lazy {
        AbilityLocator.getAbility(AbilityLocator.hostOf(this), MessageListLongPressAbility::class.java, null)
    } else null

    @JvmField
    val lazyTracker: Lazy<MessageListTracker?>? = if (lazyMode < 0) lazy {
        AbilityLocator.getAbility(AbilityLocator.hostOf(this), MessageListTracker::class.java, null)
    } else null

    @JvmField
    val lazyChatRoomAbility: Lazy<MessageScrollController?>? = if (lazyMode < 0) lazy {
        AbilityScopes.findScope(AbilityLocator.hostOf(this), ChatRoomScope::class.java)
            ?.getAbility(MessageScrollController::class.java) as? MessageScrollController
    } else null

    /**
     * Built through FragmentScopeViewModelFactory with the class name as key; its registeredUuids
     * set backs tryRegisterUuid.
     */
    private val skeletonLayoutCellFragmentScopeViewModel: SkeletonLayoutCellFragmentScopeViewModel by run {
        val viewModelClass = SkeletonLayoutCellFragmentScopeViewModel::class
        AssemViewModelDelegates.create(
            this,
            AssemViewModelOwners.of(this, viewModelClass),
            DefaultViewModelArgs,
            DefaultViewModelStates.DEFAULT,
            { viewModelClass.java.name },
            null,
            FragmentScopeViewModelFactory
        )
    }

    /**
     * Deferring this matters because cardAlignment is a subclass field that is not yet assigned
     * while this base constructor runs.
     */
    @JvmField
    val lazyCellHelper: Lazy<BubbleViewHolder>? = if (lazyMode < 0) lazy {
        BubbleViewHolder(skeletonLayout, swipeLayout, cardAlignment)
    } else null

    /**
     * Needs view to be inflated and layoutConfig to resolve, so it must not be read before the
     * view exists.
     */
    @JvmField
    val lazySkeleton: Lazy<InterceptingConstraintLayout>? = if (lazyMode < 0) lazy {
        view.findViewById<InterceptingConstraintLayout>(layoutConfig.skeletonLayoutId)
    } else null

    @JvmField
    val lazySwipe: Lazy<GestureHandler4>? = if (lazyMode < 0) lazy {
        view.findViewById<GestureHandler4>(layoutConfig.swipeLayoutId)
    } else null

    /**
     * Collects views passed to addAttachedView; this class only appends to it.
     */
    @JvmField
    val attachedViews: MutableList<View> = ArrayList()

    /**
     * Throws IllegalArgumentException when the "layoutConfig" extra is missing or is not a
     * SlotConfig2.
     */
    val layoutConfig: SlotConfig2
        get() {
            if (lazyMode < 0) {
                return lazyLayoutConfig!!.value
            }
            var layoutConfig = cachedLayoutConfig
            if (layoutConfig == null) {
                layoutConfig = requireNotNull(config.extraParams["layoutConfig"] as? SlotConfig2)
                cachedLayoutConfig = layoutConfig
            }
            return layoutConfig
        }

    val longPressAbility: MessageListLongPressAbility?
        get() {
            if (lazyMode < 0) {
                return lazyLongPress!!.value
            }
            var ability = cachedLongPressAbility
            if (ability == null) {
                ability = AbilityLocator.getAbility(AbilityLocator.hostOf(this), MessageListLongPressAbility::class.java, null)
                cachedLongPressAbility = ability
            }
            return ability
        }

    val tracker: MessageListTracker?
        get() {
            if (lazyMode < 0) {
                return lazyTracker!!.value
            }
            var tracker = cachedTracker
            if (tracker == null) {
                tracker = AbilityLocator.getAbility(AbilityLocator.hostOf(this), MessageListTracker::class.java, null)
                cachedTracker = tracker
            }
            return tracker
        }

    val assemblerBridge: SkeletonLayoutAssemblerBridge?
        get() {
            if (lazyMode < 0) {
                return lazyAssemblerBridge!!.value
            }
            var bridge = cachedAssemblerBridge
            if (bridge == null) {
                bridge = AbilityLocator.getAbility(AbilityLocator.hostOf(this), SkeletonLayoutAssemblerBridge::class.java, null)
                cachedAssemblerBridge = bridge
            }
            return bridge
        }

    val cellHelper: BubbleViewHolder
        get() {
            if (lazyMode < 0) {
                return lazyCellHelper!!.value
            }
            var helper = cachedCellHelper
            if (helper == null) {
                helper = BubbleViewHolder(skeletonLayout, swipeLayout, cardAlignment)
                cachedCellHelper = helper
            }
            return helper
        }

    /**
     * Searches for the ChatRoomScope from this cell's host; both a missing scope and an ability of
     * another type give null.
     */
    private val chatRoomAbility: MessageScrollController?
        get() {
            if (lazyMode < 0) {
                return lazyChatRoomAbility!!.value
            }
            cachedChatRoomAbility?.let { return it }
            val scope = AbilityScopes.findScope(AbilityLocator.hostOf(this), ChatRoomScope::class.java)
            val ability = scope?.getAbility(MessageScrollController::class.java) as? MessageScrollController
            cachedChatRoomAbility = ability
            return ability
        }

    val skeletonLayout: InterceptingConstraintLayout
        get() {
            if (lazyMode < 0) {
                return lazySkeleton!!.value
            }
            var layout = cachedSkeletonLayout
            if (layout == null) {
                layout = view.findViewById<InterceptingConstraintLayout>(layoutConfig.skeletonLayoutId)
                cachedSkeletonLayout = layout
            }
            return layout
        }

    val swipeLayout: GestureHandler4
        get() {
            if (lazyMode < 0) {
                return lazySwipe!!.value
            }
            var layout = cachedSwipeLayout
            if (layout == null) {
                layout = view.findViewById<GestureHandler4>(layoutConfig.swipeLayoutId)
                cachedSwipeLayout = layout
            }
            return layout
        }

    abstract val cardAlignment: CardAlignment

    fun addAttachedView(view: View) {
        attachedViews.add(view)
    }

    /**
     * Hook run by the default swipe, long-press, single-click and double-tap actions set in
     * onViewCreated; empty unless a subclass overrides it.
     */
    open fun onSlotBind() {
        // NO OP
    }

    /**
     * Silently drops the view while skeletonHolder is still null.
     */
    final override fun addViewToHolder(view: View) {
        skeletonHolder?.views?.add(view)
    }

    /**
     * Final and empty, so subclasses cannot hook recycling or pre-bind, and every item is accepted
     * for binding.
     */
    final override fun onRecycled() {
    }

    final override fun onPreBind(item: Any) {
    }

    final override fun shouldBind(item: Any): Boolean {
        return true
    }

    /**
     * Returns true only the first time this message uuid is added to the view model's
     * registeredUuids. It returns false when the fragment is missing, removing, detached or has no
     * fragment manager, when the uuid is already registered, or when an IllegalArgumentException
     * is thrown and logged.
     */
    fun tryRegisterUuid(): Boolean {
        try {
            val fragment = AssemFragments.findFragment(this)
            if (fragment != null && !fragment.isRemoving && !fragment.isDetached && fragment.fragmentManager != null) {
                val viewModel = skeletonLayoutCellFragmentScopeViewModel
                val uuid = MessageWrappers.message(getBoundItem() as MessageWrapper4).uuid
                // Set.add returns false for a duplicate, so a second cell with the same uuid gets
                // false.
                if (viewModel.registeredUuids.add(uuid)) {
                    return true
                }
            }
        } catch (e: IllegalArgumentException) {
            ImLog.logException(e, "IMSkeletonLayoutReusedUISlotAssem: ${getParent()}")
        }
        return false
    }

    /**
     * Called for every bind through onBindItem; the item must be a MessageWrapper4, otherwise the
     * cast throws.
     */
    final override fun onBind(item: Any) {
        (item as MessageWrapper4).getLayoutData().let {
            // The skeleton keeps its previous mode when the bridge is missing or returns no mode.
            assemblerBridge?.getLayoutMode(it.content.message)?.let { mode ->
                skeletonLayout.setMode(mode)
            }

            // Only top and bottom padding come from the style's spacing; left and right padding
            // are kept.
            cellHelper.contentView.setPadding(
                cellHelper.contentView.paddingLeft,
                it.style.topSpacing.paddingDp,
                cellHelper.contentView.paddingRight,
                it.style.bottomSpacing.paddingDp)

            swipeLayout.setGestureConfig(it.style.gestureConfig)

            tracker?.onMessageBind(TrackParams(it.content.message, AssemContexts.of(this)))

            // A removed slot is taken out through its registered class (no-op if slotClasses has
            // no entry); any other slot with a listener gets that listener registered on the chat
            // room ability under the message uuid.
            it.slotStates.forEach { (slotKey, state) ->
                if (state.removed) {
                    // remove assembler
                    slotClasses[slotKey]?.let { assemClass ->
                        AssemUtils.removeSlot(this, assemClass, false)
                    }
                } else {
                    assemblerBridge?.getSlotInfo(slotKey)?.listener?.let { listener ->
                        chatRoomAbility?.registerListener(it.content.message.uuid, listener)
                    }
                }
            }
        }
    }

    final override fun onCreate() {
        super.onCreate()
        // Lets other code find this cell through its host under the SkeletonLayoutCellAbility
        // type.
        AbilityLocator.registerAbility(AbilityLocator.hostOf(this), this, SkeletonLayoutCellAbility::class.java, null, null)
    }

    /**
     * Clears the swipe container's margins, then routes clicks on rootView to a SwipeClickListener
     * bound to this cell.
     */
    final override fun setupGestures(rootView: View) {
        swipeLayout.updateMargins(0, 0, 0, 0)
        ViewClickBinder.bind(rootView, SwipeClickListener(this))
    }

    override fun onViewCreated(rootView: View) {
        swipeLayout.swipeMode = SwipeMode.REFACTOR
        val contentRef = ViewRef.find(rootView, R.id.xy2, null)
        val contentBinder = LazyViewBinder(R.id.xy1, contentRef, SkeletonViewBindListener(this))

        // The lambdas give the holder the views on demand rather than reading them here.
        skeletonHolder = ViewHolder2.create(
            cardAlignment,
            view as ViewGroup,
            { skeletonLayout },
            { contentBinder },
            { swipeLayout })

        // All four default gestures call the same onSlotBind hook.
        swipeLayout.setDefaultSwipeAction { onSlotBind() }
        swipeLayout.setDefaultOnLongPressAction { onSlotBind() }
        swipeLayout.setSingleClickInterceptor { onSlotBind() }
        swipeLayout.setDefaultOnDoubleTapAction { onSlotBind() }
        // Runs after skeletonHolder is assigned, otherwise addViewToHolder would drop the swipe
        // layout.
        addViewToHolder(swipeLayout)
        // The superclass step runs only after the holder and gestures are set up.
        super.onViewCreated(rootView)
    }

    /**
     * Default menu entries for a plain (non-link) message.
     */
    open fun queryItems(message: ImMessage): List<ActionEntry<DismissReason4>> {
        return queryAbilityItems(message, false)
    }

    /**
     * Reactions are enabled only when the message supports MessageAction.REACTION; otherwise
     * NoReactionConfig is returned.
     */
    open fun createReactionConfig(message: ImMessage): ReactionConfig {
        if (message.supportsAction(MessageAction.REACTION)) {
            return ReactionConfigImpl(true)
        }
        return NoReactionConfig
    }

    /**
     * Payloads are ignored; every update does a full onBind.
     */
    final override fun onBindItem(item: ReusableItem, payloads: List<Any>) {
        onBind(item)
    }

    /**
     * Stops running enter and exit animations so they do not carry over to the next item bound to
     * this cell.
     */
    final override fun unBind() {
        skeletonHolder?.run {
            enterAnimator?.cancel()
            exitAnimator?.cancel()
        }
    }

    /**
     * Logs nothing when ImLogApiProvider returns no logger.
     */
    fun logLongPress(message: String) {
        ImLogApiProvider.get()?.log(Log.INFO, "IMLongPressTrace", message)
    }

    fun queryAbilityItems(
        message: ImMessage,
        isLink: Boolean
    ): List<ActionEntry<DismissReason4>> {
        return createLongPressHelper().buildItems(message, isLink)
    }

    /**
     * Throws IllegalArgumentException when the long-press ability is absent or gives no menu
     * provider.
     */
    fun createLongPressHelper(): LongPressMenuProvider = requireNotNull(longPressAbility?.getMenuProvider())

    /**
     * Default slot mode for any message; subclasses may override it.
     */
    open fun defaultSlotMode(message: ImMessage): SlotMode {
        return SlotMode.DEFAULT
    }
}
