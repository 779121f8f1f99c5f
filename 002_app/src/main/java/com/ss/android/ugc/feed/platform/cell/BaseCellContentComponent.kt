/*
 * Base class for content (UI) assems inside a feed cell. Its main job is resolving the cell's
 * shared BannerContext. When the flag is negative, that context comes from a lazy initializer.
 * Otherwise it looks up the CellDataHolder view model and caches its cellContext, falling back to
 * a new empty BannerContext. The event center used everywhere here is read from that context.
 * onParentSet asks the subclass for observers through eventInit and registers them on the event
 * center on the main thread, or posts a ContentParentSetTask to AppHolder.executor otherwise.
 * Click-status calls are delegated to a BaseCellComponentExtension; most lifecycle hooks are empty
 * defaults for subclasses.
 */
package com.ss.android.ugc.feed.platform.cell

import android.os.Looper
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.panel.base.EventCenter
import app.ui.ActualReceiver
import app.ui.AppHolder
import app.ui.AreaListener
import helpers.AssemBindable
import app.ui.BannerContext
import helpers.CellDataHolder
import helpers.CellHierarchyInit
import helpers.CellLazyInit
import helpers.ClickStatus
import app.ui.ComponentEvent
import helpers.ContentParentSetTask
import helpers.DebugUtils
import app.ui.FeatureFlags52
import helpers.LazyFactory
import app.ui.LazyValue3
import app.ui.Logger5
import app.ui.ObsoleteMarker
import app.ui.ViewHolder2
import app.ui.ViewModelFactory
import helpers.ViewUtils

abstract class BaseCellContentComponent<R : ActualReceiver> : ReusedUIContentAssem<R>(), IComponentStatus, AssemBindable<VideoItemParams>, AreaListener {

    /**
     * Read once per instance; a negative value selects the lazy path in getHierarchyData and is
     * the same condition under which lazyHierarchyDataFlagged is created.
     */
    val featureFlag = FeatureFlags52.hierarchyLazyMode
    final override fun getHierarchyData(): BannerContext {
        if (featureFlag < 0) {
            // The non-null assertion holds because lazyHierarchyDataFlagged is built under the
            // same featureFlag < 0 test.
            return lazyHierarchyDataFlagged!!.value as BannerContext
        } else {
            // The first result is stored in cachedHierarchyData, so the view-model lookup runs
            // only until that field holds a value.
            val cached = cachedHierarchyData
            if (cached != null) return cached
            val holder = LazyValue3<CellDataHolder>(
                checkSupervisorPrepared(),
                ViewModelFactory(this, CellDataHolder::class.java, null),
            ).value
            val context = holder?.cellContext
            // With no holder or no cellContext, a fresh BannerContext is returned; only debug
            // builds log it and name it "cell_unknown". The fallback is cached as well, so later
            // calls do not retry the lookup.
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
    val componentExtension = BaseCellComponentExtension()
    val lazyHierarchyDataFlagged = if (featureFlag < 0) LazyFactory.create(CellHierarchyInit(this)) else null
    val lazyHierarchyHolder = LazyFactory.create(CellLazyInit(this))

    /**
     * Calling this resolves, and possibly caches, the hierarchy data as a side effect.
     */
    final override fun getEventCenter(): EventCenter = getHierarchyData().eventCenter

    final override fun setComponentClickStatusExperimental(view: View, status: ClickStatus) {
        componentExtension.setComponentClickStatusExperimental(view, status)
    }

    open override fun eventInit(event: ComponentEvent) {}

    open override fun onStart() {}
    /**
     * creationInfo is dropped; only params reaches onBind.
     */
    final override fun bind(params: ViewHolder2, creationInfo: List<Any>) = onBind(params)
    open override fun onStop() {}
    open override fun onRecycle() {}
    @ObsoleteMarker
    open override fun onDestroyView() {}
    open override fun onPageSelected(position: Int) {}
    open override fun onPageUnselected(position: Int) {}
    open override fun canBind(params: VideoItemParams): Boolean = true
    open override fun onPreBind(params: VideoItemParams) {}
    open override fun unBind() {}
    open override fun onAttached() {}

    open override fun onParentSet() {
        super.onParentSet()
        // Observers are registered only on the main thread; other threads hand this component to
        // ContentParentSetTask on AppHolder.executor instead.
        if (ViewUtils.currentThread() == Looper.getMainLooper().thread) {
            val event = ComponentEvent()
            eventInit(event)
            if (event.observers.isNotEmpty()) {
                // Each entry's key and value are passed with true; when the context has no
                // eventCenter, the safe call skips registration without error.
                event.observers.forEach { entry ->
                    getHierarchyData().eventCenter?.observe(
                        entry.key,
                        entry.value,
                        true,
                    )
                }
            }
        } else ViewUtils.runOn(AppHolder.executor, ContentParentSetTask(this))
    }

    final override fun setComponentClickStatus(view: View, status: ClickStatus) {
        componentExtension.setComponentClickStatus(view, status)
    }

    open override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false
    open override fun onAwemeChanged(position: Int, aweme: Aweme) {}
    open override fun onAwemeUpdated(position: Int, aweme: Aweme) {}
    open override fun onPositionChanged(position: Int) {}
}
