/*
 * Base class for non-UI logic assems in a feed cell. It resolves the shared BannerContext the same
 * way as the content base: a lazy initializer when the flag is negative, otherwise a cached
 * CellDataHolder lookup with an empty fallback. A ComponentState holds the ready flag, cell tag,
 * two event callbacks, UI template and tag presenter. These are filled through the final
 * UiSlotBinder setters. canBind reads that state to decide whether the cell may bind. onParentSet
 * registers the observers collected by eventInit on the event center on the main thread, or posts
 * a LogicParentSetTask to AppHolder.executor from other threads.
 */
package com.ss.android.ugc.feed.platform.cell

import android.os.Looper
import android.view.View
import com.bytedance.assem.arch.reused.ReusedAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.banner.FcpUiTemplate
import com.ss.android.ugc.feed.platform.panel.base.EventCenter
import app.ui.ActualReceiver
import app.ui.AppHolder
import app.ui.AreaListener
import helpers.AssemBindable
import app.ui.AssemEventCallbackA
import app.ui.AssemEventCallbackB
import app.ui.BannerContext
import app.ui.BaseTagPresenter
import helpers.CellDataHolder
import helpers.ClickStatus
import app.ui.ComponentEvent
import helpers.ComponentState
import helpers.DebugUtils
import app.ui.FeatureFlags52
import helpers.LazyFactory
import app.ui.LazyValue3
import helpers.LogicHierarchyInit
import helpers.LogicLazyInit
import helpers.LogicParentSetTask
import app.ui.Logger5
import app.ui.ObsoleteMarker
import app.ui.UiSlotBinder
import app.ui.ViewHolder2
import app.ui.ViewModelFactory
import helpers.ViewUtils

abstract class BaseCellLogicComponent<R : ActualReceiver> : ReusedAssem<R>(), AssemBindable<VideoItemParams>, AreaListener, IComponentStatus, UiSlotBinder {
    /**
     * Receives both click-status calls below unchanged.
     */
    val componentExtension = BaseCellComponentExtension()
    /**
     * Single per-instance store written by markReady and the set* methods and read by canBind,
     * isReady and getCellTag.
     */
    val componentState = ComponentState()

    /**
     * Must be initialized before lazyHierarchyDataFlagged, which tests it during construction.
     */
    val featureFlag = FeatureFlags52.hierarchyLazyMode
    final override fun getHierarchyData(): BannerContext {
        if (featureFlag < 0) {
            // Safe to assert non-null because the lazy holder exists exactly when featureFlag < 0.
            return lazyHierarchyDataFlagged!!.value as BannerContext
        } else {
            val cached = cachedHierarchyData
            if (cached != null) return cached
            val holder = LazyValue3<CellDataHolder>(
                checkSupervisorPrepared(),
                ViewModelFactory(this, CellDataHolder::class.java, null),
            ).value
            val context = holder?.cellContext
            // A missing holder or cellContext yields a new BannerContext, named "cell_unknown"
            // only in debug builds; that fallback is cached too.
            val result = if (context == null) {
                val fallback = BannerContext()
                if (DebugUtils.isDebug()) {
                    Logger5.error("can not find hierarchyData: cellContext")
                    fallback.cellName = "cell_unknown"
                }
                fallback
            } else {
                context
            }
            cachedHierarchyData = result
            return result
        }
    }

    var cachedHierarchyData: BannerContext? = null
    /**
     * Null whenever featureFlag is zero or positive.
     */
    val lazyHierarchyDataFlagged = if (featureFlag < 0) LazyFactory.create(LogicHierarchyInit(this)) else null
    val lazyHierarchyHolder = LazyFactory.create(LogicLazyInit(this))

    final override fun getCellTag(): String? {
        return componentState.cellTag
    }

    final override fun setComponentClickStatusExperimental(view: View, status: ClickStatus) {
        componentExtension.setComponentClickStatusExperimental(view, status)
    }

    /**
     * Once set, canBind stops returning true unconditionally and depends on eventCallbackA.
     */
    final override fun markReady() {
        componentState.ready = true
    }

    final override fun getEventCenter(): EventCenter? {
        return getHierarchyData().eventCenter
    }

    open override fun eventInit(event: ComponentEvent) {}

    /**
     * Final, so logic subclasses cannot hook onStart.
     */
    final override fun onStart() {}
    /**
     * creationInfo is ignored; params goes straight to onBind.
     */
    final override fun bind(params: ViewHolder2, creationInfo: List<Any>) = onBind(params)
    open override fun onStop() {}
    open override fun onRecycle() {}
    open override fun onPageSelected(position: Int) {}
    open override fun onPageUnselected(position: Int) {}
    open override fun onPreBind(params: VideoItemParams) {}
    open override fun unBind() {}
    open override fun onAttached() {}

    open override fun onParentSet() {
        super.onParentSet()
        // Observer registration needs the main thread; other threads defer it to
        // LogicParentSetTask on AppHolder.executor.
        if (ViewUtils.currentThread() == Looper.getMainLooper().thread) {
            val event = ComponentEvent()
            eventInit(event)
            if (event.observers.isNotEmpty()) {
                // Every observer is registered with true as the third argument; a null eventCenter
                // skips it silently.
                event.observers.forEach { entry ->
                    getHierarchyData().eventCenter?.observe(
                        entry.key,
                        entry.value,
                        true,
                    )
                }
            }
        } else ViewUtils.runOn(AppHolder.executor, LogicParentSetTask(this))
    }

    final override fun setComponentClickStatus(view: View, status: ClickStatus) {
        componentExtension.setComponentClickStatus(view, status)
    }

    open override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false
    open override fun onAwemeChanged(position: Int, aweme: Aweme) {}
    open override fun onAwemeUpdated(position: Int, aweme: Aweme) {}
    open override fun onPositionChanged(position: Int) {}

    final override fun clearState() {
    }

    final override fun isReady(): Boolean {
        return componentState.ready
    }

    final override fun setCellTag(tag: String?) {
        componentState.cellTag = tag
    }

    /**
     * Before markReady, binding is always allowed. After it, eventCallbackA decides: for example,
     * ready with a callback returning true gives true, while ready with no callback gives false.
     */
    override fun canBind(params: VideoItemParams): Boolean {
        val state = componentState
        if (state.ready) {
            val callback = state.eventCallbackA
            if (callback != null) {
                // The callback receives the current cell tag and null, and its result is cast to
                // Boolean; a non-Boolean result would throw.
                return callback.invoke(state.cellTag, null) as Boolean
            }
            // Being ready without a callback blocks binding.
            return false
        }
        return true
    }

    final override fun setEventCallbackA(callback: AssemEventCallbackA?) {
        componentState.eventCallbackA = callback
    }

    final override fun setUiTemplate(uiTemplate: FcpUiTemplate?) {
        componentState.uiTemplate = uiTemplate
    }

    /**
     * Final and empty, so subclasses cannot attach destroy-view work here.
     */
    @ObsoleteMarker
    final override fun onDestroyView() {
    }

    final override fun setEventCallbackB(callback: AssemEventCallbackB?) {
        componentState.eventCallbackB = callback
    }

    final override fun setTagPresenter(presenter: BaseTagPresenter<*>?) {
        componentState.tagPresenter = presenter
    }
}
