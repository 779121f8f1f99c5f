/*
 * Builds the album-mix tab bar from the tab list on the shared top-videos view model, reports a
 * show_album_category event for each named tab, and restores the selected chip from the hierarchy
 * view model's selectedTabCode. The chosen tab is then pushed into the top-videos state. getTabs
 * and getPageFinder resolve through getTopVideosViewModel or the fragment, either lazily or by
 * caching into fields, depending on lazyMode. tabsByPosition maps chip index to tab and is shared
 * by the initial selection and by the tab-click ability that onViewCreated registers on the host
 * fragment. If an ability is already registered, the new one is merged with it through a proxy.
 */
package com.ss.android.ugc.aweme.poi.albummix.assem

import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.AlbumMixHierarchy
import app.ui.AnimationHelper
import app.ui.ChipItem2
import app.ui.ChipsView
import app.ui.EventCallback
import app.ui.EventReporter
import app.ui.FeatureFlags52
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.FragmentUtils4
import app.ui.LazyFactory
import app.ui.LazyValue3
import app.ui.ListUtils3
import app.ui.MapFiller
import app.ui.ParamBuilder
import app.ui.SubscribeHelper
import app.ui.TabReselectedListener
import app.ui.TabSelectedChangeListener
import app.ui.TopVideosStateProperty
import app.ui.TopVideosStateSubscriber
import app.ui.ViewModelFactory
import app.ui.ViewVisibility2
import app.ui.WidthRule

import android.view.View

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.albummix.IPoiAlbumMixPageAbility
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.viewmodel.PoiHeaderTopVideosSharedViewModel
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1

import online.lihon.tiktok.R

/**
 * Tab 切换逻辑 Assem
 *
 * 职责：
 * - 从 [PoiHeaderTopVideosSharedViewModel] 读取 tabList
 * - 生成 Tab 集合并渲染 [ChipsView]，并上报 show_album_category
 * - 监听用户选择变化
 * - 选中 Tab 后更新 TopVideos 状态
 * - 注册 IPoiAlbumMixPageTabClickAbility 响应 Tab 点击
 */
class PoiAlbumMixTabAssem : UIContentAssem() {
    /**
     * Set only in onViewCreated and may stay null if the layout lacks the view, so every use goes
     * through a null check.
     */
    @JvmField
    var tabBar: ChipsView? = null

    /**
     * Holds only tabs with a non-empty name, keyed by their chip index, so keys match the order
     * passed to setChips; for example, tabs [A, unnamed B, C] give {0: A, 1: C}.
     */
    @JvmField
    val tabsByPosition = mutableMapOf<Int, PoiDetailApi.PoiMultiMediumTab>()
    /**
     * Tab last written into the top-videos state; onTabClick compares against it to skip a click
     * on the tab already shown.
     */
    @JvmField
    var selectedTab: PoiDetailApi.PoiMultiMediumTab? = null
    /**
     * These three cache fields are used only when lazyMode is zero or more; a null result is not
     * cached, so the next call looks it up again.
     */
    @JvmField
    var pageFinder: PageFinder? = null
    @JvmField
    var topVideosViewModel: PoiHeaderTopVideosSharedViewModel? = null
    @JvmField
    var cachedTabs: List<PoiDetailApi.PoiMultiMediumTab?>? = null

    /**
     * Hierarchy view model, registered under "PoiAlbumMixHierarchyData", whose selectedTabCode
     * decides the chip selected on creation.
     */
    @JvmField
    val hierarchyState = LazyValue3(
        checkSupervisorPrepared(),
        ViewModelFactory(this, AlbumMixHierarchy::class.java, "PoiAlbumMixHierarchyData")
    )

    // A negative mode resolves the values through lazies, otherwise they are cached on first access
    @JvmField
    val lazyMode = FeatureFlags52.mode
    /**
     * These lazies are created only for a negative lazyMode, and each getter dereferences them
     * with !! under the same test; lazyMode is read once, so the two stay consistent.
     */
    @JvmField
    val topVideosViewModelLazy = if (lazyMode < 0) LazyFactory.create(AwS528S0100000_25_I1(this, 208)) else null
    @JvmField
    val tabsLazy = if (lazyMode < 0) LazyFactory.create(AwS528S0100000_25_I1(this, 207)) else null
    @JvmField
    val pageFinderLazy = if (lazyMode < 0) LazyFactory.create(AwS528S0100000_25_I1(this, 206)) else null

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        tabBar = contentView.findViewById<ChipsView>(R.id.rrm)?.apply {
            setHorizontalMargin(16)
            setWidthRule(WidthRule(18, 0, 6))
        }

        // A null or empty list hides the bar, but the listeners and the tab-click ability below
        // are still set up.
        val cachedTabsList = getTabs()
        if (cachedTabsList.isNullOrEmpty()) {
            ViewVisibility2.setGone(tabBar)
        } else {
            tabBar?.let { ViewVisibility2.setVisible(it) }

            // Cleared first so that positions from an earlier view creation do not mix with the
            // new chip order.
            tabsByPosition.clear()
            val chipItems = ArrayList<ChipItem2>()
            // Returns the same list as above, because the first call cached it or resolved the
            // lazy.
            val tabs = getTabs()
            if (tabs != null) {
                var position = 0
                // Null entries are dropped before iterating; a tab without a name gets neither a
                // chip nor a position.
                for (tab in ListUtils3.filterNotNull(tabs) as ArrayList<PoiDetailApi.PoiMultiMediumTab>) {
                    val tabName = tab.tabName
                    if (!tabName.isNullOrEmpty()) {
                        chipItems.add(ChipItem2(tab.tabName, null, 14))
                        tabsByPosition[position] = tab
                        position++

                        val tabCode = tab.tabCode
                        // The event carries the common params of the fragment's ability host, plus
                        // enter_from=album_page and the tab code as pic_typecode, with the page
                        // finder passed to the callback.
                        val fragment = FragmentUtils2.fragmentOf(this)
                        val host = if (fragment != null) FragmentUtils4.abilityHostOf(fragment, null) else null
                        val finder = getPageFinder()
                        val params = ParamBuilder()
                        MapFiller.fillCommonParams(params, host)
                        params.append("enter_from", "album_page")
                        params.append("pic_typecode", tabCode)
                        EventReporter.report("show_album_category", params.params, EventCallback(finder))
                    }
                }
            }
            tabBar?.setChips(chipItems)

            // The first position whose tabCode equals the stored code is selected, otherwise
            // position 0; for example, a stored code that matches the tab at key 2 selects chip 2,
            // and an unknown code falls back to chip 0. If no tab has a name, key 0 is absent and
            // nothing is selected.
            val selectedTabCode = (hierarchyState.value as AlbumMixHierarchy?)?.selectedTabCode
            val selectedIndex = selectedTabCode?.let { code ->
                tabsByPosition.entries.firstOrNull { it.value.tabCode == code }?.key
            } ?: 0
            if (tabsByPosition[selectedIndex] != null) {
                selectedTab = tabsByPosition[selectedIndex]
                tabBar?.selectChip(selectedIndex, true, AnimationHelper.INSTANCE)
                getTopVideosViewModel()?.setStateImmediate(AwS559S0100000_25_I1(selectedTab, 809))
            }
        }

        // Listeners and the state subscription are attached even when the bar is hidden or the
        // view model is missing; the subscription is skipped only when the view model is null.
        tabBar?.setOnSelectedChangeListener(TabSelectedChangeListener(this))
        tabBar?.setOnReselectedListener(TabReselectedListener.INSTANCE)
        val viewModel = getTopVideosViewModel()
        if (viewModel != null) {
            SubscribeHelper.selectSubscribe(this, viewModel, TopVideosStateProperty.INSTANCE, null, TopVideosStateSubscriber(this), 6)
        }

        // The ability is registered only when this assem sits in a fragment; without one, tab
        // clicks from other components do not reach this bar.
        val fragment = FragmentUtils2.fragmentOf(this)
        if (fragment != null) {
            val host = FragmentUtils4.abilityHostOf(fragment, null)
            val tabClickAbility = object : IPoiAlbumMixPageTabClickAbility {
                // An unknown tab code does nothing, and a click on the selected tab is ignored, so
                // the chip animation and the state update happen only for a real change.
                override fun onTabClick(tabCode: String) {
                    val targetIndex = tabsByPosition.entries.firstOrNull { it.value.tabCode == tabCode }?.key
                    targetIndex?.let {
                        if (tabsByPosition[targetIndex] == selectedTab) return@let
                        if (tabsByPosition[targetIndex] != null) {
                            selectedTab = tabsByPosition[targetIndex]
                            tabBar?.selectChip(targetIndex, true, AnimationHelper.INSTANCE)
                            getTopVideosViewModel()?.setStateImmediate(AwS559S0100000_25_I1(selectedTab, 809))
                        }
                    }
                }
            }
            // At most one registration exists per host and type, so a second instance either joins
            // the existing one or is wrapped together with it.
            val existing = AbilityLocator.findAbility(host, IPoiAlbumMixPageTabClickAbility::class.java, null)
            if (existing != null) {
                try {
                    // Attach to the proxy that is already registered
                    val invocationHandler: InvocationHandler = Proxy.getInvocationHandler(existing)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    (invocationHandler as AbilityInvokeHandler<IPoiAlbumMixPageTabClickAbility>).targets.add(tabClickAbility)
                    return
                } catch (e: IllegalArgumentException) {
                    // Wrap the existing ability and the new one into a single proxy
                    val handler = AbilityInvokeHandler<IPoiAlbumMixPageTabClickAbility>()
                    handler.targets.add(tabClickAbility)
                    handler.targets.add(existing)
                    val proxy = Proxy.newProxyInstance(
                        IPoiAlbumMixPageTabClickAbility::class.java.classLoader,
                        arrayOf<Class<*>>(IPoiAlbumMixPageTabClickAbility::class.java),
                        handler
                    )
                    AbilityLocator.registerAbility(
                        host,
                        proxy as IPoiAlbumMixPageTabClickAbility,
                        IPoiAlbumMixPageTabClickAbility::class.java,
                        null,
                        null
                    )
                    return
                }
            }
            // This is reached only when nothing is registered yet for this host.
            AbilityLocator.registerAbility(host, tabClickAbility, IPoiAlbumMixPageTabClickAbility::class.java, null, null)
        }
    }

    /**
     * Without lazies, the view model comes from the host fragment's IPoiAlbumMixPageAbility; if
     * the fragment or the ability is missing, this returns null and tries again on the next call.
     */
    fun getTopVideosViewModel(): PoiHeaderTopVideosSharedViewModel? {
        if (lazyMode < 0) {
            return topVideosViewModelLazy!!.value as PoiHeaderTopVideosSharedViewModel?
        }
        if (topVideosViewModel == null) {
            val ability = FragmentUtils3.hostFragmentOf(this)?.let {
                AbilityLocator.findAbility(
                    FragmentUtils4.abilityHostOf(it, null),
                    IPoiAlbumMixPageAbility::class.java,
                    null
                )
            }
            topVideosViewModel = ability?.getTopVideosSharedViewModel()
        }
        return topVideosViewModel
    }

    @Suppress("UNCHECKED_CAST")
    fun getTabs(): List<PoiDetailApi.PoiMultiMediumTab?>? {
        if (lazyMode < 0) {
            return tabsLazy!!.value as List<PoiDetailApi.PoiMultiMediumTab?>?
        }
        if (cachedTabs == null) {
            cachedTabs = getTopVideosViewModel()?.topVideosResponse?.tabList
        }
        return cachedTabs
    }

    /**
     * Built from the fragment holding this assem and cached after the first non-null result.
     */
    fun getPageFinder(): PageFinder? {
        if (lazyMode < 0) {
            return pageFinderLazy!!.value as PageFinder?
        }
        if (pageFinder == null) {
            pageFinder = PageFinder.via(FragmentUtils2.fragmentOf(this))
        }
        return pageFinder
    }
}
