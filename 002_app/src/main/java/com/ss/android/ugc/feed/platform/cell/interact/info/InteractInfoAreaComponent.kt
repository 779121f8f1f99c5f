/*
 * Runs one feed cell's info area, keyed "left_container", as a container of child assems.
 * onViewCreated picks a layout handler from the experiment flags, then inflates and mounts the
 * assems from assemRegistry. onBind and unBind use that handler and the container padding to apply
 * and then undo compact, low-screen and spacing styles. Selection, scroll, page and reuse events
 * go to every child assem that implements AreaListener. layoutHandler and photoSlidesHelper are
 * set only in onViewCreated, so the handler-based work in bind, unbind, margins and refresh does
 * nothing until a matching view has been created.
 */
package com.ss.android.ugc.feed.platform.cell.interact.info

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.Ability2
import app.ui.AbilityHost2
import app.ui.AbilityLocator
import app.ui.AbilityLookupConfig
import app.ui.ActiveAreaStateReducer
import app.ui.ActiveAware
import app.ui.AnchorEventReporter
import app.ui.AnchorStage
import app.ui.AnchorWriteMode
import app.ui.AreaEvent
import app.ui.AreaIds
import app.ui.AreaListener
import app.ui.AreaSwitch
import app.ui.AreaTouchHandler
import app.ui.AreaView
import app.ui.AssemDispatcher
import app.ui.AssemInflater
import app.ui.AssemItem
import app.ui.AssemLifecycleHelper
import app.ui.AssemMounter
import app.ui.AssemRegistry
import app.ui.BottomAreaAbilityInitializer
import app.ui.CommonAreaAbilityInitializer
import app.ui.ComponentEvent2
import app.ui.ComponentType
import app.ui.DebugComponentFilter
import app.ui.DebugStubFinder
import app.ui.DelayedExecutor
import app.ui.EventDispatcher
import app.ui.FeedCellAreaProtocol
import app.ui.FeedDebugSwitch
import app.ui.FeedLaunchTracer
import app.ui.FeedPerfManager
import app.ui.InflateCallback
import app.ui.InflateCallbackWrapper
import app.ui.InfoAreaCompactAB
import app.ui.InfoAreaLayoutAdjuster
import app.ui.InfoAreaLayoutHandler
import app.ui.InfoAreaSettings
import app.ui.InfoAreaSpacing
import app.ui.LayoutStateTask
import app.ui.LowScreenStyleAB
import app.ui.OnBindBeginCallback
import app.ui.OnBindEndCallback
import app.ui.OnViewCreatedBeginCallback
import app.ui.OnViewCreatedEndCallback
import app.ui.PerfSession
import app.ui.PhotoModeRules
import app.ui.PhotoSlidesLayoutAB
import app.ui.PhotoSlidesLayoutHandler
import app.ui.RegionEmitLambda
import app.ui.SpacingCheckSettings
import app.ui.SpacingCheckTask
import app.ui.SpacingOptimizeAB
import app.ui.SupervisorFinder
import app.ui.ThreadPools
import app.ui.TouchDelegateAB
import app.ui.TouchDelegateSettings
import app.ui.TraceSession
import app.ui.TraceSwitch
import app.ui.TraceUtils
import app.ui.UnifyTouchDelegate
import app.ui.VideoViewModelKeyFactory
import app.ui.ViewInflateTarget
import app.ui.ViewModelLazyFactory
import app.ui.ViewParamsUtils
import app.ui.ViewRect
import app.ui.ViewRectHelper

import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.service.IFeedDebugService
import com.ss.android.ugc.feed.platform.ab.LowScreenOptimizeAB
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractBottomAreaViewAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.AreaContainerProtocol
import com.ss.android.ugc.feed.platform.container.core.BaseContainer
import com.ss.android.ugc.feed.platform.container.core.VContainerProtocol

import online.lihon.tiktok.R

/**
 * Serves several area and ability protocols at once, so the geometry, lifecycle and event
 * overrides below all act on the one container view returned by getContainerView().
 */
class InteractInfoAreaComponent : BaseContainer<VContainerProtocol, InteractInfoAreaComponent>(),
    InteractInfoAreaAttachAbility, AreaContainerProtocol, FeedCellAreaProtocol, AreaView, ActiveAware, AbilityHost2 {

    /**
     * Cached ability for the lookup path used when abilityLookupMode is zero or positive;
     * isBottomAreaVisible fills it on first use.
     */
    var bottomAreaAbility: InteractBottomAreaViewAbility? = null
    /**
     * Cached ability for the same non-negative lookup path; updateTouchDelegate fills it.
     */
    var commonAreaAbility: InteractAreaCommonAbility? = null
    /**
     * Stays null unless onViewCreated finds a LinearLayout container with a matching experiment;
     * every later use is a safe call, so null turns those steps into no-ops.
     */
    var layoutHandler: InfoAreaLayoutHandler? = null
    /**
     * Opened by onIterateBindStart and handed back to PerfSession.finish in onIterateBindEnd, so
     * the two calls must come in that order.
     */
    var iterateBindSession: TraceSession? = null
    /**
     * When set, this is the same object as layoutHandler, so layout callbacks and setBottomMargin
     * act on one handler.
     */
    var photoSlidesHelper: PhotoSlidesLayoutHandler? = null

    /**
     * Read once when the component is built; its sign picks between the lazy properties and the
     * cached-field lookups for the whole life of the component.
     */
    val abilityLookupMode = AbilityLookupConfig.mode
    val eventDispatcher = EventDispatcher()
    /**
     * The setting value must be a Number; the first flag is false only when the layout mode equals
     * 1, so values 0 or 2 give true.
     */
    val assemRegistry: AssemRegistry = AssemRegistry(
        !((InfoAreaSettings.layoutMode.value as Number).toInt() == 1),
        true,
        LowScreenOptimizeAB.getConfig().operatorRefactor
    )
    /**
     * Resolved lazily; updateVideoAreaState reads it through .value.
     */
    val videoViewModel = ViewModelLazyFactory.create(
        this,
        VideoViewModel::class,
        VideoViewModelKeyFactory.INSTANCE
    )

    // A negative lookup mode resolves the abilities lazily instead of caching them on first use
    val bottomAreaLazy: Lazy<InteractBottomAreaViewAbility?>? =
        if (abilityLookupMode < 0) lazy(BottomAreaAbilityInitializer(
            this
        )
        ) else null
    /**
     * Unlike bottomAreaLazy, this uses LazyThreadSafetyMode.NONE, so the first read must not race
     * between threads; the !! in updateTouchDelegate relies on the same negative-mode condition
     * that makes this non-null.
     */
    val commonAreaLazy: Lazy<InteractAreaCommonAbility?>? =
        if (abilityLookupMode < 0) lazy(
            LazyThreadSafetyMode.NONE,
            CommonAreaAbilityInitializer(this)
        ) else null
    val componentType: ComponentType = ComponentType.INTEARCT_INFO_AREA_COMPONENT
    /**
     * Kept in the order handlers were added, because dispatchTouch stops at the first one that
     * accepts the view.
     */
    val touchListeners: MutableList<AreaTouchHandler> = ArrayList()

    override fun getAreaView(): View = this.getContainerView()

    /**
     * Reaches children through the supervisor; if there is no supervisor or no child assems,
     * nothing is notified.
     */
    override fun notifyAreaChanged() {
        SupervisorFinder.of(this)?.childAssems?.filterIsInstance<AreaListener>()?.forEach {
            it.notifyAreaChanged()
        }
    }

    override fun updateVideoAreaState() {
        // Pushes a reducer named with the same "left_container" key used as the container key and
        // area name.
        videoViewModel.value.setState(ActiveAreaStateReducer("left_container"))
    }

    /**
     * getLocationOnScreen fills [x, y], so index 1 is the top edge in screen coordinates, unlike
     * getViewBounds, which uses window coordinates.
     */
    override fun getScreenTop(): Int {
        val loc = IntArray(2)
        this.getContainerView().getLocationOnScreen(loc)
        return loc[1]
    }

    /**
     * The result is true in every case; the start time is taken anyway so the trace report, when
     * enabled, can measure the call.
     */
    override fun isActive(videoItemParams: VideoItemParams): Boolean {
        val start = AnchorEventReporter.now()
        val active: Boolean? = true
        if (TraceSwitch.isEnabled()) {
            AnchorEventReporter.report(this, ComponentEvent2.M_ISACTIVE, start)
        }
        return active ?: true
    }

    override fun provideComponentType(): ComponentType {
        return componentType
    }

    override fun getContainerKey(): String {
        return "left_container"
    }

    override fun getAreaName(): String = "left_container"

    /**
     * The switch is looked up by the same key string as getAreaName, so renaming one without the
     * other splits the two.
     */
    override fun isAreaEnabled(): Boolean = AreaSwitch.isEnabled("left_container")

    override fun getGlobalRect(): Rect = ViewRectHelper.globalRect(ViewRectHelper.INSTANCE, this.getContainerView())

    /**
     * Combines window-relative position with the current measured size; before layout, width and
     * height are 0.
     */
    override fun getViewBounds(): ViewRect {
        val loc = IntArray(2)
        this.getContainerView().getLocationInWindow(loc)
        val width = this.getContainerView().width
        val height = this.getContainerView().height
        return ViewRect(width, height, loc)
    }

    /**
     * Measures one child found by id rather than the whole container, so the anchor follows that
     * child's position.
     */
    override fun getAnchorRect(): Rect = ViewRectHelper.localRect(this.getContainerView().findViewById(R.id.fyu))

    override fun getViewRect(): Rect = ViewRectHelper.localRect(this.getContainerView())

    /**
     * Finds the common ability by the same two-path lookup as isBottomAreaVisible and returns
     * early if none is found. Changes happen only when the touch-area view's delegate is a
     * UnifyTouchDelegate. Each strategy flag is true only when the settings scope exists and its
     * field equals "touch_delegate_strategy". For example, a null scope leaves both flags false
     * while enabled still takes value.
     */
    fun updateTouchDelegate(value: Boolean) {
        val interactInfoAreaAbility =
            if (abilityLookupMode < 0) {
                commonAreaLazy!!.value
            } else {
                // A null result is also written to the cache, so the lookup runs again on the next
                // call until an ability is found.
                commonAreaAbility ?: AbilityLocator.find(
                    AbilityLocator.scopeOf(this), InteractAreaCommonAbility::class.java, null
                ).also { commonAreaAbility = it }
            } ?: return
        (interactInfoAreaAbility.getTouchAreaHolder()?.view?.touchDelegate as? UnifyTouchDelegate)?.apply {
            this.enabled = value
            this.standardStrategyEnabled =
                TouchDelegateSettings.scope()?.standardComponentStrategy == "touch_delegate_strategy"
            this.normalStrategyEnabled =
                TouchDelegateSettings.scope()?.normalComponentStrategy == "touch_delegate_strategy"
        }
    }

    /**
     * Reports false whenever no bottom-area ability can be found, whichever lookup path is used.
     */
    override fun isBottomAreaVisible(): Boolean {
        val ability = if (abilityLookupMode < 0) {
            bottomAreaLazy!!.value
        } else {
            var cached = bottomAreaAbility
            // Retries the lookup on each call while the cache is still empty.
            if (cached == null) {
                cached = AbilityLocator.find(
                    AbilityLocator.scopeOf(this), InteractBottomAreaViewAbility::class.java, null
                )
                bottomAreaAbility = cached
            }
            cached
        }
        return ability?.isBottomAreaVisible() ?: false
    }

    override fun getAreaIds(): IntArray = AreaIds.INFO_AREA

    override fun addLayoutListener(listener: View.OnLayoutChangeListener) {
        this.getContainerView().addOnLayoutChangeListener(listener)
    }

    override fun removeLayoutListener(listener: View.OnLayoutChangeListener) {
        this.getContainerView().removeOnLayoutChangeListener(listener)
    }

    /**
     * Removing before adding keeps the listener registered at most once, even when attach is
     * called again for the same listener.
     */
    override fun attachRegionListener(listener: RegionEmitLambda) {
        if (getContainerView() is ViewGroup) {
            getContainerView().removeOnLayoutChangeListener(listener)
            getContainerView().addOnLayoutChangeListener(listener)
        }
    }

    override fun detachRegionListener(listener: RegionEmitLambda) {
        if (getContainerView() is ViewGroup) {
            getContainerView().removeOnLayoutChangeListener(listener)
        }
    }

    /**
     * Acts only with a photo slides helper. The margin is written back only when it differs, which
     * avoids a needless relayout. The ability is resolved here too when onBind could not find it.
     */
    override fun setBottomMargin(bottomMargin: Int) {
        val handler = photoSlidesHelper ?: return
        val layout = handler.layout
        val params = layout.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null && params.bottomMargin != bottomMargin) {
            params.bottomMargin = bottomMargin
            ViewParamsUtils.setLayoutParams(layout, params)
        }
        if (handler.photoSlidesAbility == null) {
            val ability = handler.abilityScope?.let {
                AbilityLocator.find(it, IPhotoSlidesAbility::class.java, null)
            }
            handler.photoSlidesAbility = ability
            // Attaches the indicator to the helper's layout with the aweme id from the params
            // stored at bind time; without stored params the id passed is null.
            ability?.getIndicatorController()?.attach(handler.layout, handler.params?.aweme?.aid)
        }
    }

    override fun onAttachedToArea() {
    }

    /**
     * Sends the unselected dispatch to the children first, then runs the optional spacing check.
     * The check runs when enableCheck is on and either onlyCheckForAB is off or the low-screen
     * experiment hits. For example, enableCheck true, onlyCheckForAB true and no hit means no
     * check.
     */
    override fun onHolderUnselected() {
        val start = AnchorEventReporter.now()
        SupervisorFinder.of(this)?.childAssems?.filterIsInstance<AreaListener>()?.forEach {
            AssemDispatcher.dispatchUnselected(it)
        }
        val activity = hierarchyData.pageHolder()?.page()
        val mEventType = (apiComponent?.params as VideoItemParams).mEventType
        val aweme = (apiComponent?.params as VideoItemParams).aweme
        if (SpacingCheckSettings.config.value.enableCheck && (SpacingCheckSettings.config.value.onlyCheckForAB.not() || LowScreenStyleAB.isHit(
                activity,
                aweme,
                mEventType
            ))
        ) {
            (getContainerView() as? LinearLayout)?.run {
                // Reads the page and params a second time, inside the LinearLayout scope, to pass
                // them to the background task.
                val activity1 = hierarchyData.pageHolder()?.page()
                val mEventType1 = (apiComponent?.params as VideoItemParams).mEventType
                val aweme1 = (apiComponent?.params as VideoItemParams).aweme

                // Children that take up space: visible, and either laid out or carrying vertical margins
                val visibleAreas = mutableListOf<View>().apply {
                    for (i in 0 until childCount) {
                        val childAt = getChildAt(i)
                        // A child whose layout params are not MarginLayoutParams counts as taking
                        // up space even at height 0. For example, height 0 with margins 8 and 0 is
                        // included, and height 0 with margins 0 and 0 is left out.
                        if (childAt.visibility != View.GONE && (childAt.height > 0 || ((childAt.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                                topMargin + bottomMargin > 0
                            } ?: true))) {
                            add(childAt)
                        }
                    }
                }
                // Captures each source view's top and bottom margins on the calling thread before
                // the task starts, so the task compares against values from unselect time. Views
                // without a source view or margin params get no entry.
                val originMarginMap = mutableMapOf<Int, Pair<Int, Int>>().apply {
                    visibleAreas.forEach {
                        DebugStubFinder.findSourceView(it)?.let { sourceView ->
                            (sourceView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                                put(sourceView.hashCode(), Pair(params.topMargin, params.bottomMargin))
                            }
                        }
                    }
                }
                // The task gets the live child views together with the snapshot and runs on a
                // background pool, not inline.
                ThreadPools.background().submit(
                    SpacingCheckTask(
                        activity1,
                        aweme1,
                        mEventType1,
                        visibleAreas,
                        originMarginMap
                    )
                )
            }
        }
        if (TraceSwitch.isEnabled()) {
            AnchorEventReporter.report(this, ComponentEvent2.M_ONUNSELECTED, start)
        }
    }

    override fun onDetachedFromArea() {

    }

    override fun onAreaEvent(event: AreaEvent) {
    }

    /**
     * The check includes PhotoSlidesLayoutAB, unlike the first branch of onViewCreated, so the
     * listener is removed whichever branch added it.
     */
    override fun onViewDestroyed() {
        if (InfoAreaCompactAB.isEnabled() || LowScreenOptimizeAB.isEnabled() || LowScreenStyleAB.isEnabled() || PhotoSlidesLayoutAB.isEnabled()) {
            this.getContainerView().removeOnLayoutChangeListener(layoutHandler)
        }
    }

    override fun locateChild(view: View) {
        getChildren()?.find { it is BaseCellContentComponent && it.getContainerView() == view }
    }

    /**
     * Runs only when SpacingOptimizeAB is on. The three flags are computed now and handed to
     * LayoutStateTask with zero delay, so the layout work runs on a later turn of the executor
     * rather than during this call.
     */
    override fun updateLayoutState() {
        if (SpacingOptimizeAB.isEnabled()) {
            val firstFrame = InfoAreaCompactAB.isHit(
                hierarchyData.pageHolder()?.page(),
                (apiComponent?.params as VideoItemParams).aweme,
                (apiComponent?.params as VideoItemParams).mEventType
            )
            val isTestGroup = LowScreenStyleAB.isHit(
                hierarchyData.pageHolder()?.page(),
                (apiComponent?.params as VideoItemParams).aweme,
                (apiComponent?.params as VideoItemParams).mEventType
            )
            val optimizeStyle = LowScreenOptimizeAB.isEnabled()
            DelayedExecutor.postDelayed(0L, LayoutStateTask(isTestGroup, this, firstFrame, optimizeStyle))
        }
    }

    /**
     * Defers the whole evaluation, so the experiment checks read whatever params are bound when
     * the posted block runs.
     */
    override fun postLayoutUpdate() {
        DelayedExecutor.postDelayed(0L) {
            updateLayoutState()
        }
    }

    /**
     * Sessions are keyed by the string form of hierarchyData's hash code, so start and finish must
     * see the same hierarchyData.
     */
    override fun onIterateBindStart() {
        this.iterateBindSession = PerfSession.start(
            hierarchyData.hashCode().toString(),
            "InteractInfoAreaComponent",
            "iterateBind")
    }

    override fun onIterateBindEnd() {
        PerfSession.finish(this.iterateBindSession, hierarchyData.hashCode().toString(), null, null)
    }

    override fun getItemDescription(): String {
        return AnchorEventReporter.describe(apiComponent?.params, hierarchyData)
    }

    override fun addTouchHandler(handler: AreaTouchHandler) {
        touchListeners.add(handler)
    }

    /**
     * Returns true after the first handler that accepts the view, without asking later handlers;
     * returns false when none accepts it.
     */
    override fun dispatchTouch(position: Int, view: View): Boolean {
        touchListeners.forEach {
            if (it.canHandle(view)) {
                it.handle(position, view)
                return true
            }
        }
        return false
    }

    override fun refreshLayout() {
        layoutHandler?.refreshLayout()
    }

    override fun initLayout() {
        super.initLayout()
    }

    /**
     * Registers this component with the ability locator only after the parent is set by
     * super.onParentSet.
     */
    override fun onParentSet() {
        val start = AnchorEventReporter.now()
        super.onParentSet()
        AbilityLocator.register(this)
        if (TraceSwitch.isEnabled()) {
            AnchorEventReporter.report(this, ComponentEvent2.M_ONPARENTSET, start)
        }
    }

    /**
     * Sets up the layout handler before inflating and mounting the assems, and the whole setup is
     * wrapped in a perf session and a trace section.
     */
    override fun onViewCreated(view: View) {
        val start = AnchorEventReporter.now()
        TraceUtils.beginSection("InteractInfoAreaComponent.onViewCreated", OnViewCreatedBeginCallback(this))
        FeedLaunchTracer.record("feed_ui_to_video", "ui_to_video_commit_info_area")
        // With a compact or low-screen experiment, the adjuster is created and, under
        // PhotoSlidesLayoutAB, wrapped by a photo slides handler that becomes layoutHandler.
        // Otherwise the photo slides handler alone is used, with a null inner handler. Either way
        // at most one layout listener is added.
        if (InfoAreaCompactAB.isEnabled() || LowScreenOptimizeAB.isEnabled() || LowScreenStyleAB.isEnabled()) {
            val containerView = getContainerView()
            if (containerView is LinearLayout) {
                layoutHandler = InfoAreaLayoutAdjuster(containerView, this)
                if (PhotoSlidesLayoutAB.isEnabled()) {
                    photoSlidesHelper = PhotoSlidesLayoutHandler(containerView, layoutHandler)
                    layoutHandler = photoSlidesHelper
                }
                containerView.addOnLayoutChangeListener(layoutHandler)
            }
        } else {
            if (PhotoSlidesLayoutAB.isEnabled()) {
                val containerView = getContainerView()
                if (containerView is LinearLayout) {
                    photoSlidesHelper = PhotoSlidesLayoutHandler(containerView, null)
                    layoutHandler = photoSlidesHelper
                    containerView.addOnLayoutChangeListener(layoutHandler)
                }
            }
        }
        val viewCreatedSession = PerfSession.start(
            hierarchyData.hashCode().toString(),
            "InteractInfoAreaComponent",
            "onViewCreated")
        // The inflate target must be on the registry before AssemInflater.inflate reads it.
        assemRegistry.viewInflateTarget = ViewInflateTarget(
            getContainerView(),
            InflateCallbackWrapper(InflateCallback(this))
        )
        AssemInflater.inflate(this, assemRegistry)

        // Mounting is bracketed by the pre- and post-mount hooks; the mount itself runs only when
        // the container is a ViewGroup, but both hooks always run.
        AssemLifecycleHelper.onPreMount(this)
        if (getContainerView() is ViewGroup) {
            AssemMounter.mount(this, assemRegistry, getContainerView() as ViewGroup)
        }
        AssemLifecycleHelper.onPostMount(this)
        PerfSession.finish(viewCreatedSession, hierarchyData.hashCode().toString(), null, null)
        TraceUtils.endSection("InteractInfoAreaComponent.onViewCreated", OnViewCreatedEndCallback(this))
        if (TraceSwitch.isEnabled()) {
            AnchorEventReporter.report(this, ComponentEvent2.M_VIEWCREATED, start)
        }
    }

    override fun onBind(params: VideoItemParams) {
        val start = AnchorEventReporter.now()
        // PUTIFABSENT keeps the first start time recorded for this aweme id, so a repeated bind of
        // the same item does not move it; the end record passes no write mode.
        FeedPerfManager.record(
            params.aweme.aid,
            AnchorStage.P_INTERACT_INFO_CREATE.start,
            null,
            AnchorWriteMode.PUTIFABSENT,
            null,
            null
        )
        if (FeedDebugSwitch.isEnabled()) {
            // Debug mode: drop filtered components from the registry and remount the rest
            val pendingAssems = assemRegistry.pendingAssems as LinkedHashMap<Any?, Any?>
            val filter = DebugComponentFilter(this)
            var removed = false
            for (entry in pendingAssems.entries.toList()) {
                if (filter.invoke(entry.key) as Boolean) {
                    val removedAssem = pendingAssems.remove(entry.key)
                    if (removedAssem != null) {
                        ServiceManager.get()
                            .getService(IFeedDebugService::class.java, false, false)
                            ?.onComponentRemoved()
                        (AssemMounter.removedAssems as ArrayList<Any?>).add(removedAssem)
                        removed = true
                    }
                }
            }
            // Remounts once, after all removals, and only if at least one assem was removed.
            if (removed && getContainerView() is ViewGroup) {
                AssemMounter.mount(this@InteractInfoAreaComponent, assemRegistry, getContainerView() as ViewGroup)
            }
        }
        TraceUtils.beginSection("InteractInfoAreaComponent.onBind", OnBindBeginCallback(params, this))
        // Gives the helper a fresh scope, photo state, params and ability on every bind; if the
        // ability is still null here, setBottomMargin tries to resolve it again later.
        photoSlidesHelper?.let { handler ->
            val scope = AbilityLocator.scopeOf(this)
            handler.photoState = PhotoModeRules.resolve(params)
            handler.abilityScope = scope
            handler.params = params
            val ability = AbilityLocator.find(scope, IPhotoSlidesAbility::class.java, null)
            handler.photoSlidesAbility = ability
            ability?.getIndicatorController()?.attach(handler.layout, params.aweme.aid)
        }
        // A compact hit applies the compact style and the top padding; a low-screen hit applies
        // its style; either hit applies spacing unless SpacingOptimizeAB is on, where
        // updateLayoutState handles spacing instead. With neither hit, spacing is applied only
        // under LowScreenOptimizeAB. For example, compact hit, no low-screen hit and spacing
        // optimization off gives compact style, top padding and spacing.
        val needCloseState = InfoAreaCompactAB.isHit(
            hierarchyData.pageHolder()?.page(), params.aweme, params.mEventType
        )
        val isTestGroup = LowScreenStyleAB.isHit(
            hierarchyData.pageHolder()?.page(), params.aweme, params.mEventType
        )
        if (needCloseState || isTestGroup) {
            if (needCloseState) {
                layoutHandler?.applyCompactStyle(true)
                val view = getContainerView()
                // Only the top padding changes; start, end and bottom padding keep their current
                // values.
                view.setPaddingRelative(view.paddingStart, InfoAreaSpacing.TOP_PADDING, view.paddingEnd, view.paddingBottom)
            }
            if (isTestGroup) {
                layoutHandler?.applyLowScreenStyle(true)
            }
            if (!SpacingOptimizeAB.isEnabled()) {
                layoutHandler?.applySpacing(true)
            }
        } else {
            if (LowScreenOptimizeAB.isEnabled()) {
                if (!SpacingOptimizeAB.isEnabled()) {
                    layoutHandler?.applySpacing(true)
                }
            }
        }
        when {
            // The miss case disables the delegate explicitly, so a reused holder does not keep the
            // state set by an earlier bind.
            TouchDelegateAB.isHit(
                hierarchyData.pageHolder()?.page(),
                params.aweme,
                params.mEventType
            ) -> updateTouchDelegate(true)
            else -> updateTouchDelegate(false)
        }
        TraceUtils.endSection("InteractInfoAreaComponent.onBind", OnBindEndCallback(params, this))
        FeedPerfManager.record(
            params.aweme.aid,
            AnchorStage.P_INTERACT_INFO_CREATE.end,
            null,
            null,
            null,
            null
        )
        if (TraceSwitch.isEnabled()) {
            AnchorEventReporter.report(this, ComponentEvent2.M_ONBIND, start)
        }
    }

    /**
     * Works out the two experiment hits again from the currently bound params to undo what onBind
     * applied. With neither hit, only the LowScreenOptimizeAB spacing is restored. Otherwise
     * spacing and the styles are turned off, the top padding is reset, and spacing is restored
     * child by child.
     */
    override fun unBind() {
        val start = AnchorEventReporter.now()
        val mEventType = (apiComponent?.params as VideoItemParams).mEventType
        val needCloseState = InfoAreaCompactAB.isHit(
            hierarchyData.pageHolder()?.page(), (apiComponent?.params as VideoItemParams).aweme, mEventType
        )
        val mEventType1 = (apiComponent?.params as VideoItemParams).mEventType
        val isTestGroup = LowScreenStyleAB.isHit(
            hierarchyData.pageHolder()?.page(), (apiComponent?.params as VideoItemParams).aweme, mEventType1
        )
        if (!needCloseState && !isTestGroup) {
            if (LowScreenOptimizeAB.isEnabled()) {
                layoutHandler?.restoreSpacing()
            }
        } else {
            layoutHandler?.applySpacing(false)
            if (needCloseState) {
                layoutHandler?.applyCompactStyle(false)
            }
            if (isTestGroup) {
                layoutHandler?.applyLowScreenStyle(false)
            }
            val view = getContainerView()
            // Sets the top padding to 0 rather than to a value saved before bind.
            view.setPaddingRelative(view.paddingStart, 0, view.paddingEnd, view.paddingBottom)
            val containerView = getContainerView()
            if (containerView is ViewGroup) {
                // For the child with id evw, its direct children are restored but not the child
                // itself; every other child is restored directly, except the nested case below.
                for (i in 0 until containerView.childCount) {
                    val childAt = containerView.getChildAt(i) ?: continue
                    if (childAt.id == R.id.evw) {
                        if (childAt is ViewGroup) {
                            for (j in 0 until childAt.childCount) {
                                childAt.getChildAt(j)?.let { InfoAreaSpacing.restore(it, null) }
                            }
                        }
                    } else {
                        // In the low screen style this child holds nested groups; restore their children instead
                        if (isTestGroup && childAt.id == R.id.ewo) {
                            if (childAt is ViewGroup) {
                                for (j in 0 until childAt.childCount) {
                                    val inner = childAt.getChildAt(j)
                                    if (inner is ViewGroup) {
                                        for (k in 0 until inner.childCount) {
                                            inner.getChildAt(k)?.let { InfoAreaSpacing.restore(it, null) }
                                        }
                                    }
                                }
                            }
                            continue
                        }
                        InfoAreaSpacing.restore(childAt, null)
                    }
                }
            }
        }
        if (TraceSwitch.isEnabled()) {
            AnchorEventReporter.report(this, ComponentEvent2.M_UNBIND, start)
        }
    }

    /**
     * Forwards the scroll state to each AreaListener child assem; nothing happens when the
     * supervisor or children are missing.
     */
    override fun onScrollStateChanged(toState: Int) {
        SupervisorFinder.of(this)?.childAssems?.filterIsInstance<AreaListener>()?.forEach {
            it.onScrollStateChanged(toState)
        }
    }

    override fun onPagePositionChanged(position: Int) {
        SupervisorFinder.of(this)?.childAssems?.filterIsInstance<AreaListener>()?.forEach {
            it.onPagePositionChanged(position)
        }
    }

    /**
     * Forwards the reuse bind to listening children, and the trace report covers the time for all
     * of them.
     */
    override fun onReusedBind(position: Int, aweme: Aweme) {
        val start = AnchorEventReporter.now()
        SupervisorFinder.of(this)?.childAssems?.filterIsInstance<AreaListener>()?.forEach {
            it.onReusedBind(position, aweme)
        }
        if (TraceSwitch.isEnabled()) {
            AnchorEventReporter.report(this, ComponentEvent2.M_ONREUSEDBIND, start)
        }
    }

    /**
     * Selection goes through AssemDispatcher for each listening child, inside a perf session
     * opened and closed in this call.
     */
    override fun onHolderSelected(position: Int, aweme: Aweme) {
        val start = AnchorEventReporter.now()
        val selectedSession = PerfSession.start(
            hierarchyData.hashCode().toString(),
            "InteractInfoAreaComponent",
            "onHolderSelected")
        SupervisorFinder.of(this)?.childAssems?.filterIsInstance<AreaListener>()?.forEach {
            AssemDispatcher.dispatchSelected(it, position, aweme)
        }
        PerfSession.finish(selectedSession, hierarchyData.hashCode().toString(), null, null)
        if (TraceSwitch.isEnabled()) {
            AnchorEventReporter.report(this, ComponentEvent2.M_ONSELECTED, start)
        }
    }

    override fun provideAbility(key: String): Ability2? {
        // Only the one ability key served by this container resolves here
        return when (key.hashCode()) {
            2012153696 -> this
            else -> null
        }
    }

    /**
     * The assem is bound to the registry with the container view before the callback runs, so the
     * callback sees a bound assem.
     */
    override fun bindReusedAssem(assem: ReusedUIAssem<out AssemItem>, afterBindByConvertView: () -> Unit) {
        assemRegistry.bindAssem(assem, getContainerView())
        afterBindByConvertView.invoke()
    }
}
