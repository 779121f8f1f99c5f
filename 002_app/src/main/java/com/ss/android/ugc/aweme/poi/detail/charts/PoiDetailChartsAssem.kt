/*
 * Shows a place's chart section as a row of tabs above a paged list, with one page per chart tab.
 * Incoming component data is stored in PoiDetailChartsVM's chartsBasicData, and a subscription on
 * that field calls onContentShown when it changes. onViewCreated links tab selection and page
 * changes both ways and copies the place and group ids from uiData into the view model. It then
 * registers this assem and an update callback on the fragment's ability host, so other code can
 * reach them. buildTrackParams builds analytics parameters from the view model and the selected
 * tab.
 */
package com.ss.android.ugc.aweme.poi.detail.charts

import X.AbilityHostProvider
import X.AbilityInvokeHandler
import X.AbilityLocator
import X.AssemAbility
import X.AssemFragmentUtils
import X.AssemViewModelDelegates
import X.ChartTabLayout
import X.PageChangeCallback3
import X.PoiCommonUtils
import X.PoiDetailChartsState
import X.PoiDetailParams
import X.SubscribeHelper
import X.TabSelectListener
import X.TabViewPager
import X.TrackParamsHelper
import X.UserService
import X.UserServiceProvider
import X.ViewItemConfig
import X.ViewModelOwners
import X.ViewModelScopeDefault
import X.ViewPagerTabSelectListener
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.abilities.ContainerEventDispatcher.PoiDetailDataUpdateAbility
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailBaseAssem
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import java.lang.reflect.Proxy
import online.lihon.tiktok.R

class PoiDetailChartsAssem : PoiDetailBaseAssem(), IPoiDetailChartsAbility {

    override fun needsDividerWrapper() = true

    /**
     * Builds a fresh map on each call: common page parameters first, then place, group and user
     * ids and collect info. The tab parameters are added only when chart data and its tab list
     * exist; for example, tabs tagged "a" and "b" give tab_list "a,b".
     */
    override fun buildTrackParams(): HashMap<String, String> {
        val response = data
        return HashMap<String, String>().apply {
            TrackParamsHelper.fillCommonParams(this, AbilityLocator.getPageId(this@PoiDetailChartsAssem))
            put("enter_from", "poi_detail")
            PoiCommonUtils.putIfNotNull(this, "poi_id", this@PoiDetailChartsAssem.vm.poiId)
            PoiCommonUtils.putCollectInfo(response?.collectInfo, this)
            PoiCommonUtils.putIfNotNull(this, "from_group_id", this@PoiDetailChartsAssem.vm.groupId)
            PoiCommonUtils.putIfNotNull(this, "user_id", (UserServiceProvider.get() as UserService).getCurUserId())
            val chartsBasicData = this@PoiDetailChartsAssem.vm.getState().chartsBasicData
            if (chartsBasicData != null) {
                val chartTabs = chartsBasicData.chartTabs
                if (chartTabs != null) {
                    PoiCommonUtils.putIfNotNull(this, "tab_list", chartTabs.joinToString(",") { it.tagId })
                    // chartTabLayout is still null before onViewCreated, so tab_name is left out
                    // until then; it holds the selected tab's tag as text.
                    this@PoiDetailChartsAssem.chartTabLayout?.let { tabLayout ->
                        PoiCommonUtils.putIfNotNull(this, "tab_name", tabLayout.getTab(tabLayout.selectedTabPosition)?.tag?.toString())
                    }
                }
            }
        }
    }

    /**
     * The view model is resolved lazily, keyed by this class's default key, and holds the chart
     * data plus the place and group ids.
     */
    val vm: PoiDetailChartsVM by run {
        val viewModelClass = PoiDetailChartsVM::class
        AssemViewModelDelegates.assemViewModel(
            this,
            AssemViewModelDelegates.defaultKey(this, viewModelClass),
            ViewModelScopeDefault,
            ViewModelOwners.DEFAULT,
            { viewModelClass.java.name },
            { this },
            null,
            true
        )
    }

    override fun getPageTitle(): String? = null

    /**
     * The cast throws ClassCastException for any non-null data that is not ChartsBasicData. Null
     * data, or data where hasChartsBasicData() is false, clears chartsBasicData to null.
     */
    override fun bindData(data: BaseComponentData?) {
        val data = data as PoiDetailApi.ChartsBasicData?
        super.bindData(data)
        if (data != null && data.hasChartsBasicData()) {
            vm.setState { copy(chartsBasicData = data) }
            return
        }
        vm.setState { copy(chartsBasicData = null) }
    }

    var chartTabLayout: ChartTabLayout? = null
    var chartListView: TabViewPager? = null
    var selectedIndex = 0

    override fun getLayoutId() = R.layout.e95

    override fun onPreload(onPreloadRequest: () -> Boolean) {
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        chartTabLayout = view.findViewById<ChartTabLayout>(R.id.dwy)
        chartListView = view.findViewById<TabViewPager>(R.id.dwz)

        chartTabLayout?.addOnTabSelectedListener(TabSelectListener(this))

        // Sets the pager's page id and a fixed config (not cached, not preloaded) on its item
        // operator, then registers PoiDetailChartsTabPage as the page type.
        chartListView?.let { tabViewPager ->
            tabViewPager.viewItemOperator?.let { operator ->
                operator.setPageId(AbilityLocator.getPageId(this))
                val config = ViewItemConfig()
                config.type = 1
                config.cacheable = false
                config.preload = false
                config.tag = "poi_detail_charts"
                operator.setConfig(config)
                operator.registerItem(PoiDetailChartsTabPage::class.java)
            }
        }

        // Tabs and pages are linked only when the pager's first child is a ViewPager2. A tab click
        // moves the pager, and a swipe updates the selected tab; otherwise neither is synced.
        val group: ViewGroup? = chartListView
        if (group != null && group.childCount > 0 && group.getChildAt(0) is ViewPager2) {
            val page = group.getChildAt(0) as ViewPager2
            chartTabLayout?.let { tabLayout ->
                tabLayout.addOnTabSelectedListener(ViewPagerTabSelectListener(page))
                page.registerOnPageChangeCallback(PageChangeCallback3(tabLayout))
            }
        }

        // uiData must be a PoiDetailParams or the cast throws. The ids are stored here so that
        // buildTrackParams can read them later.
        vm.poiId = (uiData as PoiDetailParams).poiId
        vm.groupId = (uiData as PoiDetailParams).groupId
        // Fires onContentShown each time chartsBasicData changes, including when bindData clears
        // it to null.
        SubscribeHelper.selectSubscribe(this, vm, PoiDetailChartsState::chartsBasicData) {
            onContentShown()
        }

        // If no chart ability is registered yet, this assem is registered directly. If one exists
        // and is a proxy backed by AbilityInvokeHandler, this assem is appended to its targets.
        // Otherwise getInvocationHandler throws IllegalArgumentException for a non-proxy, or the
        // check below throws it for a foreign handler. The catch then builds a new handler
        // targeting this assem first and the existing one second, and registers a proxy over it.
        AssemFragmentUtils.findFragment(this)?.let { fragment ->
            val host = AbilityHostProvider.getActiveHost(fragment, null)
            val findAbility = AbilityLocator.findAbility(host, IPoiDetailChartsAbility::class.java, null)
            if (findAbility == null) {
                AbilityLocator.registerAbility(host, this, IPoiDetailChartsAbility::class.java, null, null)
            } else {
                // Join the existing ability proxy, or wrap both implementations in a new one
                try {
                    val handler = Proxy.getInvocationHandler(findAbility)
                    if (handler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    (handler as AbilityInvokeHandler<AssemAbility>).targets.add(this)
                } catch (e: IllegalArgumentException) {
                    val handler = AbilityInvokeHandler<AssemAbility>()
                    handler.targets.add(this)
                    handler.targets.add(findAbility)
                    val proxy = Proxy.newProxyInstance(
                        IPoiDetailChartsAbility::class.java.classLoader,
                        arrayOf<Class<*>>(IPoiDetailChartsAbility::class.java),
                        handler
                    ) as IPoiDetailChartsAbility
                    AbilityLocator.registerAbility(host, proxy, IPoiDetailChartsAbility::class.java, null, null)
                }
            }
        }

        AssemFragmentUtils.findFragment(this)?.let { fragment ->
            val host = AbilityHostProvider.getActiveHost(fragment, null)
            // The callback ignores null. Any value that is not BaseComponentData becomes null
            // through the safe cast, so update("x") reaches bindData(null) and clears the chart
            // data.
            val dataUpdateAbility = object : PoiDetailDataUpdateAbility {
                override fun update(data: Any?) {
                    data?.let {
                        this@PoiDetailChartsAssem.bindData(it as? BaseComponentData)
                    }
                }
            }
            val findAbility = AbilityLocator.findAbility(host, PoiDetailDataUpdateAbility::class.java, null)
            // Joins an existing update ability in the same way as above; the callback is
            // registered alone only when none exists yet.
            if (findAbility != null) {
                // Join the existing ability proxy, or wrap both implementations in a new one
                try {
                    val handler = Proxy.getInvocationHandler(findAbility)
                    if (handler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    (handler as AbilityInvokeHandler<AssemAbility>).targets.add(dataUpdateAbility)
                } catch (e: IllegalArgumentException) {
                    val handler = AbilityInvokeHandler<AssemAbility>()
                    handler.targets.add(dataUpdateAbility)
                    handler.targets.add(findAbility)
                    val proxy = Proxy.newProxyInstance(
                        PoiDetailDataUpdateAbility::class.java.classLoader,
                        arrayOf<Class<*>>(PoiDetailDataUpdateAbility::class.java),
                        handler
                    ) as PoiDetailDataUpdateAbility
                    AbilityLocator.registerAbility(host, proxy, PoiDetailDataUpdateAbility::class.java, null, null)
                }
            } else {
                AbilityLocator.registerAbility(host, dataUpdateAbility, PoiDetailDataUpdateAbility::class.java, null, null)
            }
        }
    }

    override fun onContentShown() {
    }
}
