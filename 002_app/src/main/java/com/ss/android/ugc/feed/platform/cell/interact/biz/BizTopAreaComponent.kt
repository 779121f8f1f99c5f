/*
 * Hosts the top area of a feed cell, including the optional ad assem. When the view is created it
 * sets up child assems, and on bind it may add an ad assem, depending on the item and a post-roll
 * flag. Scroll, state, reused-bind, pause, select and detach callbacks are passed to each child of
 * its supervisor that implements AreaListener, with timing reported when CostReportSwitch is on.
 * It exposes its root view for geometry, layout params, elevation and listener registration. It
 * also offers itself as an ability to a locator once it has a parent.
 */
package com.ss.android.ugc.feed.platform.cell.interact.biz

import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.ui.ActiveAware
import app.ui.ActualReceiver
import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AdAwemeUtils
import app.ui.AdFlagConfig
import app.ui.AdFlagInitializer
import app.ui.AdRollSwitch
import app.ui.AnchorEventReporter
import app.ui.AreaIds
import app.ui.AreaListener
import app.ui.AreaView
import app.ui.AssemDispatcher
import app.ui.AssemExt
import app.ui.AssemUtils
import app.ui.ComponentEvent2
import app.ui.ComponentState
import app.ui.CostReportSwitch
import app.ui.EventTypeChecker2
import app.ui.LazyFactory
import app.ui.ListenerRegistry
import app.ui.OnBindEndTask
import app.ui.OnBindStartTask
import app.ui.OptFeatureFlags
import app.ui.PerfSession
import app.ui.RegionEmitLambda
import app.ui.TraceSession3
import app.ui.TraceUtils
import app.ui.ViewCreatedBlock
import app.ui.ViewCreatedEndTask
import app.ui.ViewCreatedTask
import app.ui.ViewRect
import app.ui.ViewUtils
import app.ui.ViewVisibility2
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.addSafeGlobalLayoutListener
import com.ss.android.ugc.aweme.ad.feed.midad.IPostRollAdService
import com.ss.android.ugc.aweme.ad.feed.product.IAdAssemService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractBizTopAreaAttachAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.AreaContainerProtocol

class BizTopAreaComponent : BaseCellContentComponent(), InteractBizTopAreaAttachAbility,
    AreaContainerProtocol, AreaView, ActiveAware, AbilityProvider {
    /**
     * Read once at construction; its sign decides in onBind0 whether the post-roll flag comes from
     * adFlagLazy or from IPostRollAdService.
     */
    private val adFlagMode: Int = AdFlagConfig.mode
    private val componentState = ComponentState()
    // A negative mode resolves the post-roll flag lazily instead of asking the service.
    private val adFlagLazy = if (adFlagMode < 0) LazyFactory.create(AdFlagInitializer()) else null
    /**
     * Null until the service is first asked; after that, later binds reuse the stored answer
     * instead of querying again.
     */
    private var postRollAdEnabled: Boolean? = null

    /**
     * The function runs at once on the calling thread, whatever the state of the assem.
     */
    override fun runOnAssemReady(
        assem: ReusedUIAssem<out ActualReceiver>,
        function: () -> Unit
    ) {
        function()
    }

    override fun onViewCreated(mView: View) {
        // Timing starts before the trace section, so the reported cost includes the tracing
        // itself.
        val startTime = AnchorEventReporter.startTiming()
        TraceUtils.beginSection("BizTopAreaComponent.onViewCreated", ViewCreatedTask(this))
        bizOnViewCreated()
        TraceUtils.endSection("BizTopAreaComponent.onViewCreated", ViewCreatedEndTask(this))
        if (CostReportSwitch.isEnabled()) {
            AnchorEventReporter.reportCost(this, ComponentEvent2.M_VIEWCREATED, startTime)
        }
    }

    private fun bizOnViewCreated() {
        // The session key is the hash of the hierarchy data as a string, and the same key must be
        // passed to PerfSession.end below.
        val session = PerfSession.begin(
            getHierarchyData().hashCode().toString(),
            "BizTopAreaComponent",
            "onViewCreated"
        )
        AssemUtils.setupAssems(
            this as AreaContainerProtocol, null,
            ViewCreatedBlock(this)
        )
        PerfSession.end(session, getHierarchyData().hashCode().toString(), null, null)
    }

    override fun onBind(data: VideoItemParams) {
        val startTime = AnchorEventReporter.startTiming()
        TraceUtils.beginSection("BizTopAreaComponent.onBind", OnBindStartTask(data, this))
        onBind0(data)
        TraceUtils.endSection("BizTopAreaComponent.onBind", OnBindEndTask(data, this))
        // Resets translationZ to 0 on every bind, undoing the toPx(10) elevation that
        // raiseElevation may have set for an earlier item.
        view.translationZ = ViewVisibility2.toPx(0).toFloat()
        if (CostReportSwitch.isEnabled()) {
            AnchorEventReporter.reportCost(this, ComponentEvent2.M_ONBIND, startTime)
        }
    }

    private fun onBind0(data: VideoItemParams) {
        // With the switch off, shouldCheckAd is false and neither flag source is touched. Example:
        // switch on, mode 2, cache null, so the service is queried and its answer is stored.
        val shouldCheckAd = if (AdRollSwitch.isEnabled()) {
            if (adFlagMode < 0) {
                // adFlagLazy is non-null here because it is created exactly when adFlagMode is
                // negative.
                adFlagLazy!!.value as Boolean
            } else {
                postRollAdEnabled ?: ServiceManager.get()
                    .getService(IPostRollAdService::class.java).isEnabled()
                    .also {
                        postRollAdEnabled = it
                    }
            }
        } else {
            false
        }

        if (EventTypeChecker2.isSupported(data.mEventType)) {
            // A real ad always qualifies, but promoted content qualifies only when shouldCheckAd
            // is false. Example: promoted item with shouldCheckAd true gives checkAd false, so no
            // assem is added.
            val checkAd =
                AdAwemeUtils.isAd(data.aweme) || (!shouldCheckAd && AdAwemeUtils.isPromotedContent(data.aweme))
            if (checkAd) {
                // If the service or the assem it provides is null, nothing is added.
                ServiceManager.get().getService(IAdAssemService::class.java)?.provideAssem()?.let {
                    AssemUtils.addAssem(
                        this as AreaContainerProtocol, it,
                        true, null
                    )
                }
            }
        }
    }

    override fun onAreaScrolled(dy: Int) {
        // With no supervisor or no children, the call does nothing; only children implementing
        // AreaListener receive the scroll delta.
        AssemExt.getSupervisor(this)?.children?.filterIsInstance<AreaListener>()?.forEach {
            it.onAreaScrolled(dy)
        }
    }

    override fun onAreaStateChanged(newState: Int) {
        AssemExt.getSupervisor(this)?.children?.filterIsInstance<AreaListener>()?.forEach {
            it.onAreaStateChanged(newState)
        }
    }

    /**
     * Forwards the reused bind to every AreaListener child, then reports the cost under
     * M_ONREUSEDBIND when enabled.
     */
    override fun dispatchReusedBind(position: Int, aweme: Aweme?) {
        val startTime = AnchorEventReporter.startTiming()
        AssemExt.getSupervisor(this)?.children?.filterIsInstance<AreaListener>()?.forEach {
            it.dispatchReusedBind(position, aweme)
        }
        if (CostReportSwitch.isEnabled()) {
            AnchorEventReporter.reportCost(this, ComponentEvent2.M_ONREUSEDBIND, startTime)
        }
    }

    override fun dispatchPause() {
        AssemExt.getSupervisor(this)?.children?.filterIsInstance<AreaListener>()?.forEach {
            it.dispatchPause()
        }
    }

    override fun onItemSelected(position: Int, aweme: Aweme?) {
        val startTime = AnchorEventReporter.startTiming()
        // Selection is wrapped in a perf session named onHolderSelected, and each AreaListener
        // child is notified through AssemDispatcher rather than called directly.
        val session = PerfSession.begin(
            getHierarchyData().hashCode().toString(),
            "BizTopAreaComponent",
            "onHolderSelected"
        )
        AssemExt.getSupervisor(this)?.children?.filterIsInstance<AreaListener>()?.forEach {
            AssemDispatcher.notifySelected(it, position, aweme)
        }
        PerfSession.end(session, getHierarchyData().hashCode().toString(), null, null)
        if (CostReportSwitch.isEnabled()) {
            AnchorEventReporter.reportCost(this, ComponentEvent2.M_ONSELECTED, startTime)
        }
    }

    /**
     * Always returns true; the timing is still recorded so the call shows up in cost reports.
     */
    override fun isActive(data: VideoItemParams): Boolean {
        val startTime = AnchorEventReporter.startTiming()
        val active = true
        if (CostReportSwitch.isEnabled()) {
            AnchorEventReporter.reportCost(this, ComponentEvent2.M_ISACTIVE, startTime)
        }
        return active
    }

    /**
     * Detaching is reported to each AreaListener child as an unselect, with its cost logged under
     * M_ONUNSELECTED.
     */
    override fun dispatchDetach() {
        val startTime = AnchorEventReporter.startTiming()
        AssemExt.getSupervisor(this)?.children?.filterIsInstance<AreaListener>()?.forEach {
            AssemDispatcher.notifyUnselected(it)
        }
        if (CostReportSwitch.isEnabled()) {
            AnchorEventReporter.reportCost(this, ComponentEvent2.M_ONUNSELECTED, startTime)
        }
    }

    override fun getBottom2(): Int {
        return view.bottom
    }

    override fun getWindowLocation(): ViewRect {
        // getLocationInWindow fills this array with x then y, and the view's width and height are
        // added alongside.
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return ViewRect(view.width, view.height, location)
    }

    override fun getAreaView(): View = view

    override fun onRelease() {

    }

    private var viewTreeObserver: ViewTreeObserver? = null

    /**
     * Reuses the cached observer while it is alive. Once Android marks it dead, calling it would
     * throw, so the view's current observer is fetched and cached instead.
     */
    fun getViewTreeObserver2(): ViewTreeObserver {
        val observer = viewTreeObserver
        if (observer != null) {
            if (observer.isAlive) {
                return observer
            }
        }
        return view.viewTreeObserver.also { viewTreeObserver = it }
    }

    override fun addGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
        // When the plugin service is absent, fragment stays null and the plain, non-fragment path
        // is taken.
        val safService: IDetailFeedSafService? =
            pluggableSpi(IDetailFeedSafService::class.java)
        val fragment = safService?.findFragment(AssemExt.getHost(this))
        if (OptFeatureFlags.isEnabled()) {
            addGlobalLayoutListener2(
                listener,
                fragment
            )
        } else {
            if (fragment != null) {
                addSafeGlobalLayoutListener(listener, view.viewTreeObserver, fragment)
            } else {
                ViewUtils.addGlobalLayoutListener(view.viewTreeObserver, listener)
            }
        }
    }

    /**
     * With a fragment, the listener goes through addSafeGlobalLayoutListener. Without one, it is
     * added directly and also recorded in ListenerRegistry, which removeGlobalLayoutListener later
     * unregisters.
     */
    private fun addGlobalLayoutListener2(
        listener: ViewTreeObserver.OnGlobalLayoutListener,
        fragment: Fragment?
    ) {
        if (fragment != null) {
            val observer = getViewTreeObserver2()
            if (observer != null) {
                addSafeGlobalLayoutListener(listener, observer, fragment)
            }
        } else {
            val observer = getViewTreeObserver2()
            if (observer != null) {
                observer.addOnGlobalLayoutListener(listener)
                ListenerRegistry.register(
                    observer,
                    listener, ViewTreeObserver.OnGlobalLayoutListener::class.java
                )
            }
        }
    }

    /**
     * The removal path is chosen by the same flag as adding, so the flag must stay the same
     * between the add and remove calls for the registry entry to be cleared.
     */
    override fun removeGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
        if (OptFeatureFlags.isEnabled()) {
            getViewTreeObserver2()?.let { observer ->
                observer.removeOnGlobalLayoutListener(listener)
                ListenerRegistry.unregister(
                    observer,
                    listener, ViewTreeObserver.OnGlobalLayoutListener::class.java
                )
            }
        } else {
            ViewUtils.removeGlobalLayoutListener(view.viewTreeObserver, listener)
        }
    }

    override fun addLayoutChangeListener(listener: View.OnLayoutChangeListener) {
        view.addOnLayoutChangeListener(listener)
    }

    override fun removeLayoutChangeListener(listener: View.OnLayoutChangeListener) {
        view.removeOnLayoutChangeListener(listener)
    }

    override fun updateLayoutParams(block: RegionEmitLambda) {
        // The block receives null when the params are not RelativeLayout.LayoutParams, and a
        // layout is requested either way.
        block.invoke(view.layoutParams as? RelativeLayout.LayoutParams)
        view.requestLayout()
    }

    override fun raiseElevation() {
        // Lifts the area above its siblings until the next onBind sets translationZ back to 0.
        view.translationZ = ViewVisibility2.toPx(10).toFloat()
    }

    override fun getTrackKey(): String {
        // contentHolder may be null, in which case null params are passed to buildTrackKey.
        return AnchorEventReporter.buildTrackKey(contentHolder?.params, getHierarchyData())
    }

    private var traceSession: TraceSession3? = null

    /**
     * Starts a session stored in traceSession; onAfterAttach ends it, so the two calls must come
     * in pairs. Without this call first, the end receives null.
     */
    override fun onBeforeAttach() {
        traceSession = PerfSession.begin(
            getHierarchyData().hashCode().toString(),
            "BizTopAreaComponent",
            "iterateBind"
        )
    }

    override fun onAfterAttach() {
        PerfSession.end(traceSession, getHierarchyData().hashCode().toString(), null, null)
    }

    override fun onCreate2() {

    }

    override fun onStop12() {

    }

    override fun onParentSet() {
        val startTime = AnchorEventReporter.startTiming()
        // The superclass runs first, and only then is this component made available through
        // AbilityLocator.
        super.onParentSet()
        AbilityLocator.provide(this)
        if (CostReportSwitch.isEnabled()) {
            AnchorEventReporter.reportCost(this, ComponentEvent2.M_ONPARENTSET, startTime)
        }
    }

    override fun unBind() {
        val startTime = AnchorEventReporter.startTiming()
        if (CostReportSwitch.isEnabled()) {
            AnchorEventReporter.reportCost(this, ComponentEvent2.M_UNBIND, startTime)
        }
    }

    override fun provideAbility(key: String): Ability2? {
        // The ability key is matched by its hash code only.
        if (key.hashCode() != 443726284) {
            return null
        }
        return this
    }

    override fun applyRelativeRule(params: RelativeLayout.LayoutParams) {
        // Aligns the bottom of the target params with this view, which needs the view to have an
        // id set.
        params.addRule(RelativeLayout.ALIGN_BOTTOM, view.id)
    }

    override fun getAreaIds(): IntArray {
        return AreaIds.IDS
    }

    override fun getAreaName(): String {
        return "top_container"
    }

    override fun getContainerId(): String {
        // The container id and the area name are the same string.
        return "top_container"
    }

    override fun isSticky(): Boolean {
        return false
    }

    override fun isActive(data: Any?): Boolean {
        // Any argument that is not a VideoItemParams, including null, causes a ClassCastException
        // here.
        return isActive(data as VideoItemParams)
    }
}
