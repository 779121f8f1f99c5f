package com.ss.android.ugc.aweme.ecommerce.search.result

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData
import com.ss.android.ugc.aweme.ecommerce.search.page.IEcSearchFragmentAbility
import com.ss.android.ugc.aweme.ecommerce.search.page.vm.EcSearchStartViewModel
import com.ss.android.ugc.aweme.ecommerce.search.result.pagermodel.VerticalPagerData
import com.ss.android.ugc.aweme.ecommerce.search.result.tab.ECSearchFilterViewModel
import com.ss.android.ugc.aweme.ecommerce.search.result.tab.IECSearchFilterAbility
import com.ss.android.ugc.aweme.ecommerce.search.result.tab.bff.EcSimpleTabBffResultAbility
import com.ss.android.ugc.aweme.ecommerce.search.result.tab.bff.EcSimpleTabBffShopLayoutAbility
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.EcSearchPagerItem
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.assem.VerticalSearchAbility
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.search.ecommerce.viewmodel.SearchContainerHeaderVM
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import common.Ability
import common.AbilityLocator
import app.ui.AbilityProvider
import common.ActivityChecks
import common.ApplyFinishCallback
import common.AssemContexts
import common.AssemFieldConfig
import common.AssemLifecycleOwnerProvider
import common.AssemSavedStateProvider
import common.AssemSubscriptions
import common.AssemViewHooks
import common.AssemViewModelFactory
import common.AssemViewModelStoreProvider
import common.AttachCardType
import common.AttrResolver
import common.BcmParamsConverter
import common.BffLayoutFlag
import app.ui.BffOptimizeFlag
import app.ui.CachedTabList
import common.ColorHelper
import common.ContainerPageSelector
import common.ContainerTabsSelector
import common.ContainerVmArguments
import common.DefaultArgsProvider
import common.DefaultVmStateFactory
import common.DensityUtils
import app.ui.DpConverter
import common.EcSearchServices
import common.EcSimpleTabFilterState
import app.ui.EcSimpleTabInitialTabHelper
import app.ui.EcSimpleTabInitialTabResult
import app.ui.EcSimpleTabItemType
import app.ui.EcSimpleTabLogger
import common.EcTabLogNames
import app.ui.EntranceFlags
import common.FilterApplyRequest
import common.FilterBoundLog
import common.FilterStateSelector
import common.FilterVmArguments
import common.FragmentUtils
import app.ui.GradientDrawableBuilder
import common.KeepCurrentTabFlag
import app.ui.LynxFilterConfigHolder
import common.PageShowOptions
import common.ResultAttachCard
import app.ui.SearchEnterInfo
import common.SearchEnterInfoHolder
import common.SearchEnterParam
import common.SearchEventReporter
import common.SearchFilterHolder
import common.SearchResultSubPageState
import app.ui.SearchSession
import common.SearchShowParams
import common.SearchSubPageState
import common.SearchTabType
import common.SearchTraceParams
import common.SearchViewAllEvent
import common.ShopLayoutFlag
import common.ShopRefreshFlag
import common.SingleTabSetting
import common.SingleTabTypes
import common.SortEnabledLog
import common.SubPageActiveLog
import common.SubscriptionConfig
import common.Subscriber
import common.TabBar
import common.TabBarCallback
import common.TabHolder
import common.TabItemView
import app.ui.TabList
import common.TabListCreatedLog
import app.ui.TabViewPager
import common.TransparentBackgroundFlag
import common.ViewListenerHolder
import app.ui.ViewModelFactoryUtil
import common.ViewUtils
import common.VisibilityListener
import common.VmScopes
import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AFwS211S0000000_35_I1
import kotlin.jvm.internal.AwS128S0201000_35_I1
import kotlin.jvm.internal.AwS132S0101000_20_I1
import kotlin.jvm.internal.AwS137S0110000_35_I1
import kotlin.jvm.internal.AwS431S0200000_35_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS569S0100000_35_I1
import kotlin.jvm.internal.AwS600S0100000_35_I1
import kotlin.jvm.internal.AwS630S0100000_35_I1
import lambdas.SwitchingFunction
import lambdas.SwitchingRunnable
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import ecommerce.clicklisteners.SwitchingClickListener
import com.ss.android.ugc.aweme.app.R as AppR

class EcSearchResultContainerAssem : UISlotAssem(), ISearchResultSubPageAbility, EcSimpleTabBffResultAbility, AbilityProvider {
    var cachedHeaderViewModel: SearchContainerHeaderVM? = null
    var shopLayoutCache: Boolean? = null
    var constraintContainer: ConstraintLayout? = null
    var shopConstraintContainer: ConstraintLayout? = null
    var titleView: View? = null
    var frameContainerCache: FrameLayout? = null
    var viewPager: TabViewPager? = null
    var bgView: View? = null
    var filterBarViewCache: View? = null
    var overlayGroupCache: ViewGroup? = null
    var tabBarSecondary: TabBar? = null
    var tabBarPrimary: TabBar? = null
    var headerViewCache: View? = null
    var footerViewCache: View? = null
    var resultHeaderView: View? = null
    var emptyView: View? = null
    var searchStartTime: Long = 0
    var resultParam: SearchResultParam? = null
    var tabList: TabList? = null
    var tabPosition: Int = 0
    var tabsInitialized = false
    var tabSwitchTime: Long = 0
    var currentThemeResId: Int? = null
    var cachedTabBar: TabBar? = null
    var tabBarCallback: TabBarCallback? = null
    var fadingTabBar: TabBar? = null
    var tabContentScrollable = false
    var singleTabMode = false

    // A negative value resolves the header view model and the layout flag through lazy delegates.
    val lazyMode: Int = AssemFieldConfig.mode

    val viewModel: EcSearchContainerVM by run {
        val vmClass = EcSearchContainerVM::class
        val keyFactory = SwitchingFunction(vmClass, 72)
        val argumentsAcceptor = ContainerVmArguments.INSTANCE
        val storeOwnerProducer = AssemViewModelFactory.storeOwnerProducer(this, vmClass)
        val vmLazy = AssemVMLazy<EcSearchContainerVM>(storeOwnerProducer, keyFactory, DefaultVmStateFactory(),
            AssemViewModelFactory.hostProducer(this), AssemViewModelFactory.argumentsProducer(this),
            SwitchingFunction(this, 73), argumentsAcceptor, AssemLifecycleOwnerProvider(this),
            AssemViewModelStoreProvider(this), AssemSavedStateProvider(this))
        AssemViewModelFactory.register(this, storeOwnerProducer, vmLazy)
        vmLazy
    }

    val filterVM: ECSearchFilterViewModel by run {
        val vmClass = ECSearchFilterViewModel::class
        AssemViewModelFactory.create(this, AssemViewModelFactory.storeOwnerProducer(this, vmClass),
            DefaultArgsProvider.INSTANCE, VmScopes.DEFAULT, SwitchingFunction(vmClass, 74),
            FilterVmArguments.INSTANCE, null, true)
    }

    var firstSearch = true
    var sortHolder = SearchEnterInfoHolder(0)
    val shopLayoutLazy: Lazy<Any?>? = if (lazyMode < 0) lazy<Any?>(AFwS160S0000000_35_I1.`get$arr$`(175)) else null
    val filterStateLazy: Lazy<Any?> = lazy<Any?>(AwS538S0100000_35_I1(this, 365))
    val darkCardColors: Lazy<Any?> = lazy<Any?>(AwS538S0100000_35_I1(this, 362))
    val subPageStateLazy: Lazy<Any?> = lazy<Any?>(AwS538S0100000_35_I1(this, 361))
    val headerVmLazy: Lazy<Any?>? = if (lazyMode < 0) lazy<Any?>(AwS538S0100000_35_I1(this, 364)) else null
    val lazyTabsHolder: List<TabHolder> = ArrayList()

    override fun getHeaderView(): View? {
        var view = headerViewCache
        if (view == null) {
            view = rootView()?.findViewById<View>(R.id.y4i)
            headerViewCache = view
        }
        return view
    }

    fun getFilterBarView(): View? {
        var view = filterBarViewCache
        if (view == null) {
            view = rootView()?.findViewById<View>(R.id.vc3)
            filterBarViewCache = view
        }
        return view
    }

    fun getHeaderViewModel(): SearchContainerHeaderVM? {
        if (lazyMode < 0) {
            return headerVmLazy!!.value as SearchContainerHeaderVM?
        }
        var vm = cachedHeaderViewModel
        if (vm == null) {
            val activity = AssemContexts.activityOf(this)
            vm = if (activity != null) {
                ViewModelFactoryUtil.of(AssemContexts.scopeOf(this), activity).get(SearchContainerHeaderVM::class.java)
            } else {
                null
            }
            cachedHeaderViewModel = vm
        }
        return vm
    }

    override fun getFooterView(): View? {
        var view = footerViewCache
        if (view == null) {
            view = rootView()?.findViewById<View>(R.id.y4k)
            footerViewCache = view
        }
        return view
    }

    override fun getTabBarWidth(): Int? {
        return getTabBar()?.width
    }

    override fun getContainerWidth(): Int {
        if (!isShopLayout()) {
            return constraintContainerView()!!.width
        }
        var container = shopConstraintContainer
        if (container == null) {
            container = rootView()?.findViewById<View>(R.id.y38) as ConstraintLayout?
            shopConstraintContainer = container
            if (container == null) {
                return constraintContainerView()!!.width
            }
        }
        return container.width
    }

    fun getBackgroundView(): View? {
        var view = bgView
        if (view == null) {
            view = rootView()?.findViewById<View>(R.id.vg7)
            bgView = view
        }
        return view
    }

    fun getFilterState(): EcSimpleTabFilterState {
        return filterStateLazy.value as EcSimpleTabFilterState
    }

    override fun getFilterHolder(): SearchFilterHolder? {
        return viewModel.filterHolder
    }

    override fun resetFilterHolder() {
        val vm = viewModel
        val holder = vm.filterHolder
        if (holder != null) {
            holder.filterParams = null
            return
        }
        vm.filterHolder = SearchFilterHolder(null)
    }

    override fun getPageState(): SearchResultSubPageState {
        return SearchResultSubPageState.RESULT
    }

    override fun getCurrentItemIndex(): Int {
        if (firstSearch) {
            return -1
        }
        return getViewPagerInternal().getCurrentItem()
    }

    override fun getCurrentTab(): SearchTabType? {
        return viewModel.currentTab
    }

    override fun getSearchParam(): SearchResultParam? {
        return resultParam
    }

    override fun getTabView(): View? {
        var view = resultHeaderView
        if (view == null) {
            view = rootView()?.findViewById<View>(R.id.y4u)
            resultHeaderView = view
        }
        return view
    }

    fun updateTabBarFade() {
        val tabBar = fadingTabBar ?: getTabBar() ?: return
        tabBar.setFadingEdgeLength(
            if (tabContentScrollable && tabBar.contentScrollable) {
                DensityUtils.round(DpConverter.toPx(24))
            } else {
                DensityUtils.round(DpConverter.toPx(30))
            }
        )
        tabBar.setHorizontalFadingEdgeEnabled(isSubPageActive() || tabContentScrollable)
    }

    override fun refreshFilterState() {
        if (!BffOptimizeFlag.isEnabled()) {
            return
        }
        EcSimpleTabLogger.log(AFwS160S0000000_35_I1.`get$arr$`(176))
        val state = getFilterState()
        val pagingEnabled = !singleTabMode
        state.pagingEnabled = pagingEnabled
        val param = state.paramProvider.invoke()
        val enterParam = param?.searchEnterParam
        state.localFilterAvailable = if (!BffOptimizeFlag.isEnabled() || EcSimpleTabInitialTabHelper.isLocalFilterDisabled(enterParam)) {
            false
        } else {
            val tabs = state.tabListProvider.invoke()?.tabs()
            tabs != null && tabs.size > 1
        }
        EcSimpleTabLogger.log(AwS137S0110000_35_I1(state, pagingEnabled, 31))
        state.update()
    }

    override fun getContentView(): View? {
        var view = emptyView
        if (view == null) {
            view = rootView()?.findViewById<View>(R.id.y2u)
            emptyView = view
        }
        return view
    }

    override fun isFirstSearch(): Boolean {
        return firstSearch
    }

    override fun getSelectedTab(): SearchTabType? {
        val tabs = tabList?.tabs() ?: return null
        if (tabs.contains(SearchTabType.TOP)) {
            return SearchTabType.TOP
        }
        if (tabs.contains(SearchTabType.SHOP)) {
            return SearchTabType.SHOP
        }
        return null
    }

    override fun getTabIndexLiveData(): NextLiveData<Int> {
        return viewModel.tabIndexLiveData
    }

    override fun isSubPageActive(): Boolean {
        val size = tabList?.tabs()?.size ?: 0
        val filterAvailable = !BffOptimizeFlag.isEnabled() || getFilterState().isAvailable(EcSimpleTabItemType.FILTER)
        val entranceEligible = EntranceFlags.isEligible(resultParam?.searchEnterParam?.ecSearchEntranceData)
        val active = size > 1 && filterAvailable && entranceEligible
        EcSimpleTabLogger.log(SubPageActiveLog(size, filterAvailable, entranceEligible, active))
        return active
    }

    override fun hide() {
        val state = getSubPageState()
        if (state != null && state.shown) {
            state.shown = false
        }
        getOverlayGroup()?.let { ViewUtils.setGroupVisibility(8, it) }
        val fragment = getViewPagerInternal().getFragmentItemOperator().fragmentAt(getViewPagerInternal().getCurrentItem())
        if (fragment != null) {
            AbilityLocator.find(FragmentUtils.abilityHost(fragment, null), VerticalSearchAbility::class.java, null)
                ?.onVisibleChanged(false, true)
        }
    }

    override fun getCurrentTabType(): SearchTabType? {
        return tabList?.tabAt(getViewPagerInternal().getCurrentItem())
    }

    fun getSubPageState(): SearchSubPageState? {
        return subPageStateLazy.value as SearchSubPageState?
    }

    fun getAllTabBars(): Sequence<TabBar> {
        val primary = tabBarPrimary
            ?: (rootView()?.findViewById<View>(R.id.pyp) as TabBar?).also { tabBarPrimary = it }
        val secondary = tabBarSecondary
            ?: (rootView()?.findViewById<View>(R.id.pyq) as TabBar?).also { tabBarSecondary = it }
        return sequenceOf(primary, secondary).filterNotNull()
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        fadingTabBar?.setOnTabContentScrollableChangedListener(null)
        fadingTabBar = null
        try {
            val eventData = JSONObject()
            eventData.put("duration", System.currentTimeMillis() - searchStartTime)
            eventData.put("enter_method", "destroy")
            eventData.put("next_tab", "")
            eventData.put("search_entrance", resultParam?.searchEnterParam?.enterSearchFrom)
            eventData.put("search_id", ServiceManager.get().getService(ISearchService::class.java).latestSearchId)
            eventData.put("search_keyword", resultParam?.keyword)
            eventData.put("current_tab", EcTabLogNames.forIndex(tabPosition))
            SearchEventReporter.report("rd_ec_search_switch_tab_finish", eventData)
        } catch (exception: Exception) {
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        (lazyTabsHolder as ArrayList<TabHolder>).clear()
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.attach(this)
    }

    override fun onPause() {
        getSubPageState()?.resumed = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val state = getSubPageState()
        if (state != null) {
            state.resumed = true
            state.refresh()
        }
    }

    fun getTabBar(): TabBar? {
        if (BffOptimizeFlag.isEnabled()) {
            val cached = cachedTabBar
            if (cached != null) {
                return cached
            }
            if (!isSubPageActive()) {
                return tabBarPrimary
                    ?: (rootView()?.findViewById<View>(R.id.pyp) as TabBar?).also { tabBarPrimary = it }
            }
            return tabBarSecondary
                ?: (rootView()?.findViewById<View>(R.id.pyq) as TabBar?).also { tabBarSecondary = it }
        }
        if (isSubPageActive()) {
            return tabBarSecondary
                ?: (rootView()?.findViewById<View>(R.id.pyq) as TabBar?).also { tabBarSecondary = it }
        }
        return tabBarPrimary
            ?: (rootView()?.findViewById<View>(R.id.pyp) as TabBar?).also { tabBarPrimary = it }
    }

    fun isSortEnabled(): Boolean {
        val sortAvailable = !BffOptimizeFlag.isEnabled() || getFilterState().isAvailable(EcSimpleTabItemType.SORT)
        val ability = AbilityLocator.find(AbilityLocator.hostOf(this), IECSearchFilterAbility::class.java, null)
        val filterSortAvailable = ability != null && ability.isSortAvailable()
        val enabled = sortAvailable && filterSortAvailable
        EcSimpleTabLogger.log(SortEnabledLog(sortAvailable, filterSortAvailable, enabled))
        return enabled
    }

    fun getOverlayGroup(): ViewGroup? {
        var overlay = overlayGroupCache
        if (overlay == null) {
            overlay = rootView()?.findViewById<View>(R.id.n3t) as ViewGroup?
            overlayGroupCache = overlay
        }
        return overlay
    }

    override fun getLayoutRes(): Int {
        if (BffLayoutFlag.isEnabled()) {
            return if (isShopLayout()) R.layout.bsi else R.layout.bsh
        }
        return if (isShopLayout()) R.layout.bsg else R.layout.bsf
    }

    fun constraintContainerView(): ConstraintLayout? {
        var container = constraintContainer
        if (container == null) {
            container = rootView()?.findViewById<View>(R.id.p90) as ConstraintLayout?
            constraintContainer = container
        }
        return container
    }

    override fun getTabCount(): Int? {
        return tabList?.tabs()?.size
    }

    fun getViewPagerInternal(): TabViewPager {
        var pager = viewPager
        if (pager == null) {
            pager = rootView()?.findViewById<View>(R.id.sni) as TabViewPager?
            viewPager = pager
        }
        return pager as TabViewPager
    }

    fun getFrameContainer(): FrameLayout? {
        var container = frameContainerCache
        if (container == null) {
            container = rootView()?.findViewById<View>(R.id.ut0) as FrameLayout?
            frameContainerCache = container
        }
        return container
    }

    override fun applyTheme(themeResId: Int) {
        currentThemeResId = themeResId
        applyTabBarTheme(themeResId)
        AbilityLocator.find(AbilityLocator.hostOf(this), IECSearchFilterAbility::class.java, null)?.applyTheme(themeResId)
        val color = AttrResolver.resolveColor(R.attr.a0p, ContextThemeWrapper(hostContext(), themeResId))
        if (color != null) {
            getBackgroundView()?.setBackgroundColor(color)
        }
    }

    override fun bindSearchResult(param: SearchResultParam) {
        val filterParams = viewModel.filterHolder?.filterParams
        if (filterParams != null) {
            filterParams.setShopId(null)
            filterParams.setCreatorId(null)
        }
        filterVM.setState(AFwS211S0000000_35_I1.`get$arr$`(337))
        viewModel.tabList?.reset()
        SearchTraceParams.put(null, "search_keyword", param.keyword, true)
        SearchTraceParams.put(null, "ec_search_action", "", true)
        resultParam = param
        val subPageState = getSubPageState()
        if (subPageState != null) {
            subPageState.loadState.loaded = false
            subPageState.update()
        }
        EcSimpleTabLogger.log(AwS431S0200000_35_I1(this, param, 27))
        SearchTraceParams.put(null, "query", param.keyword, true)
        val activity = AssemContexts.activityOf(this)
        if (activity != null) {
            if (!firstSearch && param.capsuleWords == null && ActivityChecks.isActive(activity)) {
                ViewUtils.postDelayed(500L, BPEAHandler(Looper.getMainLooper()), SwitchingRunnable(activity, 169))
            }
            firstSearch = false
            val startViewModel = ViewModelProviders.of(activity).get(EcSearchStartViewModel::class.java)
            val ability = AbilityLocator.find(AbilityLocator.hostOf(this), ISearchResultSubPageContextAbility::class.java, null)
            startViewModel.hasLocalContext = ability?.getLocalSearchContext()?.source() != null
        }
        if (!tabsInitialized) {
            if (BffOptimizeFlag.isEnabled()) {
                val vm = viewModel
                vm.tabList = createTabList(param.searchEnterParam)
                vm.setState(AwS569S0100000_35_I1(vm, 372))
            } else {
                val vm = viewModel
                vm.tabList = EcSimpleTabInitialTabResult(param.searchEnterParam)
                vm.setState(AwS569S0100000_35_I1(vm, 372))
            }
            if (SingleTabSetting.enabled) {
                updateSingleTabState(param)
            }
            val preProductId = SearchSession.buildPreProductId(SearchEnterInfo.preProductId(), SearchEnterInfo.preProductSource())
            SearchTraceParams.put(null, "search_pre_product_id", preProductId, true)
        } else {
            if (SingleTabSetting.enabled) {
                updateSingleTabState(param)
            }
            if (param.ecomTargetTab != null) {
                val targetTabIndex = tabList?.indexOf(param.ecomTargetTab) ?: 0
                if (getViewPagerInternal().getCurrentItem() == targetTabIndex) {
                    val item = getViewPagerInternal().getFragmentItemOperator().fragmentAt(targetTabIndex) as? EcSearchPagerItem
                    viewModel.tabList?.loadedTabs()?.put(item?.tabType ?: SearchTabType.SHOP, true)
                    item?.refreshFromSearch()
                } else {
                    getViewPagerInternal().setCurrentItem(targetTabIndex, false)
                    viewModel.tabIndexLiveData.setValue(targetTabIndex)
                }
            } else {
                param.setEcomTargetTab(viewModel.tabList?.tabAt(0))
                val targetTabIndex: Int
                if (KeepCurrentTabFlag.isEnabled()) {
                    param.setEcomTargetTab(viewModel.tabList?.tabAt(getViewPagerInternal().getCurrentItem()))
                    targetTabIndex = getViewPagerInternal().getCurrentItem()
                } else {
                    targetTabIndex = 0
                }
                if (getViewPagerInternal().getCurrentItem() == targetTabIndex) {
                    val item = getViewPagerInternal().getFragmentItemOperator().fragmentAt(targetTabIndex) as? EcSearchPagerItem
                    viewModel.tabList?.loadedTabs()?.put(item?.tabType ?: SearchTabType.SHOP, true)
                    item?.refreshFromSearch()
                } else {
                    getViewPagerInternal().setCurrentItem(targetTabIndex, false)
                    viewModel.tabIndexLiveData.setValue(targetTabIndex)
                }
            }
        }
        val fragmentAbility = AbilityLocator.find(AbilityLocator.hostOf(this), IEcSearchFragmentAbility::class.java, null)
        if (fragmentAbility != null && fragmentAbility.getCurrentPageState() == SearchResultSubPageState.RESULT) {
            val sourceBtmToken = fragmentAbility.getResultParam()?.sourceBtmToken
            if (sourceBtmToken != null) {
                val paramsItem = BtmSDK.getBcmParamsWithBtm(PageFinder.via(BtmSDK.lastCreatePage), listOf("a2270.b1453"), 1, false).firstOrNull()
                val map = paramsItem?.params
                BtmSDK.addBcmBySourceBtmToken(sourceBtmToken, BcmParamsConverter.fromMap(map))
            }
        }
        val traceData = JSONObject()
        traceData.put("scene", "result_realSearch")
        traceData.put("is_native_request", 1)
        traceData.put("enter_method", param.enterMethod)
        traceData.put("enter_from", param.searchEnterParam?.enterSearchFrom)
        SearchEventReporter.report("rd_ec_search_request_trace", traceData)
    }

    override fun setBackgroundVisibility(visibility: Int) {
        getBackgroundView()?.let { ViewUtils.setVisibility(visibility, it) }
        if (visibility == 0) {
            getTabBar()?.let { tabBar ->
                tabBar.backgroundHidden = false
                tabBar.tabStrip.invalidate()
            }
        } else {
            getTabBar()?.let { tabBar ->
                tabBar.backgroundHidden = true
                tabBar.tabStrip.invalidate()
            }
        }
    }

    fun getSortLabel(holder: SearchEnterInfoHolder): CharSequence {
        val showRecommend = LynxFilterConfigHolder.config().tabSortShowRecommend
        val textId: String
        var text: String
        if (showRecommend != null && showRecommend == 1) {
            textId = "search_sort_recommended"
            text = "Recommended"
        } else {
            textId = "sort_relevance"
            text = "Best match"
        }
        val context = hostContext()
        if (context != null) {
            val resId = ViewUtils.getIdentifier(context.resources, textId, "string", context.packageName)
            if (resId != 0) {
                text = context.getString(resId)
            }
        }
        val label = holder.sortLabel
        if (label != null && label.length > 0) {
            return label
        }
        return text
    }

    override fun onFilterApply(request: FilterApplyRequest) {
        if (!BffOptimizeFlag.isEnabled()) {
            return
        }
        EcSimpleTabLogger.log(AwS538S0100000_35_I1(request, 363))
        val state = getFilterState()
        if (BffOptimizeFlag.isEnabled()) {
            EcSimpleTabLogger.log(AwS538S0100000_35_I1(request, 1170))
            val data = request.data
            val param = state.paramProvider.invoke()
            EcSimpleTabLogger.log(AwS431S0200000_35_I1(state, data, 101))
            val applied = run apply@{
                if (EcSimpleTabInitialTabHelper.isLocalFilterDisabled(param?.searchEnterParam)) {
                    EcSimpleTabLogger.log(AFwS160S0000000_35_I1.`get$arr$`(794))
                    return@apply false
                }
                val validated = EcSimpleTabInitialTabHelper.validate(data, "ui_apply")
                if (validated == null) {
                    EcSimpleTabLogger.log(AFwS160S0000000_35_I1.`get$arr$`(790))
                    return@apply false
                }
                val currentTab = state.currentTabProvider.invoke() ?: return@apply false
                if (!validated.tabs.contains(currentTab)) {
                    EcSimpleTabLogger.log(AwS431S0200000_35_I1(currentTab, validated, 102))
                    return@apply false
                }
                val tabLists = arrayOf(
                    state.tabListProvider.invoke() as? CachedTabList,
                    state.viewModel.tabList as? CachedTabList
                ).filterNotNull().distinct()
                EcSimpleTabLogger.log(AwS431S0200000_35_I1(tabLists, validated, 103))
                val previousTabs = state.tabListProvider.invoke()?.tabs()?.toList() ?: emptyList()
                val results = tabLists.map { cachedTabList ->
                    EcSimpleTabLogger.log(AwS431S0200000_35_I1(cachedTabList, validated, 98))
                    cachedTabList.applyFilter(validated, true)
                    cachedTabList.filterParams = validated.filterParams
                    EcSimpleTabLogger.log(FilterBoundLog(cachedTabList))
                    true
                }
                if (!results.any { it }) {
                    EcSimpleTabLogger.log(AFwS160S0000000_35_I1.`get$arr$`(795))
                    return@apply false
                }
                state.onTabListApplied.invoke(tabLists.firstOrNull() ?: state.tabListProvider.invoke())
                val vm = state.viewModel
                vm.tabList = state.tabListProvider.invoke()
                vm.setState(AwS569S0100000_35_I1(vm, 372))
                if (previousTabs == validated.tabs) {
                    state.refreshTabs.invoke()
                    state.refreshFilter.invoke()
                    state.refreshSort.invoke()
                    EcSimpleTabLogger.log(AwS538S0100000_35_I1(validated, 1177))
                    return@apply true
                }
                var position = validated.tabs.indexOf(currentTab)
                if (position < 0) {
                    position = 0
                }
                val pager = state.viewPagerProvider.invoke()
                val pagerState = pager.getFragmentItemOperator().getState()
                val currentIndex = pagerState.currentIndex()
                val pagerDataList = validated.tabs.mapIndexed { index, tab -> VerticalPagerData(tab, index) }
                EcSimpleTabLogger.log(AwS132S0101000_20_I1(currentIndex, pagerDataList, 5))
                pagerState.submit(pagerDataList, ApplyFinishCallback(pager, position, state, param, currentTab, pagerState, validated))
                true
            }
            state.localFilterAvailable = false
            EcSimpleTabLogger.log(AwS137S0110000_35_I1(request, applied, 30))
            state.update()
        }
    }

    fun setShopRefreshEnabled(enabled: Boolean) {
        if (BffLayoutFlag.isEnabled() && ShopRefreshFlag.isEnabled()) {
            val tabs = tabList ?: return
            val tabIndex = tabs.indexOf(SearchTabType.SHOP)
            val fragment = getViewPagerInternal().getFragmentItemOperator().fragmentAt(tabIndex) ?: return
            AbilityLocator.find(FragmentUtils.abilityHost(fragment, null), VerticalSearchAbility::class.java, null)
                ?.setRefreshEnabled(enabled)
        }
    }

    fun updateSortLabel(holder: SearchEnterInfoHolder) {
        val selectedTab = getSelectedTab() ?: return
        val tabs = tabList ?: return
        val tabIndex = tabs.indexOf(selectedTab)
        val tabBar = getTabBar() ?: return
        val tabItem = tabBar.tabAt(tabIndex) ?: return
        if (!isSortEnabled()) {
            if (BffOptimizeFlag.isEnabled()) {
                val labelText = tabList?.tabTitle(tabIndex, hostContext())
                tabItem.setText(labelText)
                val needRefresh = tabItem.iconRes != null
                tabItem.iconRes = null
                tabItem.view?.refresh()
                if (needRefresh) {
                    tabItem.tabBar?.refreshTabs()
                }
                EcSimpleTabLogger.log(AwS431S0200000_35_I1(selectedTab, labelText, 28))
            }
            return
        }
        val label = getSortLabel(holder)
        if (tabItem.text?.toString() != label.toString()) {
            tabItem.setText(label)
        }
        val iconRes: Int = if (holder.ascending) {
            R.raw.icon_arrow_triangle_up_large_fill
        } else {
            R.raw.icon_arrow_triangle_down_large_fill
        }
        val needRefresh = tabItem.iconRes != iconRes
        tabItem.iconRes = iconRes
        tabItem.view?.refresh()
        if (needRefresh) {
            tabItem.tabBar?.refreshTabs()
        }
    }

    fun updateSingleTabState(param: SearchResultParam?) {
        singleTabMode = false
        if (param != null) {
            val newUserModel = param.ecommerceNewUserModel
            if (newUserModel != null && newUserModel.landingToNewUserPage) {
                singleTabMode = true
            }
            val singleTabType = param.searchEnterParam?.ecSearchEntranceData?.getStringOrNullStrategy("single_tab_type")
            if (singleTabType != null && SingleTabTypes.isSingleTab(singleTabType)) {
                singleTabMode = true
            }
        }
        val currentTabs = tabList?.tabs()
        if (currentTabs != null && currentTabs.size == 1) {
            singleTabMode = true
        }
        if (singleTabMode) {
            getFilterBarView()?.let { ViewUtils.setVisibility(8, it) }
            getBackgroundView()?.let { ViewUtils.setVisibility(8, it) }
        } else {
            getFilterBarView()?.let { ViewUtils.setVisibility(0, it) }
            getBackgroundView()?.let { ViewUtils.setVisibility(0, it) }
            getOverlayGroup()?.setBackgroundColor(0)
        }
        if (BffOptimizeFlag.isEnabled()) {
            val tabs = tabList?.tabs()
            if (tabs != null) {
                val size = tabs.size
                val list = tabList
                if (list != null) {
                    val tabIndex = list.indexOf(SearchTabType.SHOP)
                    val fragment = getViewPagerInternal().getFragmentItemOperator().fragmentAt(tabIndex)
                    var ability: EcSimpleTabBffShopLayoutAbility? = null
                    if (fragment != null) {
                        ability = AbilityLocator.find(FragmentUtils.abilityHost(fragment, null), EcSimpleTabBffShopLayoutAbility::class.java, null)
                        ability?.onTabCountChanged(size)
                    }
                    EcSimpleTabLogger.log(AwS128S0201000_35_I1(size, ability, this, 4))
                }
            }
        }
        setPagingEnabled(!singleTabMode)
        val state = getSubPageState()
        if (state != null) {
            state.singleTab = singleTabMode
            state.update()
        }
    }

    override fun markTabLoaded(tabType: SearchTabType?) {
        if (tabType != null) {
            viewModel.tabList?.loadedTabs()?.put(tabType, true)
        }
    }

    fun setPagingEnabled(enabled: Boolean) {
        if (BffOptimizeFlag.isEnabled()) {
            val state = getFilterState()
            state.pagingEnabled = enabled
            state.update()
            return
        }
        getViewPagerInternal().setUserInputEnabled(enabled)
    }

    override fun show(params: SearchShowParams?) {
        getOverlayGroup()?.let { ViewUtils.setGroupVisibility(0, it) }
        val state = getSubPageState()
        if (state != null && !state.shown) {
            state.shown = true
            state.refresh()
        }
        val fragment = getViewPagerInternal().getFragmentItemOperator().fragmentAt(getViewPagerInternal().getCurrentItem())
        if (fragment != null) {
            AbilityLocator.find(FragmentUtils.abilityHost(fragment, null), VerticalSearchAbility::class.java, null)
                ?.onVisibleChanged(true, true)
        }
        AbilityLocator.find(AbilityLocator.hostOf(this), IECSearchFilterAbility::class.java, null)?.onResultShown()
        AbilityLocator.find(AbilityLocator.hostOf(this), ISearchResultSubPageContextAbility::class.java, null)
            ?.getEnterParam()?.setLastSearchPosition(null)
        AbilityLocator.find(AbilityLocator.hostOf(this), ISearchResultSubPageContextAbility::class.java, null)
            ?.getEnterParam()?.setRefreshTime(null)
        runCatching {
            val currentFragment = getViewPagerInternal().getFragmentItemOperator().fragmentAt(getViewPagerInternal().getCurrentItem())
            val options = PageShowOptions()
            options.force = true
            BtmSDK.onPageShow(currentFragment, true, options)
        }
    }

    override fun setNonPersonalizedSearch(value: Int) {
        val param = resultParam ?: return
        param.setIsNonPersonalizedSearch(value)
        param.setShouldRecreateEcomResultPage(true)
        param.setEcomTargetTab(viewModel.tabList?.tabAt(getViewPagerInternal().getCurrentItem()))
        bindSearchResult(param)
    }

    override fun getTabNameByIndex(index: Int): String {
        return viewModel.tabList?.tabAt(index)?.tabName ?: ""
    }

    fun applyTabBarTheme(themeResId: Int) {
        for (tabBar in getAllTabBars()) {
            val typedArray = ContextThemeWrapper(tabBar.context, themeResId)
                .obtainStyledAttributes(null, AppR.styleable.TuxTabBar, R.attr.zd, 0)
            val backgroundColor = typedArray.getColor(AppR.styleable.TuxTabBar__tux_tabBarBackgroundColor, 0)
            val indicatorColor = typedArray.getColor(AppR.styleable.TuxTabBar__tux_tabBarIndicatorColor, 0)
            val textColor = typedArray.getColor(AppR.styleable.TuxTabBar__tux_tabBarTextColor, 0)
            val selectedTextColor = typedArray.getColor(AppR.styleable.TuxTabBar__tux_tabBarTextSelectColor, 0)
            tabBar.separatorColor = typedArray.getColor(AppR.styleable.TuxTabBar__tux_tabBarSeparatorColor, 0)
            typedArray.recycle()
            val pressedAlpha = AttrResolver.resolveFloat(R.attr.a3z, tabBar.context)
            val pressedTextColor = ColorHelper.withAlpha(textColor, ((pressedAlpha ?: 0.2f) * Color.alpha(textColor)).toInt())
            tabBar.textColors = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(android.R.attr.state_pressed), IntArray(0)),
                intArrayOf(selectedTextColor, pressedTextColor, textColor)
            )
            tabBar.setBackgroundColor(backgroundColor)
            val builder = GradientDrawableBuilder()
            builder.cornerRadius = DpConverter.toPx(2)
            builder.solidColor = indicatorColor
            tabBar.indicatorDrawable = builder.build(tabBar.context)
            tabBar.tabStrip.setSelectedIndicatorHeight(DensityUtils.round(DpConverter.toPx(2)))
            val childCount = tabBar.tabStrip.getChildCount()
            for (index in 0 until childCount) {
                val child = tabBar.tabStrip.getChildAt(index)
                if (child is TabItemView) {
                    child.refresh()
                }
            }
            tabBar.setBackgroundColor(0)
        }
        if (isShopLayout()) {
            var view = titleView
            if (view == null) {
                view = rootView()?.findViewById<View>(R.id.ath)
                titleView = view
            }
            val textView = view as TextView?
            if (textView != null) {
                val themedContext = ContextThemeWrapper(textView.context, themeResId)
                val color = AttrResolver.resolveColor(R.attr.a2a, themedContext)
                if (color != null) {
                    textView.setTextColor(color)
                }
                textView.background = themedContext.getDrawable(R.drawable.blv)
            }
        }
    }

    fun createTabList(enterParam: SearchEnterParam?): TabList {
        if (BffOptimizeFlag.isEnabled()) {
            // makes sure the filter state exists before the tab list is built
            getFilterState()
            if (BffOptimizeFlag.isEnabled()) {
                EcSimpleTabLogger.log(AwS538S0100000_35_I1(enterParam, 1168))
                val cachedTabList = CachedTabList(enterParam)
                EcSimpleTabLogger.log(TabListCreatedLog(cachedTabList))
                return cachedTabList
            }
            return EcSimpleTabInitialTabResult(enterParam)
        }
        return EcSimpleTabInitialTabResult(enterParam)
    }

    override fun setHeaderBackgroundColor(color: Int) {
        getBackgroundView()?.setBackgroundColor(color)
    }

    @Subscriber
    fun onSearchViewAllEvent(viewAllEvent: SearchViewAllEvent?) {
        if (!tabsInitialized) {
            return
        }
        val params = viewAllEvent?.params ?: return
        for ((paramKey, paramValue) in params) {
            resultParam?.ecomRecomSearchParamMap?.put(paramKey, paramValue)
            if (paramKey == "attach_products" && paramValue is String) {
                resultParam?.setResultAttachCard(ResultAttachCard(AttachCardType.PRODUCT_CARD, paramValue, null, null, null))
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        if (TransparentBackgroundFlag.isEnabled()) {
            val ability = AbilityLocator.find(AbilityLocator.hostOf(this), ISearchResultSubPageContextAbility::class.java, null)
            val enterParam = ability?.getEnterParam()
            if (EcSearchServices.get().getResultTheme(enterParam, false) != null) {
                getOverlayGroup()?.setBackgroundColor(0)
            }
        }
        val state = getSubPageState()
        if (state != null) {
            val anchorView = state.anchorViewProvider.invoke()
            if (anchorView != null) {
                ViewUtils.setOnClickListener(SwitchingClickListener(state, 13), anchorView)
            }
            state.update()
        }
        AssemViewHooks.onViewReady(this, AwS569S0100000_35_I1(this, 114))
        ViewListenerHolder.of(view).visibilityListener = VisibilityListener(
            constraintContainerView(), view, getFrameContainer(),
            if (BffLayoutFlag.isEnabled()) 0.9f else 0.7f,
            AwS569S0100000_35_I1(this, 115)
        )
        selectSubscribe(viewModel, ContainerTabsSelector.INSTANCE, ContainerPageSelector.INSTANCE,
            SubscriptionConfig.unique(), null, AwS630S0100000_35_I1(this, 1))
        AssemSubscriptions.subscribe(this, filterVM, FilterStateSelector.INSTANCE, null, AwS600S0100000_35_I1(this, 29), 6)
    }

    override fun setMaxWidth(maxWidth: Int) {
        val containerWidth = getContainerWidth()
        setFixedTabSpacing(containerWidth > 0 && 1 <= maxWidth && maxWidth < containerWidth)
        getTabBar()?.setParentMaxWidth(maxWidth)
    }

    override fun setCurrentTab(tabType: SearchTabType?) {
        viewModel.currentTab = tabType
    }

    override fun setFixedTabSpacing(fixed: Boolean) {
        getTabBar()?.setFixedTabTextSpacing(if (fixed) 24 else null)
    }

    override fun isTabLoaded(tabType: SearchTabType?): Boolean {
        return viewModel.tabList?.loadedTabs()?.get(tabType) ?: false
    }

    override fun onPageStateChanged(oldState: SearchResultSubPageState?, newState: SearchResultSubPageState?) {
        try {
            val fragment = getViewPagerInternal().getFragmentItemOperator().fragmentAt(getViewPagerInternal().getCurrentItem())
            if (fragment != null) {
                AbilityLocator.find(FragmentUtils.abilityHost(fragment, null), VerticalSearchAbility::class.java, null)
                    ?.onPageSwitched(null, newState != SearchResultSubPageState.RESULT, System.currentTimeMillis())
            }
            if (oldState == SearchResultSubPageState.RESULT && newState != SearchResultSubPageState.RESULT) {
                AbilityLocator.find(AbilityLocator.hostOf(this), IECSearchFilterAbility::class.java, null)?.onResultHidden()
            }
        } catch (exception: Exception) {
        }
    }

    override fun onSearchStateChanged(oldState: SearchResultSubPageState?, newState: SearchResultSubPageState?, param: SearchResultParam?) {
        if (newState == SearchResultSubPageState.RESULT) {
            val host = AbilityLocator.hostOf(this)
            if (host != null) {
                AbilityLocator.find(host, IECSearchFilterAbility::class.java, null)?.setResultPageActive(true)
            }
        }
    }

    fun isShopLayout(): Boolean {
        if (lazyMode < 0) {
            return shopLayoutLazy!!.value as Boolean
        }
        var value = shopLayoutCache
        if (value == null) {
            value = ShopLayoutFlag.isEnabled()
            shopLayoutCache = value
        }
        return value
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    // Ability names are matched by their hash codes only.
    override fun provideAbility(abilityName: String): Ability? {
        val hashCode = abilityName.hashCode()
        if (hashCode != -1672577172 && hashCode != 1044534126) {
            return null
        }
        return this
    }
}
