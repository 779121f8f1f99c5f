/*
 * Root of the sidebar component tree. On view creation it rebuilds the shared type-to-class
 * registry from ISideBarComponentProtocol services before the base subscription runs, so
 * attachComponent can resolve types when config children arrive. It binds itself as
 * ISideBarRootAbility in SideBarScope and pushes parameters set from outside to all descendants.
 * After each child update or scene change it recomputes bottom margins for its child views and for
 * itself. The first child update in the process also posts a one-time load report.
 */
package com.ss.android.ugc.aweme.sidebar.components

import app.ui.AbilityBinder2
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AppContextProvider2
import app.ui.AssemLoader
import app.ui.ConfigurationFactory
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.FeedItemAware
import app.ui.SectionItem3
import app.ui.SideBarComponentRegistry
import app.ui.SideBarScene
import app.ui.SidebarLoadTask
import app.ui.SidebarTrackState
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.sidebar.components.protocol.ISideBarComponentProtocol
import com.ss.android.ugc.aweme.sidebar.components.protocol.SideBarScope
import com.ss.android.ugc.aweme.sidebar.model.SideBarRootComponentConfig
import com.ss.android.ugc.feed.platform.metric.IDeviceInfoService

import online.lihon.tiktok.R

class SideBarRootComponent : SideBarComponent<SectionItem3>(), ISideBarRootAbility, FeedItemAware {
    var rootView: View? = null
    val self: SideBarRootComponent = this

    override fun onViewCreated(contentView: View) {
        rootView = contentView
        val providers = ConfigurationFactory.getServices(AbilityLocator.from(this), ISideBarComponentProtocol::class.java, false) ?: emptyList()
        // The registry is shared through SideBarComponentRegistry, so clearing it drops entries
        // registered by any other root; a later provider with the same type replaces an earlier
        // one.
        SideBarComponentRegistry.components.value.clear()
        providers.forEach { provider ->
            SideBarComponentRegistry.components.value[provider.getComponentType()] = provider.getComponentClass()
        }

        // Must run after registration: super subscribes to the config, and when updateChildren
        // reaches onChildrenAdded, the component classes are looked up in the registry.
        super.onViewCreated(contentView)
    }

    override fun onDestroy() {
        // Both margin methods read rootView through a safe call, so once it is cleared they do
        // nothing.
        rootView = null
        super.onDestroy()
    }

    override fun ur(): Int = R.layout.cgb

    override fun setConfig(config: SideBarRootComponentConfig?) {
        // A null config leaves the current state unchanged.
        if (config != null) {
            vm.setState { copy(config = config) }
        }
    }

    override fun setParam(value: Any?, key: String) {
        // Unlike pushParams, this sends the value to every SideBarComponent descendant.
        setParamPropagating(value, key, true)

        if (key == "sidebar_scene") {
            // Margins depend on the scene, so they are recomputed whenever it changes.
            updateChildMargins()
            updateFooterMargin()
        }
    }

    override fun onAbilityBind(host: AbilityHost) {
        AbilityBinder2.of(host, arrayOf<Class<*>>(SideBarScope::class.java)).bindAbility(self, ISideBarRootAbility::class.java)
    }

    override fun onAbilityUnbind(host: AbilityHost) {
        AbilityBinder2.of(host, arrayOf<Class<*>>(SideBarScope::class.java)).unbindAbility(self, ISideBarRootAbility::class.java)
    }

    override fun onChildrenAdded(
        data: SectionItem3?,
        addList: List<SectionItem3>
    ) {
        // Each new item gets its own assemble call; items whose type has no registered class are
        // skipped inside attachComponent.
        addList.forEach { item ->
            AssemLoader.assemble(this) { assembler -> attachComponent(assembler, item) {} }
        }

        val loadStartTime = getParam<Long>("load_start_time")
        // A missing or zero start time gives a null duration rather than one measured from the
        // epoch.
        val duration = if (loadStartTime != null && loadStartTime != 0L) {
            System.currentTimeMillis() - loadStartTime
        } else {
            null
        }
        val coldLaunch = getParam<Int>("is_coldlaunch")
        val firstFeedShow = getParam<Int>("is_first_feed_show")
        val enterFrom = getParam<String>("enter_from") ?: SidebarTrackState.defaultEnterFrom
        // 仅执行一次
        if (!SidebarTrackState.loadReported) {
            // The flag lives in SidebarTrackState, not on this instance, so later roots and later
            // updates, including ones that add nothing, do not report again.
            SidebarTrackState.loadReported = true
            ViewUtils.runOn(AppContextProvider2.get(), SidebarLoadTask(coldLaunch, firstFeedShow, duration, enterFrom))
        }
    }

    override fun updateChildren(data: SectionItem3?, newList: List<SectionItem3>) {
        // Margins are applied after the base class has detached and reordered children, so the
        // last-child rule sees the final order.
        super.updateChildren(data, newList)
        updateChildMargins()
        updateFooterMargin()
    }

    fun updateFooterMargin() {
        (rootView?.layoutParams as? MarginLayoutParams)?.apply {
            val isProfile =
                getParam<Any>("sidebar_scene") == SideBarScene.PROFILE.getSceneName()
            var newBottomMargin = 0
            // Only a profile scene that is also special gets a 16dp bottom margin; every other
            // case resets it to 0.
            if (isProfile && isSpecialScene()) {
                newBottomMargin = DensityUtils.roundToInt(DimensionUtils.dpToPx(16))
            }
            // Layout params are set again only when the value actually changes.
            if (bottomMargin != newBottomMargin) {
                bottomMargin = newBottomMargin
                rootView?.let {
                    ViewUtils.setLayoutParams(it, this)
                }
            }
        }
    }

    fun updateChildMargins() {
        (rootView as? ViewGroup)?.let { vg ->
            val childCount = vg.childCount
            // This return leaves the whole method, not just the let block.
            if (childCount == 0) return
            val deviceInfoService = pluggableSpi(IDeviceInfoService::class.java)
            // Uses the same screen-level test as pushParams: levels 2 and 3 count as small.
            val isSmallScreen = (deviceInfoService?.getScreenSizeLevel() ?: 0) shr 1 == 1
            val isSpecialScene = isSpecialScene()
            for (i in 0 until childCount) {
                val childView = vg.getChildAt(i)
                // Children whose layout params are not margin params are skipped.
                val layoutParams = childView.layoutParams as? MarginLayoutParams ?: continue
                // Special scenes space children by 8dp with none under the last, so three children
                // get 8, 8 and 0; otherwise every child, the last included, gets 12dp on small
                // screens and 16dp elsewhere.
                val newBottomMargin = if (isSpecialScene) {
                    if (i != childCount - 1) {
                        DensityUtils.roundToInt(DimensionUtils.dpToPx(8))
                    } else {
                        0
                    }
                } else {
                    // 非特殊场景
                    if (isSmallScreen) {
                        DensityUtils.roundToInt(DimensionUtils.dpToPx(12))
                    } else {
                        DensityUtils.roundToInt(DimensionUtils.dpToPx(16))
                    }
                }
                if (layoutParams.bottomMargin != newBottomMargin) {
                    layoutParams.bottomMargin = newBottomMargin
                    ViewUtils.setLayoutParams(childView, layoutParams)
                }
            }
        }
    }
}
