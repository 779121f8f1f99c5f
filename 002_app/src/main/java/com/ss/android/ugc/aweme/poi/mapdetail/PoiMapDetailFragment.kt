package com.ss.android.ugc.aweme.poi.mapdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.AbnormalLogger
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ActivityScope
import app.ui.ArgumentsProducer
import app.ui.AssemVMFactory
import app.ui.AssemVMScopes
import app.ui.BackgroundBuilder
import app.ui.BtmPageProvider
import app.ui.BtmTokenBuilder
import app.ui.ContentState5
import app.ui.ContextUtils
import app.ui.CustomScope
import app.ui.DarkModeChecker
import app.ui.DimensionUtils
import app.ui.DrawableUtils
import app.ui.EventCallback
import app.ui.EventReporter
import app.ui.FilterVmStateFactory
import app.ui.FragmentFinder
import app.ui.FragmentHost
import app.ui.FragmentScope
import app.ui.FragmentUtils2
import app.ui.GradientDrawableBuilder
import app.ui.HostProducer
import app.ui.LayoutInflateHelper
import app.ui.LifecycleBinder
import app.ui.LifecycleOwnerProducer
import app.ui.LocalServiceKeyTab
import app.ui.MapFiller
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavBarIconConfig
import app.ui.NavBarItemModel
import app.ui.PageAnnotation
import app.ui.PageStateSelector
import app.ui.PageStayTimeTracker
import app.ui.PageVmStateFactory
import app.ui.PagePoiHolder
import app.ui.PoiCommonParamsProvider
import app.ui.PoiEventReporter
import app.ui.PoiIdHolder
import app.ui.PoiListStatus
import app.ui.PoiMapModeLogger
import app.ui.PoiMapScene
import app.ui.PoiPageType
import app.ui.PoiSourceCallback
import app.ui.PowerHostDispatcher
import app.ui.ScreenTypeChecker
import app.ui.SheetState2
import app.ui.SourceRegistry
import app.ui.StoreOwnerProducer
import app.ui.StringResolver2
import app.ui.StringUtils4
import app.ui.SubscribeHelper
import app.ui.SubscriberProducer
import app.ui.TopInsetsPolicy
import app.ui.ViewInsetsHelper
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils
import app.ui.WindowCallbackHolder
import lambdas.ObjectLambda
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.poi.PoiBaseFragment
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiModuleMobCommonParams
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiPageMobCommonParams
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailFilterVM
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailPageVM
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeMobParams
import kotlin.jvm.internal.AwS49S1000000_25_I1
import kotlin.jvm.internal.AwS51S0100100_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import online.lihon.tiktok.R
import java.util.HashMap
import java.util.LinkedHashMap

@PageAnnotation
class PoiMapDetailFragment : PoiBaseFragment(), BtmPageProvider, FragmentHost {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUjIGE+HELIOSKTUoLDsyISliGSA6BSQ8DSonKSwgDz0yLygpJzs="
    }

    // === View Models ===
    val pageVM: PoiMapDetailPageVM by run {
        val scope: Any = FragmentScope
        val vmClass = PoiMapDetailPageVM::class
        val keyFactory = ObjectLambda(vmClass, 222)
        val stateFactory = PageVmStateFactory
        val lazy: AssemVMLazy<PoiMapDetailPageVM> = if (scope == FragmentScope) {
            AssemVMLazy(
                AssemVMScopes.resolveVMClass(this, vmClass), keyFactory, AssemVMFactory(),
                StoreOwnerProducer(this, true), ArgumentsProducer(this, true), ObjectLambda(this, 223),
                stateFactory, LifecycleOwnerProducer(this, true), SubscriberProducer(this, true), HostProducer(this, true),
            )
        } else if (scope is CustomScope) {
            val ownerFactory = ObjectLambda(this, 224)
            ViewModelLazyFactory.create(
                this, scope, AssemVMScopes.resolveVMClass(this, vmClass), keyFactory, ownerFactory,
                stateFactory, null, null, null,
            )
        } else {
            if (scope != ActivityScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMScopes.resolveVMClass(this, vmClass), keyFactory, AssemVMFactory(),
                AssemVMScopes.activityStoreOwner(this), AssemVMScopes.activityArguments(this), ObjectLambda(this, 225),
                stateFactory, LifecycleOwnerProducer(this, false), SubscriberProducer(this, false), HostProducer(this, false),
            )
        }
        lazy
    }

    private val filterVM: PoiMapDetailFilterVM by run {
        val scope: Any = FragmentScope
        val vmClass = PoiMapDetailFilterVM::class
        val keyFactory = ObjectLambda(vmClass, 226)
        val stateFactory = FilterVmStateFactory
        val lazy: AssemVMLazy<PoiMapDetailFilterVM> = if (scope == FragmentScope) {
            AssemVMLazy(
                AssemVMScopes.resolveVMClass(this, vmClass), keyFactory, AssemVMFactory(),
                StoreOwnerProducer(this, true), ArgumentsProducer(this, true), ObjectLambda(this, 227),
                stateFactory, LifecycleOwnerProducer(this, true), SubscriberProducer(this, true), HostProducer(this, true),
            )
        } else if (scope is CustomScope) {
            val ownerFactory = ObjectLambda(this, 228)
            ViewModelLazyFactory.create(
                this, scope, AssemVMScopes.resolveVMClass(this, vmClass), keyFactory, ownerFactory,
                stateFactory, null, null, null,
            )
        } else {
            if (scope != ActivityScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMScopes.resolveVMClass(this, vmClass), keyFactory, AssemVMFactory(),
                AssemVMScopes.activityStoreOwner(this), AssemVMScopes.activityArguments(this), ObjectLambda(this, 221),
                stateFactory, LifecycleOwnerProducer(this, false), SubscriberProducer(this, false), HostProducer(this, false),
            )
        }
        lazy
    }

    // === Route Arguments ===
    val sceneArg: PoiMapScene by RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(208), "map_mode_scene", PoiMapScene::class.java)
    val dataParamsArg: PagePoiHolder by RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(207), "map_mode_data_params", PagePoiHolder::class.java)
    val mapModeMobParamsArg: PoiMapModeMobParams by RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(209), "map_mode_mob_params", PoiMapModeMobParams::class.java)
    val commonMobParamsArg: PoiCommonMobParams by RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(210), "poi_common_mob_params", PoiCommonMobParams::class.java)
    // === View References ===
    var rootLayout: ConstraintLayout? = null
    var sheetContainer: ViewGroup? = null
    var navBar: TuxNavBar? = null
    var bottomSheetView: View? = null
    var cardContainer: ViewGroup? = null

    // === State ===
    var windowCallback: WindowCallbackHolder? = null
    var pageTimeTracker: PageStayTimeTracker? = null
    var hasExited = false

    // === Lifecycle ===
    private fun initState() {
        val api = pageVM.dataParams
        val tabFromDataParams = api?.selectedTabCode?.let { if (StringUtils4.isValid(it)) it else null }
        val initialTab = LocalServiceKeyTab(tabFromDataParams)
        pageVM.setStateImmediate(AwS559S0100000_25_I1(initialTab, 1062))
        if (tabFromDataParams != null) {
            pageVM.listVM?.setState(AwS49S1000000_25_I1(tabFromDataParams, 21))
        }

        when {
            api?.isTargetPoiValid == true -> {
                pageVM.pageState.setPageType(PoiPageType.CARD_VIEW)
                pageVM.pageState.setListStatus(PoiListStatus.LIST_LOADING)
            }
            api?.initialSheetState == SheetState2.THREE_SHEET -> {
                pageVM.pageState.setPageType(PoiPageType.POI_LIST_THREE_SHEET)
                pageVM.pageState.setListStatus(PoiListStatus.LIST_LOADING)
            }
            api?.initialSheetState == SheetState2.FIVE_SHEET -> {
                pageVM.pageState.setPageType(PoiPageType.POI_LIST_FIVE_SHEET)
                pageVM.pageState.setListStatus(PoiListStatus.LIST_LOADING)
            }
            tabFromDataParams != null && tabFromDataParams != "popular" -> {
                pageVM.listVM?.setState(AwS49S1000000_25_I1(tabFromDataParams, 21))
                pageVM.pageState.setPageType(PoiPageType.POI_LIST_FIVE_SHEET)
                pageVM.pageState.setListStatus(PoiListStatus.LIST_LOADING)
            }
            pageVM.sceneType == PoiMapScene.ACC_NEARBY -> {
                pageVM.pageState.setPageType(PoiPageType.POI_LIST_FIVE_SHEET)
                pageVM.pageState.setListStatus(PoiListStatus.LIST_LOADING)
            }
            else -> {
                pageVM.pageState.setPageType(PoiPageType.POI_LIST_THREE_SHEET)
                pageVM.pageState.setListStatus(PoiListStatus.LIST_LOADING)
            }
        }

        // 预加载的列表数据按当前 tab 缓存
        api?.preLoadPoiDiscoveryResponse?.let {
            pageVM.creationVmLazy.items.put(initialTab, it)
        }

        pageVM.applyInitialState()
    }

    // === Feature Callbacks ===
    override fun getPageId(): String? = "poi_detail_map_mode_main"

    override fun getPageSchema(): String? = "aweme://poi/map_detail"

    override fun onPageVisibilityChanged(visible: Boolean) {}

    override fun getExtraParams(): Map<String, String>? {
        return null
    }

    override fun onPageStart() {}

    override fun onPageCreate(bundle: Bundle?) {}

    override fun getInstanceId(): String = hashCode().toString()

    override fun getBtmPageCode(): String = "b8563"

    override fun onPageAttach(activity: Activity?) {}

    override fun onActivityFinish() {}

    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun handleBackPress() {
        if (pageVM.pageState.pageType == PoiPageType.POI_LIST_NINE_SHEET || pageVM.pageState.pageType == PoiPageType.POI_LIST_FIVE_SHEET) {
            pageVM.pageState.setPageType(PoiPageType.POI_LIST_THREE_SHEET)
        } else {
            PowerHostDispatcher.dispatchBackPress(this)
        }
    }

    override fun onHostStart() {}

    override fun onNewIntent(intent: Intent?) {}

    override fun onHostActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        PowerHostDispatcher.dispatchActivityResult(this, requestCode, resultCode, data)
    }

    override fun onCreate(saved: Bundle?) {
        super<PoiBaseFragment>.onCreate(saved)
        pageTimeTracker = PageStayTimeTracker(
            lifecycle,
            null,
            false,
            EventCallback(PageFinder.via(this)),
        ).also { it.restoreState(saved) }

        registerActivityCallback(AwS559S0100000_25_I1(this, 305))
        activityConfiguration(AFwS194S0000000_25_I1.`get$arr$`(288))

        val tk = mapModeMobParamsArg.sourceBtmToken
        BtmTokenBuilder.bindSourceToken(this, "a4257.b8563", tk)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = (LayoutInflateHelper.inflate(inflater, R.layout.e_z, container, false) as? View)?.apply {
        runCatching {
            ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(this, this@PoiMapDetailFragment)
            setTag(R.id.view_tree_saved_state_registry_owner, this@PoiMapDetailFragment)
            ActivityBinder.bind(activity as? ActivityHost)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super<PoiBaseFragment>.onSaveInstanceState(outState)
        outState.putBoolean("abnormal_case_key", true)
        pageTimeTracker?.let { outState.putLong("play_time_in_current_page", it.playTime) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<PoiBaseFragment>.onViewCreated(view, savedInstanceState)
        if (savedInstanceState?.getBoolean("abnormal_case_key", false) == true) {
            val startTime = arguments?.getLong("page_start_ts")
            AbnormalLogger.monitor.report("poi_detail_map_abnormal_destroy", AwS51S0100100_25_I1(System.currentTimeMillis(), startTime, 6))
            FragmentFinder.findActivity(this)?.finish()
        }
        pageVM.sceneType = sceneArg
        pageVM.dataParams = dataParamsArg
        pageVM.exitParams = mapModeMobParamsArg
        pageVM.abilityHost = FragmentFinder.findActivity(this)?.let { FragmentUtils2.fromHost(it, null) }?.also {
            SourceRegistry.register(it, dataParamsArg, PagePoiHolder::class.java, "source_default_key")
            SourceRegistry.register(it, mapModeMobParamsArg, PoiMapModeMobParams::class.java, "source_default_key")
        }
        pageVM.changeAvatarApi = PageFinder.via(this)

        val originalParams = commonMobParamsArg
        context?.let { ContextUtils.findActivity(it) }?.let { FragmentUtils2.fromHost(it, null) }?.let { host ->
            SourceRegistry.register(
                host,
                PoiCommonMobParams(
                    originalParams.poiGeneralCommonParams,
                    PoiPageMobCommonParams(
                        mapModeMobParamsArg.enterFrom,
                        null,
                        "poi_secondary_map_mode_page",
                        null,
                    ),
                    PoiModuleMobCommonParams(
                        "map_mode",
                        "poi_secondary_map_mode_page",
                        null,
                    ),
                    "PoiCommonMobParams",
                ),
                PoiCommonMobParams::class.java,
                "source_default_key",
            )
        }
        pageTimeTracker?.commonParams = PoiCommonParamsProvider.provide(FragmentUtils2.findAbilityHost(this, null))

        if (ScreenTypeChecker.isPadDevice()) {
            activity?.window?.let { window ->
                if (windowCallback == null) {
                    windowCallback = WindowCallbackHolder(window, emptyList(), true, true, true, null, 1140)
                    val extras = PoiCommonParamsProvider.provideMap(FragmentUtils2.findAbilityHost(this, null))
                    windowCallback?.let { holder ->
                        val pageExtras = HashMap(extras).apply {
                            put("current_page", "poi_secondary_map_mode_page")
                            put("ttls_module_name", "region_discovery")
                            put("enter_from", "map_mode")
                        }
                        holder.config.extras.putAll(pageExtras)
                    }
                }
            }
        }

        SourceRegistry.find(FragmentUtils2.findAbilityHost(this, null), "source_default_key", PoiCommonMobParams::class.java, null)?.observe(PoiSourceCallback(this))

        view.findViewById<View>(R.id.w8h)
        rootLayout = view.findViewById(R.id.uuy)
        sheetContainer = view.findViewById(R.id.opb)
        bottomSheetView = view.findViewById(R.id.opa)
        cardContainer = view.findViewById(R.id.ngt)
        navBar = view.findViewById<TuxNavBar?>(R.id.prm)?.also { it.bringToFront() }

        val navActions = NavActionsBuilder().apply {
            setActions(arrayOf<NavAction>(NavBarIconConfig().apply {
                initDefaults()
                iconRes = R.raw.icon_chevron_left_offset_ltr
                setClickListener(AwS528S0100000_25_I1(this@PoiMapDetailFragment, 2036))
            }))
            navTitle = NavBarItemModel().apply {
                title = if (pageVM.sceneType == PoiMapScene.ACC_NEARBY)
                    StringResolver2.getString(2131846069)
                else
                    StringResolver2.getString(2131847454)
            }
        }
        navBar?.setNavActions(navActions)
        navBar?.isClickable = true
        navBar?.setNavBackground(0)
        navBar?.let { ViewInsetsHelper.applyInsets(it, TopInsetsPolicy) }

        cardContainer?.background = DrawableUtils.combine(
            GradientDrawableBuilder().apply {
                cornerRadius = DimensionUtils.dp(22)
                attrColorRes = R.attr.a0b
            }.build(view.context),
            BackgroundBuilder().also { bd ->
                bd.strokeWidth = DimensionUtils.dp(4)
                bd.dashWidth = DimensionUtils.dp(12)
                bd.dashGap = DimensionUtils.dp(200)
                bd.attrColorRes = R.attr.pf
            }.build(view.context)
        )
        cardContainer?.let {
            ViewUtils.observeLayout(it, AwS559S0100000_25_I1(this, 817))
        }
        val navigatorIcon = view.findViewById<View>(R.id.s0j)
        if (DarkModeChecker.isDarkMode(navigatorIcon.context)) {
            navigatorIcon.setBackgroundResource(R.drawable.cyk)
        } else {
            navigatorIcon.setBackgroundResource(R.drawable.cym)
        }
        LifecycleBinder.bind(this, false, null, AwS559S0100000_25_I1(this, 816), 3)
        initState()
        SubscribeHelper.selectSubscribe(
            this,
            pageVM,
            PageStateSelector,
            null,
            AwS590S0100000_25_I1(this, 226),
            6,
        )
        val enterMethod = pageVM.exitParams?.enterMethod?.enterMethod
        val tabCode = (pageVM.getState_2() as ContentState5).diContainer?.localServiceKeyCategory
        val userCity = pageVM.exitParams?.userCityStatus
        val abilityHost = FragmentUtils2.findAbilityHost(this, null)
        val finder = pageVM.changeAvatarApi
        val eventParams = LinkedHashMap<String, String>()
        MapFiller.fill(eventParams, abilityHost)
        ViewUtils.putIfNotNull("enter_method", enterMethod, eventParams)
        ViewUtils.putIfNotNull("tab_code", tabCode?.let { PoiEventReporter.mapTabCode(it) }, eventParams)
        ViewUtils.putIfNotNull("map_mode_type", PoiEventReporter.mapModeType(userCity), eventParams)
        EventReporter.report("ttls_show_map_mode_page", eventParams, EventCallback(finder))
    }

    fun reportPageEvent(eventName: String) {
        PoiMapModeLogger.reportEvent(
            eventName,
            pageVM.dataParams?.pagePoiId,
            (pageVM.diContainer.value as PoiIdHolder?)?.poiId,
            pageVM.exitParams?.fromPoiId,
            pageVM.exitParams?.initialPoiEnterFrom,
            pageVM.exitParams?.initialPoiEnterMethod,
            pageVM.exitParams?.poiDetailEnterFrom,
            pageVM.exitParams?.poiDetailEnterMethod,
            pageVM.exitParams?.pageCollectInfo,
            FragmentUtils2.findAbilityHost(this, null),
            PageFinder.via(this),
        )
    }

    override fun onPause() {
        super<PoiBaseFragment>.onPause()
        pageTimeTracker?.pause()
    }

    override fun onResume() {
        super<PoiBaseFragment>.onResume()
        pageTimeTracker?.resume()
    }

    override fun onDestroy() {
        super<PoiBaseFragment>.onDestroy()
        if (!hasExited) {
            reportPageEvent("click_return")
        }
        windowCallback?.let { it.window.callback = it.originalCallback }
        pageTimeTracker?.release(context, this, false)
    }
}
