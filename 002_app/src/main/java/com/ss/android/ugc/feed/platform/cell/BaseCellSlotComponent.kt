/*
 * Base class for UI slot assems inside a feed cell. It shares the BannerContext resolution and
 * main-thread observer registration of the other cell bases, but getHierarchyData is left open.
 * visibilityState decides whether onPrepare and bindContent are deferred through
 * runWhenViewCreated. canBind either defers to a reused parent's bindEnabled or gates on readiness
 * and two callbacks. onViewCreated makes the slot view visible, tags it with the component's class
 * name, and for two banner categories queues a TagBottomBannerAction and clears the view
 * background.
 */
package com.ss.android.ugc.feed.platform.cell

import android.os.Looper
import android.view.View
import com.bytedance.assem.arch.reused.ReusedAssem
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.assem.desc.FeedModeBaseProtocol
import com.ss.android.ugc.aweme.feed.assem.story.FeedStoryTagAssem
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
import app.ui.AssemblerUtils
import app.ui.BannerContext
import app.ui.BaseTagPresenter
import app.ui.BackgroundDrawables
import app.ui.BaseCellShowRunnable
import helpers.CellDataHolder
import app.ui.CellTriggerable
import helpers.CellViewDispatcher
import helpers.ClickStatus
import app.ui.ComponentEvent
import helpers.ComponentState
import helpers.ContainerViewConfig
import helpers.ContainerViewShowTask
import helpers.DebugUtils
import app.ui.FcpBackgroundColorHolder
import app.ui.FeatureFlags52
import helpers.FeatureGate
import helpers.LazyFactory
import app.ui.LazyValue3
import app.ui.LifecycleBinder
import app.ui.Logger5
import app.ui.MainHandler
import app.ui.MainThreadExecutor
import app.ui.ObsoleteMarker
import helpers.OnPrepareCallback
import helpers.BindContentCallback
import helpers.SlotEnabledState
import helpers.SlotHierarchyInit
import helpers.SlotLazyInit
import helpers.SlotParentSetTask
import app.ui.TagBottomBannerAction
import app.ui.TakoEntranceChecker
import app.ui.TriggerState
import app.ui.UiSlotBinder
import app.ui.ViewModelFactory
import app.ui.ViewTagKeys
import helpers.ViewTagSetTask
import helpers.ViewUtils
import app.ui.VisibilityAware

abstract class BaseCellSlotComponent<R : ActualReceiver> :
    ReusedUISlotAssem<R>(),
    IComponentStatus, AssemBindable<VideoItemParams>, AreaListener, FeedModeBaseProtocol, CellTriggerable, UiSlotBinder, VisibilityAware {

    val featureFlag = FeatureFlags52.hierarchyLazyMode
    /**
     * Not final here, so slot subclasses may replace the lookup; the default uses the lazy holder
     * when the flag is negative, otherwise a cached CellDataHolder lookup.
     */
    override fun getHierarchyData(): BannerContext {
        if (featureFlag < 0) {
            return lazyHierarchyDataFlagged!!.value as BannerContext
        } else {
            val cached = cachedHierarchyData
            if (cached != null) return cached
            val holder = LazyValue3<CellDataHolder>(
                checkSupervisorPrepared(),
                ViewModelFactory(this, CellDataHolder::class.java, null),
            ).value
            val context = holder?.cellContext
            // If no cellContext is found, an empty BannerContext is used and cached; only debug
            // builds log it and name it "cell_unknown".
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
    /**
     * Written only by setVisible; a true value makes onPrepare and bindContent defer their work.
     */
    val visibilityState = TriggerState()
    final override fun getCellTag(): String? {
        return componentState.cellTag
    }

    /**
     * Returns the AssemblerUtils.isReusedAssem check on the parent, the same check canBind uses to
     * hand the decision to the parent.
     */
    open fun isParentHidden(): Boolean {
        return AssemblerUtils.isReusedAssem(parent, false)
    }

    /**
     * When not visible this does nothing and does not call the base onPrepare.
     */
    override fun onPrepare() {
        if (visibilityState.visible) {
            runWhenViewCreated(OnPrepareCallback(this))
        }
    }

    /**
     * featureFlag is declared above, so it is already set when this initializer tests it.
     */
    val lazyHierarchyDataFlagged = if (featureFlag < 0) LazyFactory.create(SlotHierarchyInit(this)) else null
    /**
     * Three cases: if visible, binding waits for view creation via BindContentCallback. If not
     * visible and the parent check is false, the base bindContent runs at once. If not visible and
     * the parent check is true, nothing is bound.
     */
    override fun bindContent() {
        if (visibilityState.visible) {
            runWhenViewCreated(BindContentCallback(this))
        } else if (!isParentHidden()) {
            super.bindContent()
        }
    }

    val componentState = ComponentState()

    /**
     * Lets outside code run the base bindContent while bypassing the visibility and parent checks
     * above.
     */
    fun callSuperBindContent() {
        super.bindContent()
    }

    /**
     * Written by setSlotEnabled; nothing in this class reads it.
     */
    val slotEnabledState = SlotEnabledState()
    val lazyHierarchyHolder = LazyFactory.create(SlotLazyInit(this))
    final override fun markReady() {
        componentState.ready = true
    }

    final override fun getEventCenter(): EventCenter? {
        return getHierarchyData().eventCenter
    }

    open override fun eventInit(event: ComponentEvent) {}

    open override fun onStop() {}
    open override fun bind(params: VideoItemParams, creationInfo: List<Any>) = onBind(params)
    open override fun onStart() {}
    open override fun onRecycle() {}
    @ObsoleteMarker
    open override fun onDestroyView() {}
    open override fun onPageSelected(position: Int) {}
    open override fun onPageUnselected(position: Int) {}
    open override fun onPreBind(params: VideoItemParams) {}
    open override fun unBind() {}
    open override fun onAttached() {}

    open override fun onParentSet() {
        super.onParentSet()
        // Observers collected by eventInit are registered only on the main thread; other threads
        // post SlotParentSetTask to AppHolder.executor.
        if (ViewUtils.currentThread() == Looper.getMainLooper().thread) {
            val event = ComponentEvent()
            eventInit(event)
            if (event.observers.isNotEmpty()) {
                event.observers.forEach { entry ->
                    getHierarchyData().eventCenter?.observe(
                        entry.key,
                        entry.value,
                        true,
                    )
                }
            }
        } else ViewUtils.runOn(AppHolder.executor, SlotParentSetTask(this))
    }

    final override fun setComponentClickStatusExperimental(view: View, status: ClickStatus) {
        componentExtension.setComponentClickStatusExperimental(view, status)
    }

    final override fun isReady(): Boolean = componentState.ready
    final override fun setCellTag(tag: String?) {
        componentState.cellTag = tag
    }

    open override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false
    open override fun onAwemeChanged(position: Int, aweme: Aweme) {}
    open override fun onAwemeUpdated(position: Int, aweme: Aweme) {}

    open override fun onPositionChanged(position: Int) {}
    final override fun setComponentClickStatus(view: View, status: ClickStatus) {
        componentExtension.setComponentClickStatus(view, status)
    }

    final override fun clearState() {
    }

    /**
     * With a reused parent, the parent's bindEnabled decides. Otherwise, when not ready, binding
     * is allowed. When ready, eventCallbackA must exist and return true. If FeatureGate is
     * enabled, a present eventCallbackB must also return true. For example, ready, A true, gate on
     * and B false gives false.
     */
    override fun canBind(params: VideoItemParams): Boolean {
        if (!AssemblerUtils.isReusedAssem(parent, false)) {
            if (componentState.ready) {
                val callback = componentState.eventCallbackA
                if (callback == null || !(callback.invoke(componentState.cellTag, null) as Boolean)) {
                    return false
                }
                if (FeatureGate.isEnabled()) {
                    val extraCallback = componentState.eventCallbackB
                    if (extraCallback != null && !extraCallback.invoke()) {
                        return false
                    }
                }
            }
            return true
        }
        // The cast relies on the isReusedAssem check having been true for this parent.
        return (parent as ReusedAssem<*>).bindEnabled
    }

    final override fun setEventCallbackA(callback: AssemEventCallbackA?) {
        componentState.eventCallbackA = callback
    }

    final override fun setUiTemplate(uiTemplate: FcpUiTemplate?) {
        componentState.uiTemplate = uiTemplate
    }

    /**
     * The scrolled argument is ignored; the presenter, if set, is always dismissed with false.
     */
    fun dismissBanner(scrolled: Boolean) {
        componentState.tagPresenter?.dismiss(false)
    }

    final override fun setSlotEnabled(enabled: Boolean) {
        slotEnabledState.enabled = enabled
    }

    final override fun setVisible(visible: Boolean) {
        visibilityState.visible = visible
    }

    /**
     * Off the main thread, the show path depends on enableContainerViewShow: only an explicit true
     * posts ContainerViewShowTask, while false or null dispatches BaseCellShowRunnable through
     * CellViewDispatcher.
     */
    override fun onViewCreated(view: View) {
        val realView = getView4()
        if (ViewUtils.currentThread() === Looper.getMainLooper().thread) {
            ViewUtils.setVisibility(View.VISIBLE, realView)
        } else if (ContainerViewConfig.get().enableContainerViewShow == true) {
            MainThreadExecutor.post(ContainerViewShowTask(realView))
        } else {
            CellViewDispatcher.dispatch(realView, BaseCellShowRunnable(realView))
        }
        // Tag the view with the cell's class name
        val taggedView = getView4()
        // Uses the runtime class, so the tag is the concrete subclass name, not this base class.
        val simpleName = this::class.java.simpleName
        if (ViewUtils.currentThread() == Looper.getMainLooper().thread) {
            taggedView.setTag(ViewTagKeys.cellNameKey, simpleName)
        } else {
            // From other threads the tag is applied by ViewTagSetTask on AppHolder.executor rather
            // than set directly.
            ViewUtils.runOn(AppHolder.executor, ViewTagSetTask(taggedView, simpleName))
        }

        // A missing or non-String lifecycle value becomes null and skips the banner handling
        // below.
        val confirmedCategory =
            LifecycleBinder.getLifecycleValue(this, "category") as? String
        if (confirmedCategory == "bottom_banner" || confirmedCategory == "genre_tag") {
            // Skipped whenever FcpBackgroundColorHolder reports enabled or this instance counts as
            // a story tag.
            if (!FcpBackgroundColorHolder.isEnabled() && !isStoryTag()) {
                val feedParam = getHierarchyData().panelContext?.feedParam
                val shouldApplyAnim = TakoEntranceChecker.check(feedParam)
                // The action is queued with a zero delay and gets the category, the entrance-check
                // result and this component. The background of the passed view is cleared in this
                // same call.
                MainHandler.postDelayed(0L, TagBottomBannerAction(confirmedCategory, shouldApplyAnim, this))
                BackgroundDrawables.clearBackground(view)
            }
        }
    }

    /**
     * True for FeedStoryTagAssem instances; open, so subclasses can opt in or out of the banner
     * handling in onViewCreated.
     */
    open fun isStoryTag(): Boolean {
        return this is FeedStoryTagAssem
    }

    final override fun setEventCallbackB(callback: AssemEventCallbackB?) {
        componentState.eventCallbackB = callback
    }

    final override fun setTagPresenter(presenter: BaseTagPresenter<*>?) {
        componentState.tagPresenter = presenter
    }
}
