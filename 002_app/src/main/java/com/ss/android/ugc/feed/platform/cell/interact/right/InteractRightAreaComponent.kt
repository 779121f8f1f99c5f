/*
 * Builds and runs the right-hand interaction column of a feed video cell. In onViewCreated it
 * picks child assems from gates, settings, page parameters and pluggable services, adds them in
 * display order to AssemRegistryHolder.pendingAssems, binds them into its view through
 * assemRegistry, and then subscribes to two view models. It also tracks a bottom-area layout:
 * bindBottomArea finds the bottom view, turns off clipping up to the interact root layout and
 * attaches layout listeners. updateTouchDelegate then offsets this view by the bottom layout's
 * height and installs a touch delegate on a cell anchor view. clearLayoutListeners undoes every
 * one of those changes and runs on destroy and before rebinding to a different bottom view. Most
 * lifecycle callbacks are forwarded to child assems that implement FeedCellLifecycle, and many are
 * timed through TracedDispatch when tracing is switched on.
 */
package com.ss.android.ugc.feed.platform.cell.interact.right

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import app.ui.Ability
import app.ui.AbilityLoadConfig
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ActiveAware
import app.ui.AnchorStage
import app.ui.AnchorTracer
import app.ui.AnchorWriteMode
import app.ui.AreaFlagChecker
import app.ui.AreaIds
import app.ui.AreaPosition
import app.ui.AssemDispatcher
import app.ui.AssemLazyConfig
import app.ui.AssemLifecycleHelper
import app.ui.AssemRegistry
import app.ui.AssemRegistryHolder
import app.ui.AssemUtils
import app.ui.AssemViewModels
import app.ui.AttachedLayoutListener
import app.ui.AutoScrollType
import app.ui.AvatarGate
import app.ui.AwemeFilter
import app.ui.BindAction
import app.ui.BindCleanup
import app.ui.BottomAreaGate
import app.ui.BottomAreaLazyInit
import app.ui.BottomLayoutListener
import app.ui.CardBinder
import app.ui.ChatContentType
import app.ui.ChildViewComparator
import app.ui.ChildViewFilter
import app.ui.ClearModeGate
import app.ui.ClearModeListener
import app.ui.ClearModeTransition
import app.ui.ClearModeView
import app.ui.ClipState
import app.ui.ComponentEvent
import app.ui.ComponentType
import app.ui.DetailContextProvider
import app.ui.DeviceUtils
import app.ui.DislikeGate
import app.ui.EventDispatcher
import app.ui.EventParams
import app.ui.EventRegistry
import app.ui.EventReporter
import app.ui.EventTracker
import app.ui.EventTypeChecker
import app.ui.FavoriteGate
import app.ui.FeatureSwitch
import app.ui.FeedCellLifecycle
import app.ui.FeedContext
import app.ui.FeedModeGate
import app.ui.InteractionUtils
import app.ui.OperatorEvent
import app.ui.PerfSession
import app.ui.RepostEntryProvider
import app.ui.RepostEntrySetting
import app.ui.ReportEntryGate
import app.ui.RetryLayoutAction
import app.ui.ReusedViewAssem
import app.ui.SettingsService
import app.ui.TakoRoofGate
import app.ui.TouchDelegateWrapper
import app.ui.TraceSession3
import app.ui.TraceUtils
import app.ui.TracedDispatch
import app.ui.ViewBinder
import app.ui.ViewCreateAction
import app.ui.ViewCreateEnd
import app.ui.ViewCreateEndWrapper
import app.ui.ViewCreateGate
import app.ui.ViewCreateGate2
import app.ui.ViewCreateTrace
import app.ui.ViewHandlerWrapper
import app.ui.ViewModelHandlerA
import app.ui.ViewModelHandlerB
import app.ui.ViewModelHandlerC
import app.ui.ViewModelInitializer
import app.ui.ViewModelInitializerB
import app.ui.ViewModelKeyFactory
import app.ui.ViewModelKeys
import app.ui.ViewModelObserverA
import app.ui.ViewModelObserverB
import app.ui.ViewModelObserverC
import app.ui.ViewModelScope
import app.ui.ViewModelStores
import app.ui.ViewRect
import app.ui.ViewRectHelper
import app.ui.ViewUtils
import app.ui.VisibilityAware
import app.ui.VisibleViewFilter
import online.lihon.tiktok.R
import tbd.AutoScrollGate
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.favorites.service.IFavoriteService
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarAssemWrap
import com.ss.android.ugc.aweme.feed.assem.clearmode.ExitClearModeAssem
import com.ss.android.ugc.aweme.feed.assem.container.RightAreaContainerVM
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem
import com.ss.android.ugc.aweme.feed.assem.dislike.DislikeAssem
import com.ss.android.ugc.aweme.feed.assem.report.ReportViewAssem
import com.ss.android.ugc.aweme.feed.assem.share.VideoShareAssem
import com.ss.android.ugc.aweme.feed.assem.tikbot.TakoTrigger
import com.ss.android.ugc.aweme.feed.assem.tikbot.TakoTriggerRoof
import com.ss.android.ugc.aweme.feed.assem.videocomment.VideoCommentAssem
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.spi.ICommonFeedCustomAssemProvider
import com.ss.android.ugc.aweme.feed.spi.ICommonFeedCustomLogic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IFeedDebugService
import com.ss.android.ugc.aweme.service.IPostModeService
import com.ss.android.ugc.aweme.tako.ITakoService
import com.ss.android.ugc.feed.platform.ab.LowScreenOptimizeAB
import com.ss.android.ugc.feed.platform.cell.BaseCellPlaceHolderComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractBottomAreaViewAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractRightAreaAttachAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.AreaContainerProtocol
import com.ss.android.ugc.feed.platform.componentmanager.view.InteractAreaRootLayout
import com.ss.android.ugc.feed.platform.container.core.BaseContainer
import com.ss.android.ugc.feed.platform.container.core.VContainerProtocol
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollButtonAssem
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollButtonAssemV2
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollButtonAssemV2NoText
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollSwitchAssem

/**
 * Serves as its own ability: provideAbility returns this component for the one key it accepts, and
 * onParentSet registers its abilities with AbilityLocator.
 */
class InteractRightAreaComponent :
    BaseContainer<VContainerProtocol, InteractRightAreaComponent>(),
    InteractRightAreaAttachAbility,
    AreaContainerProtocol,
    ActiveAware,
    VisibilityAware,
    AbilityProvider {
    /**
     * A negative mode makes bindBottomArea read the bottom-area ability through bottomAreaLazy.
     * Any other value makes it look the ability up through AbilityLocator and cache it in
     * bottomAreaAbility.
     */
    val abilityLoadMode: Int = AbilityLoadConfig.mode
    val eventDispatcher = EventDispatcher()
    val rightAreaVM: RightAreaContainerVM by AssemViewModels.assemViewModel(
        this,
        ViewModelKeys.keyOf(this, RightAreaContainerVM::class),
        AssemLazyConfig.INSTANCE,
        ViewModelStores.DEFAULT,
        ViewModelKeyFactory(RightAreaContainerVM::class),
        null,
        ViewModelInitializer.INSTANCE,
    )
    val videoViewModelDelegate = AssemViewModels.lazyViewModel(this, VideoViewModel::class, ViewModelInitializerB.INSTANCE)
    /**
     * Exists only when abilityLoadMode is negative. bindBottomArea dereferences it with !! under
     * the same condition, so the two checks have to stay in step.
     */
    val bottomAreaLazy: Lazy<InteractBottomAreaViewAbility?>? = if (abilityLoadMode < 0) {
        lazy(BottomAreaLazyInit(this))
    } else {
        null
    }
    /**
     * Records, for each ViewGroup from this view up to the InteractAreaRootLayout, its original
     * clipChildren and clipToPadding values so that clearLayoutListeners can put them back. It is
     * filled once per bottom-area binding and emptied on clear.
     */
    val clipStates: MutableList<ClipState> = ArrayList()
    /**
     * Holds the bound child assems. updateTouchDelegate looks them up in assemMap by the string
     * stored in a child view's R.id.evm tag.
     */
    val assemRegistry = AssemRegistry(false, false, LowScreenOptimizeAB.getConfig().operatorRefactor)
    val componentType: ComponentType = ComponentType.INTEARCT_RIGHT_AREA_COMPONENT
    var bottomAreaAbility: InteractBottomAreaViewAbility? = null
    var containerView: ViewGroup? = null
    var layoutListener: AttachedLayoutListener? = null
    var bottomLayoutView: View? = null
    var bottomLayoutListener: BottomLayoutListener? = null
    /**
     * Caps bindBottomArea's reposts at 3 while the bottom view is not yet a ViewGroup. Only
     * clearLayoutListeners sets it back to 0.
     */
    var retryCount: Int = 0
    /**
     * Together with the next two fields, this records which anchor view currently holds this
     * component's wrapper and which delegate the wrapper replaced, so that resetTouchDelegate can
     * undo exactly that installation.
     */
    var touchDelegateView: View? = null
    var touchDelegateWrapper: TouchDelegateWrapper? = null
    var originalTouchDelegate: TouchDelegate? = null
    /**
     * Caches the R.id.w3m lookup made in updateTouchDelegate. clearLayoutListeners drops it so the
     * next binding searches again.
     */
    var anchorView: View? = null
    /**
     * Started in onBeforeAttach and ended in onAfterAttach. Both calls use the string of
     * hierarchyData's hash code as the key.
     */
    var traceSession: TraceSession3? = null

    override fun getAreaView(): View {
        return view
    }

    /**
     * Does nothing when there is no supervisor. Only children that implement FeedCellLifecycle
     * receive the call.
     */
    override fun onAreaAttached() {
        AssemUtils.getSupervisor(this)?.childAssems?.filterIsInstance<FeedCellLifecycle>()?.forEach { it.onAreaAttached() }
    }

    /**
     * Tears down everything bindBottomArea and updateTouchDelegate set up. Listeners are removed
     * while containerView and bottomLayoutView still refer to the views they were added to, and
     * only then are the fields nulled.
     */
    fun clearLayoutListeners() {
        layoutListener?.let { containerView?.removeOnLayoutChangeListener(it) }
        bottomLayoutListener?.let { bottomLayoutView?.removeOnLayoutChangeListener(it) }
        // Undoes the bottom offset applied by updateTouchDelegate. The check skips the setter when
        // the view is already at 0.
        if (this.view.translationY != 0f) {
            ViewUtils.setTranslationY(this.view, 0f)
        }
        resetTouchDelegate()
        // Puts back the clip flags captured in bindBottomArea, which had forced them all to false.
        clipStates.forEach { clipState ->
            clipState.view.clipChildren = clipState.isClipChildren
            clipState.view.clipToPadding = clipState.isClipToPadding
        }
        // Emptying the list makes the next bindBottomArea take a new snapshot rather than reuse
        // values from a view tree that may have changed.
        clipStates.clear()
        containerView = null
        layoutListener = null
        bottomLayoutView = null
        bottomLayoutListener = null
        anchorView = null
        // With the counter back at 0, a later bindBottomArea again gets its full three retries.
        retryCount = 0
    }

    override fun isAreaEnabled(): Boolean = AreaFlagChecker.isEnabled("right_container")

    override fun onBeforeDestroy() {
        clearLayoutListeners()
    }

    override fun onAreaDetached() {
        // The start time is taken before the dispatch, so the reported duration covers every
        // child's detach handling.
        val start = TracedDispatch.now()
        AssemUtils.getSupervisor(this)?.childAssems?.filterIsInstance<FeedCellLifecycle>()?.forEach { AssemDispatcher.dispatchAreaDetached(it) }
        if (FeatureSwitch.isTraceEnabled()) TracedDispatch.report(this, ComponentEvent.M_ONUNSELECTED, start)
    }

    override fun onAreaReset() {
        AssemUtils.getSupervisor(this)?.childAssems?.filterIsInstance<FeedCellLifecycle>()?.forEach { it.onAreaReset() }
    }

    fun resetTouchDelegate() {
        // The previous delegate is restored only if the anchor still holds this component's
        // wrapper. If something else has replaced it since, that delegate is left in place. The
        // fields below are cleared in either case.
        if ((touchDelegateView?.touchDelegate === touchDelegateWrapper) && touchDelegateView != null) {
            touchDelegateView?.touchDelegate = originalTouchDelegate
        }
        touchDelegateView = null
        touchDelegateWrapper = null
        originalTouchDelegate = null
    }

    /**
     * Returns the size plus the window position. For example, a 120x600 view whose top-left is at
     * (0, 800) in the window gives ViewRect(120, 600, [0, 800]).
     */
    override fun getAreaRectInfo(): ViewRect {
        val rect = IntArray(2)
        val v = view
        v.getLocationInWindow(rect)
        val width = v.width
        val height = v.height
        return ViewRect(width, height, rect)
    }

    override fun getTraceKey(): String {
        // Builds the key from the current item params, which may be null, and the hierarchy data.
        return TracedDispatch.buildKey(itemParamsHolder?.params, hierarchyData)
    }

    override fun onBeforeAttach() {
        // The session is keyed by the string form of hierarchyData's hash code. onAfterAttach must
        // compute the same key to close it.
        traceSession = PerfSession.start(hierarchyData.hashCode().toString(), "InteractRightAreaComponent", "iterateBind")
    }

    override fun onAfterAttach() {
        PerfSession.end(traceSession, hierarchyData.hashCode().toString(), null, null)
    }

    /**
     * Attaches this area to the cell's bottom-area view when that view is a ViewGroup. If it is
     * not, a retry is posted to this view's message queue, at most three times.
     */
    fun bindBottomArea() {
        val cellInfo = hierarchyData.cellInfo
        // Nothing is bound for cell types that the bottom-area gate does not allow.
        if (!BottomAreaGate.isEnabled(cellInfo?.type)) return
        val bottomAreaView = if (abilityLoadMode < 0) {
            // In lazy mode the ability is resolved on first access. In the other mode the first
            // successful AbilityLocator result is cached, and later calls reuse it without
            // searching again.
            bottomAreaLazy!!.value?.getBottomView()
        } else {
            (bottomAreaAbility ?: AbilityLocator.find(AbilityLocator.getScope(this), InteractBottomAreaViewAbility::class.java, null).also {
                bottomAreaAbility = it
            })?.getBottomView()
        }
        if (bottomAreaView is ViewGroup) {

            // If the same container is bound already, its listeners and clip changes are still in
            // place, so the method returns. A different container first has the old binding torn
            // down through clearLayoutListeners, which also empties clipStates so the snapshot
            // below runs.
            if (containerView == bottomAreaView) {
                return
            } else {
                containerView?.let { clearLayoutListeners() }
            }
            // The walk starts at this view and climbs through parent views. It stops after
            // recording an InteractAreaRootLayout or when it reaches a parent that is not a
            // ViewGroup.
            if (clipStates.isEmpty()) {
                val views = mutableListOf<ClipState>()
                var current: View? = this.view
                while (current is ViewGroup) {
                    views += ClipState(current, current.clipChildren, current.clipToPadding)
                    if (current is InteractAreaRootLayout) break
                    current = current.parent as? View
                }
                clipStates.addAll(views)
            }
            // Clipping is turned off along the whole recorded chain, so content drawn or offset
            // past this view's bounds stays visible up to the root layout.
            clipStates.forEach {
                it.view.clipChildren = false
                it.view.clipToPadding = false
            }
            // The listener must exist before updateBottomLayout, which attaches it to the R.id.evx
            // view.
            bottomLayoutListener = BottomLayoutListener(this)
            // containerView is set together with the listener registration. A later call with the
            // same view then returns early at the check above.
            layoutListener = AttachedLayoutListener(this, bottomAreaView).also {
                containerView = bottomAreaView
                bottomAreaView.addOnLayoutChangeListener(it)
            }
            // Locates the bottom layout first, because updateTouchDelegate reads bottomLayoutView
            // to compute the offset.
            updateBottomLayout(bottomAreaView)
            updateTouchDelegate()
        } else if (retryCount < 3) {
            retryCount += 1
            HandlerHook.viewPost(this.view, RetryLayoutAction(this))
        }
    }

    override fun getIconLocationOnScreen(): IntArray {
        // Returns [0, 0] when the R.id.w3k icon is missing.
        val location = IntArray(2)
        val icon = view.findViewById<View>(R.id.w3k)
        if (icon != null) {
            icon.getLocationOnScreen(location)
        }
        return location
    }

    // Moves the area above the bottom layout and routes touches on its lowest clickable view through the cell's anchor view.
    fun updateTouchDelegate() {

        // The offset is the bottom layout's height only when that layout is shown with a positive
        // height. For example, a shown layout 96 pixels high gives an offset of 96, and a hidden
        // or zero-height one gives 0.
        val bottomOffset = if (bottomLayoutView?.let { it.height > 0 && it.isShown } == true) {
            bottomLayoutView?.height ?: 0
        } else 0
        if (this.view.translationY != bottomOffset.toFloat()) {
            ViewUtils.setTranslationY(this.view, bottomOffset.toFloat())
        }
        // Any earlier wrapper is removed before a new one is considered, so at most one is
        // installed at a time. Once the offset is 0, no delegate remains.
        resetTouchDelegate()
        if (bottomOffset <= 0) return
        val target = when (this.view) {
            is ViewGroup -> {
                val container = this.view as ViewGroup
                // Picks the child that passes ChildViewFilter and has the largest bottom edge.
                // When several tie, maxByOrNull keeps the first in child order. With no such
                // child, no delegate is installed.
                val lastView = container.children.filter(ChildViewFilter()).maxByOrNull { it.bottom }
                if (lastView == null) return
                // The R.id.evm tag holds the assem's key. A ReusedViewAssem's content view is used
                // when it is shown and has a non-zero size. Otherwise the deepest clickable view
                // under the child is used, falling back to the child itself.
                val viewId = lastView.getTag(R.id.evm) as? String
                if (viewId != null) {
                    val component = assemRegistry.assemMap[viewId]
                    if (component is ReusedViewAssem) {
                        val root = component.getContentView()
                        if (root != null && root.isShown && root.width > 0 && root.height > 0) {
                            root
                        } else {
                            findClickableView(lastView) ?: lastView
                        }
                    } else {
                        findClickableView(lastView) ?: lastView
                    }
                } else {
                    findClickableView(lastView) ?: lastView
                }
            }
            else -> if (this.view.isShown) this.view else return
        }
        // The anchor is searched in the cell holder's container view and then cached. Without it
        // the method returns and no delegate is installed.
        val anchor = anchorView ?: hierarchyData.cellHolder?.containerView?.findViewById<View>(R.id.w3m)?.also {
            anchorView = it
        } ?: return
        // A zero-size target would give an empty touch rectangle, so nothing is installed.
        if (target.width <= 0 || target.height <= 0) return
        val anchorLoc = IntArray(2)
        val clickableLoc = IntArray(2)
        anchor.getLocationOnScreen(anchorLoc)
        target.getLocationOnScreen(clickableLoc)
        // The rectangle is the target's screen bounds moved into the anchor's coordinates. For
        // example, with the anchor at (0, 200) and a 100x80 target at (600, 1500), it becomes
        // Rect(600, 1300, 700, 1380).
        val expand = Rect(
            clickableLoc[0] - anchorLoc[0],
            clickableLoc[1] - anchorLoc[1],
            clickableLoc[0] - anchorLoc[0] + target.width,
            clickableLoc[1] - anchorLoc[1] + target.height,
        )
        // The anchor's previous delegate is passed to the wrapper and also stored, so
        // resetTouchDelegate can restore it.
        val original = anchor.touchDelegate
        val wrapper = TouchDelegateWrapper(expand, target, original)
        originalTouchDelegate = original
        anchor.touchDelegate = wrapper
        touchDelegateView = anchor
        touchDelegateWrapper = wrapper
    }

    override fun getIconDrawable(): Drawable? {
        val icon = view.findViewById<ImageView>(R.id.w3k)
        if (icon != null) {
            return icon.drawable
        }
        return null
    }

    /**
     * Returns height first, then width, taken from the layout params. These can be the negative
     * MATCH_PARENT or WRAP_CONTENT constants rather than pixel sizes. The method returns null
     * without the icon.
     */
    override fun getIconSize(): Pair<Int, Int>? {
        val icon = view.findViewById<View>(R.id.w3k)
        if (icon != null) {
            return Pair(icon.layoutParams.height, icon.layoutParams.width)
        }
        return null
    }

    override fun getAreaIds(): IntArray = AreaIds.IDS

    override fun getAreaRect(): Rect {
        return ViewRectHelper.getRect(ViewRectHelper.INSTANCE, view)
    }

    override fun onDestroyView() {
        // The bottom-area binding is torn down before children get onDestroyView.
        clearLayoutListeners()
        AssemUtils.getSupervisor(this)?.childAssems?.filterIsInstance<FeedCellLifecycle>()?.forEach { it.onDestroyView() }
    }

    override fun onParentSet() {
        val start = TracedDispatch.now()
        // Abilities are registered only after the base class has handled the new parent.
        super.onParentSet()
        AbilityLocator.registerAbilities(this)
        if (FeatureSwitch.isTraceEnabled()) TracedDispatch.report(this, ComponentEvent.M_ONPARENTSET, start)
    }

    override fun getVisibleView(): View? {
        return if (hasView()) view else null
    }

    override fun unBind() {
        // Measures and reports only the unbind event itself. No state is changed here.
        val start = TracedDispatch.now()
        if (FeatureSwitch.isTraceEnabled()) TracedDispatch.report(this, ComponentEvent.M_UNBIND, start)
    }

    override fun getVisibleAreaRect(): Rect {
        return ViewRectHelper.getVisibleRect(view)
    }

    override fun getComponentType(): ComponentType = componentType

    override fun onBind(params: VideoItemParams) {
        val start = TracedDispatch.now()
        val aid = params.aweme.aid
        val stage = AnchorStage.P_INTERACT_RIGHT_CREATE
        // The stage start is written in PUTIFABSENT mode, and the stage end is written after the
        // clear-mode step.
        AnchorTracer.record(aid, stage.start, null, AnchorWriteMode.PUTIFABSENT, null, null)
        TraceUtils.begin("InteractRightAreaComponent.onBind", BindAction(params, this))
        TraceUtils.end("InteractRightAreaComponent.onBind", BindCleanup(params, this))
        val postModeService = pluggableSpi(IPostModeService::class.java)
        // Unless the post-mode service is present and reports post mode for this item, clear mode
        // is reset. The value -1 selects the view's default mode in bindClearMode.
        if (postModeService == null || !postModeService.isPostMode(params.aweme, params.mEventType)) {
            bindClearMode(null, -1)
        }
        AnchorTracer.record(params.aweme.aid, stage.end, null, null, null, null)
        if (FeatureSwitch.isTraceEnabled()) TracedDispatch.report(this, ComponentEvent.M_ONBIND, start)
    }

    override fun removeAreaLayoutChangeListener(listener: View.OnLayoutChangeListener) {
        view.removeOnLayoutChangeListener(listener)
    }

    /**
     * Moves bottomLayoutListener from the old R.id.evx view to the one under the given container.
     * If the view is the same, nothing changes. If no such view exists, the field becomes null and
     * the old listener is still removed.
     */
    fun updateBottomLayout(bottomAreaView: ViewGroup) {
        val layout = bottomAreaView.findViewById<View>(R.id.evx)
        if (layout == bottomLayoutView) return
        bottomLayoutView?.removeOnLayoutChangeListener(bottomLayoutListener)
        bottomLayoutView = layout
        layout?.addOnLayoutChangeListener(bottomLayoutListener)
    }

    override fun onScrollStateChanged(state: Int) {
        AssemUtils.getSupervisor(this)?.childAssems?.filterIsInstance<FeedCellLifecycle>()?.forEach { it.onScrollStateChanged(state) }
    }

    override fun onPageScrolled(offset: Int) {
        AssemUtils.getSupervisor(this)?.childAssems?.filterIsInstance<FeedCellLifecycle>()?.forEach { it.onPageScrolled(offset) }
    }

    override fun updateEventParams(viewId: Int) {
        // Reads the current shared event params and reports them for the given view id against
        // this area's view.
        EventReporter.report(view, viewId, InteractionUtils.eventParams.value as EventParams)
    }

    override fun bindImage(view: View) {
        EventTracker.INSTANCE.bindImage(view)
    }

    override fun eventInit(je: EventRegistry) {
        // When the enter-clear-mode event arrives, it is handled by a ClearModeListener bound to
        // this component.
        je.register("event_enter_clear_mode", ClearModeListener(this))
    }

    override fun addAreaLayoutChangeListener(listener: View.OnLayoutChangeListener) {
        view.addOnLayoutChangeListener(listener)
    }

    /**
     * Order matters here. The bottom area is bound first. The view binder is set. Assems are then
     * queued into AssemRegistryHolder.pendingAssems, and the order in which they are added is the
     * order they are bound. Binding runs between the before and after hooks. View-model
     * subscriptions come last, once the children exist.
     */
    override fun onViewCreated(view: View) {
        val start = TracedDispatch.now()
        TraceUtils.begin("InteractRightAreaComponent.onViewCreated", ViewCreateTrace(this))
        val session = PerfSession.start(hierarchyData.hashCode().toString(), "InteractRightAreaComponent", "onViewCreated")
        CardBinder.bind(this, null, ViewCreateAction(this))
        val params = itemParamsHolder?.params as VideoItemParams?
        bindBottomArea()
        assemRegistry.viewBinder = ViewBinder(this.view, ViewHandlerWrapper(ViewCreateEndWrapper(this)))
        // Clear-mode layout, used only when both gates are on and the scene is 1. Its queue is:
        // report (if allowed), avatar (unless in lite mode, where it is shown only if forced), any
        // page-param gate binding, then digg, share and exit-clear-mode.
        if (ClearModeGate.isEnabled() && FeedModeGate.isEnabled() && hierarchyData.scene == 1) {
            val clearModeParams = itemParamsHolder?.params as VideoItemParams?
            if (EventTypeChecker.isSupported(clearModeParams?.mEventType)) {
                if (ReportEntryGate.isEnabled()) {
                    val reportAssem = ReportViewAssem()
                    // Each assem's creation is followed by a notice to the feed debug service, if
                    // that service is present, before the assem is queued. The same pattern
                    // repeats below.
                    ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                    AssemRegistryHolder.pendingAssems.add(reportAssem)
                }
            }
            val ctx = context
            if ((ctx != null && !DeviceUtils.isLiteMode(ctx)) || AvatarGate.INSTANCE.forceShow()) {
                val avatarAssem = FeedAvatarAssemWrap()
                ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                AssemRegistryHolder.pendingAssems.add(avatarAssem)
            }
            val pageParams = hierarchyData.pageParams
            if (pageParams != null) {
                CardBinder.bind(this, null, ViewCreateGate(this, pageParams))
            }
            val diggAssem = VideoDiggAssem()
            ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
            val list = AssemRegistryHolder.pendingAssems
            list.add(diggAssem)
            val shareAssem = VideoShareAssem()
            ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
            list.add(shareAssem)
            val exitAssem = ExitClearModeAssem()
            ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
            list.add(exitAssem)
        } else {
            val currentParams = itemParamsHolder?.params as VideoItemParams?
            val ctx = context
            val isFromEffectDiscover = if (ctx != null) DetailContextProvider.from(ctx).isFromEffectDiscover else false
            val pageParams = hierarchyData.pageParams
            val reportParams = itemParamsHolder?.params as VideoItemParams?
            if (EventTypeChecker.isSupported(reportParams?.mEventType)) {
                if (ReportEntryGate.isEnabled()) {
                    val reportAssem = ReportViewAssem()
                    ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                    AssemRegistryHolder.pendingAssems.add(reportAssem)
                }
            }
            // The roof trigger is added only when its gate is on and the device is not in lite
            // mode.
            if (TakoRoofGate.enabled.value as Boolean) {
                val roofContext = context
                if (roofContext != null && !DeviceUtils.isLiteMode(roofContext)) {
                    val roofAssem = TakoTriggerRoof()
                    ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                    AssemRegistryHolder.pendingAssems.add(roofAssem)
                }
            }
            val settingsService = SettingsService.INSTANCE
            val takoConfig = settingsService.getTakoConfig()
            val takoPageParams = (itemParamsHolder?.params as VideoItemParams).baseFeedPageParams
            // The trigger assem needs the entrance enabled for these page params and a non-lite
            // device. Otherwise the config is told the entrance was skipped, along with the feed
            // params.
            if (takoConfig.isEntranceEnabled(takoPageParams?.param) &&
                context.let { it != null && !DeviceUtils.isLiteMode(it) }
            ) {
                val takoAssem = TakoTrigger()
                ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                AssemRegistryHolder.pendingAssems.add(takoAssem)
            } else {
                val hiddenConfig = settingsService.getTakoConfig()
                val hiddenPageParams = (itemParamsHolder?.params as VideoItemParams).baseFeedPageParams
                hiddenConfig.onEntranceSkipped(hiddenPageParams?.param, feedParams)
            }

            val feedContext = FeedContext.INSTANCE
            // The top auto-scroll control is added only when the entrance position for this page
            // type is TOP and the gate is on. SWITCH, BUTTON_2 and BUTTON_2_NO_TEXT each map to
            // their own assem, and any other style falls back to AutoScrollButtonAssem.
            if (feedContext.getFeedService().getAutoScrollSettings().getEntrancePosition(feedParams.pageType)
                == AreaPosition.TOP) {
                if (AutoScrollGate.isEnabled()) {
                    val type = feedContext.getFeedService().getAutoScrollSettings().getEntranceStyle()
                    if (type == AutoScrollType.SWITCH) {
                        val switchAssem = AutoScrollSwitchAssem()
                        ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                        AssemRegistryHolder.pendingAssems.add(switchAssem)
                    } else if (type == AutoScrollType.BUTTON_2) {
                        val buttonAssem = AutoScrollButtonAssemV2()
                        ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                        AssemRegistryHolder.pendingAssems.add(buttonAssem)
                    } else if (type == AutoScrollType.BUTTON_2_NO_TEXT) {
                        val buttonAssem = AutoScrollButtonAssemV2NoText()
                        ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                        AssemRegistryHolder.pendingAssems.add(buttonAssem)
                    } else {
                        val buttonAssem = AutoScrollButtonAssem()
                        ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                        AssemRegistryHolder.pendingAssems.add(buttonAssem)
                    }
                }
            }
            // Assems are registered with the tracker at this point, before the avatar and the
            // entries after it are queued.
            EventTracker.INSTANCE.registerAssems(context, assemRegistry)
            val avatarContext = context
            if ((avatarContext != null && !DeviceUtils.isLiteMode(avatarContext)) || AvatarGate.INSTANCE.forceShow()) {
                val avatarAssem = FeedAvatarAssemWrap()
                ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                AssemRegistryHolder.pendingAssems.add(avatarAssem)
            }
            if (pageParams != null) {
                CardBinder.bind(this, null, ViewCreateGate2(this, pageParams))
            }
            val diggAssem = VideoDiggAssem()
            ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
            val list = AssemRegistryHolder.pendingAssems
            list.add(diggAssem)

            // The dislike entry can appear after digg, after favorite or after share. Each slot is
            // governed by its own DislikeGate flag, and every slot also needs the item not to hide
            // dislike.
            if (!AwemeFilter.isDislikeHidden((itemParamsHolder?.params as VideoItemParams).aweme) && DislikeGate.afterDigg) {
                val dislikeAssem = DislikeAssem()
                ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                list.add(dislikeAssem)
            }

            val repostPosition = RepostEntrySetting.position
            // A position value of 1 places repost right after digg and the first dislike slot, 2
            // places it after favorite, and any other value adds no repost entry. The class is
            // created reflectively, so it needs a public no-argument constructor.
            if ((repostPosition.value as Number).toInt() == 1) {
                val repostClass = RepostEntryProvider.INSTANCE.getRepostAssemClass()
                if (repostClass != null) {
                    val repostAssem = repostClass.java.newInstance()
                    if (repostAssem != null) {
                        ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                        list.add(repostAssem)
                    }
                }
            }
            val commentAssem = VideoCommentAssem()
            ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
            list.add(commentAssem)

            // Favorite is added only when the entrance strategy is positive and the favorite gate
            // does not hide it.
            if (ServiceManager.get().getService(IFavoriteService::class.java).getEntranceStrategy() > 0 && !FavoriteGate.isHidden()) {
                val favoriteAssem = VideoFavoriteAssem()
                ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                list.add(favoriteAssem)
            }

            if (!AwemeFilter.isDislikeHidden((itemParamsHolder?.params as VideoItemParams).aweme) && DislikeGate.afterFavorite) {
                val dislikeAssem = DislikeAssem()
                ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                list.add(dislikeAssem)
            }

            if ((repostPosition.value as Number).toInt() == 2) {
                val repostClass = RepostEntryProvider.INSTANCE.getRepostAssemClass()
                if (repostClass != null) {
                    val repostAssem = repostClass.java.newInstance()
                    if (repostAssem != null) {
                        ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                        list.add(repostAssem)
                    }
                }
            }
            val customLogic = pluggableSpi(ICommonFeedCustomLogic::class.java)
            // Share appears only when the custom-logic service is present, and it is checked
            // before the assem is created.
            if (customLogic != null) {
                customLogic.checkShareEntrance()
                val shareAssem = VideoShareAssem()
                ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                list.add(shareAssem)
            }

            if (!AwemeFilter.isDislikeHidden((itemParamsHolder?.params as VideoItemParams).aweme) && DislikeGate.afterShare) {
                val dislikeAssem = DislikeAssem()
                ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                list.add(dislikeAssem)
            }

            // The placeholder reserves a slot under the given key for the fold button layout.
            val placeHolder = BaseCellPlaceHolderComponent("ad_descriptive_fold_button_layout")
            ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
            list.add(placeHolder)

            val from = pageParams?.param?.from
            // The music cover is skipped in any of these cases: the item comes from
            // publish-add-video, there are no page params, it is a duet-mode detail, or it comes
            // from effect discover. Both pluggable services must also be present, and the provider
            // must return an assem.
            if ("from_publish_add_video" != from && pageParams != null) {
                val pageParam = pageParams.param
                if (pageParam != null && !pageParam.isFromDuetModeDetail && !isFromEffectDiscover) {
                    val musicLogic = pluggableSpi(ICommonFeedCustomLogic::class.java)
                    if (musicLogic != null) {
                        val musicParams = itemParamsHolder?.params as VideoItemParams?
                        musicLogic.prepareMusicCover()
                        val provider = pluggableSpi(ICommonFeedCustomAssemProvider::class.java)
                        if (provider != null) {
                            val musicAssem = provider.createMusicCoverAssem()
                            if (musicAssem != null) {
                                ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                                list.add(musicAssem)
                            }
                        }
                    }
                }
            }
            val exitAssem = ExitClearModeAssem()
            ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
            list.add(exitAssem)

            // This mirrors the top auto-scroll choice, with the same style mapping, for a BOTTOM
            // entrance position.
            if (feedContext.getFeedService().getAutoScrollSettings().getEntrancePosition(feedParams.pageType)
                == AreaPosition.BOTTOM) {
                if (AutoScrollGate.isEnabled()) {
                    val type = feedContext.getFeedService().getAutoScrollSettings().getEntranceStyle()
                    if (type == AutoScrollType.SWITCH) {
                        val switchAssem = AutoScrollSwitchAssem()
                        ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                        list.add(switchAssem)
                    } else if (type == AutoScrollType.BUTTON_2) {
                        val buttonAssem = AutoScrollButtonAssemV2()
                        ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                        list.add(buttonAssem)
                    } else if (type == AutoScrollType.BUTTON_2_NO_TEXT) {
                        val buttonAssem = AutoScrollButtonAssemV2NoText()
                        ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                        list.add(buttonAssem)
                    } else {
                        val buttonAssem = AutoScrollButtonAssem()
                        ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                        list.add(buttonAssem)
                    }
                }
            }

            val takoService = pluggableSpi(ITakoService::class.java)
            if (takoService != null) {
                val takoServicePageParams = (itemParamsHolder?.params as VideoItemParams).baseFeedPageParams
                // The service may return null, and in that case nothing is queued.
                val takoAssem = takoService.createTakoAssem(takoServicePageParams?.param)
                if (takoAssem != null) {
                    ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onAssemCreated()
                    list.add(takoAssem)
                }
            }
        }
        AssemLifecycleHelper.beforeBind(this)
        // The queued assems are bound into the view only when it is a ViewGroup. The before and
        // after hooks run either way.
        if (this.view is ViewGroup) {
            AssemRegistryHolder.bind(this, assemRegistry, this.view as ViewGroup)
        }
        AssemLifecycleHelper.afterBind(this)
        // The two container view-model handlers and the video view-model handler are subscribed
        // after binding, so the updates they deliver can reach the bound children.
        ViewModelScope.subscribe(this, rightAreaVM, ViewModelObserverA.INSTANCE, null, ViewModelHandlerA())
        ViewModelScope.subscribe(this, rightAreaVM, ViewModelObserverB.INSTANCE, null, ViewModelHandlerB())
        ViewModelScope.subscribe(this, videoViewModelDelegate.value, ViewModelObserverC.INSTANCE, null, ViewModelHandlerC(view))
        PerfSession.end(session, hierarchyData.hashCode().toString(), null, null)
        TraceUtils.end("InteractRightAreaComponent.onViewCreated", ViewCreateEnd(this))
        if (FeatureSwitch.isTraceEnabled()) TracedDispatch.report(this, ComponentEvent.M_VIEWCREATED, start)
    }

    /**
     * Always reports the item as active. The only work is timing the call.
     */
    override fun isActive(params: VideoItemParams): Boolean {
        val start = TracedDispatch.now()
        val active = true
        if (FeatureSwitch.isTraceEnabled()) TracedDispatch.report(this, ComponentEvent.M_ISACTIVE, start)
        return active
    }

    /**
     * Does nothing before the view exists or when the view is not a ClearModeView. Otherwise it
     * clears the animation flags, stores the new pending transition and sets the target mode,
     * using the view's default mode for any negative i.
     */
    override fun bindClearMode(ep: ClearModeTransition?, i: Int) {
        if (!hasView()) return
        val v = view
        if (v is ClearModeView) {
            val previous = v.runningTransition
            v.pendingTransition = ep
            v.targetMode = if (i < 0) v.defaultMode else i
            v.isAnimating = false
            v.isPending = false
            v.runningTransition = null
            v.hasStarted = false
            v.pendingCallback = null
            // The transition that was running is cancelled only if it is a different object from
            // the new pending one. That way, re-binding the same transition does not cancel it.
            if (previous != null && previous !== ep) {
                previous.cancel()
            }
        }
    }

    override fun attachAssemWithCallback(assem: ReusedUIAssem<out ChatContentType>, action: () -> Unit) {
        // The callback runs right after the assem is attached to this view, on the same call
        // stack.
        assemRegistry.attachAssem(assem, view)
        action()
    }

    override fun onHolderSelected(position: Int, aweme: Aweme) {
        val start = TracedDispatch.now()
        val session = PerfSession.start(hierarchyData.hashCode().toString(), "InteractRightAreaComponent", "onHolderSelected")
        // The start time is taken before the supervisor lookup, so the timing covers the dispatch
        // to every child.
        AssemUtils.getSupervisor(this)?.childAssems?.filterIsInstance<FeedCellLifecycle>()?.forEach { AssemDispatcher.dispatchHolderSelected(it, position, aweme) }
        PerfSession.end(session, hierarchyData.hashCode().toString(), null, null)
        if (FeatureSwitch.isTraceEnabled()) TracedDispatch.report(this, ComponentEvent.M_ONSELECTED, start)
    }

    override fun onReusedBind(position: Int, aweme: Aweme) {
        val start = TracedDispatch.now()
        AssemUtils.getSupervisor(this)?.childAssems?.filterIsInstance<FeedCellLifecycle>()?.forEach { it.onReusedBind(position, aweme) }
        if (FeatureSwitch.isTraceEnabled()) TracedDispatch.report(this, ComponentEvent.M_ONREUSEDBIND, start)
    }

    override fun onAreaUpdate() {
    }

    override fun getAreaName(): String = "right_container"

    override fun onAnyEvent(json: OperatorEvent) {
    }

    override fun getAreaKey(): String = "right_container"

    override fun provideAbility(s: String): Ability? {
        // Only the ability key with this hash code is served by this component.
        if (s.hashCode() != -902258490) {
            return null
        }
        return this
    }

    override fun onAreaShown() {
    }

    override fun onAreaHidden() {
    }

    companion object {
        @JvmStatic
        fun findClickableView(view: View): View? {
            if (view.isShown && view.width > 0 && view.height > 0) {
                if (view is ViewGroup) {
                    val children = view.children.filter(VisibleViewFilter()).sortedWith(ChildViewComparator<View>())
                    for (child in children) {
                        val target = findClickableView(child)
                        if (target != null) return target
                    }
                }
                if (!view.hasOnClickListeners() && !view.isClickable) {
                    return null
                }
                return view
            }
            return null
        }
    }
}
