package com.ss.android.ugc.aweme.poi.album

import lambdas.ObjectLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.AbilityLocator
import app.ui.ActionButton
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ActivityVmScope
import app.ui.AlbumMixGate
import app.ui.AlbumVmInitializer
import app.ui.ArchFlagHolder
import app.ui.AssemVmHelper
import app.ui.BtmTokenBuilder
import app.ui.CellLoadListener
import app.ui.CollectHierarchy
import app.ui.CollectSource
import app.ui.CollectStateBinder
import app.ui.CommonExtensions
import app.ui.ContextUtils
import app.ui.DefaultVmFactory
import app.ui.DefaultVmScope
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EnterParams
import app.ui.EventBusRegistry
import app.ui.EventReporter
import app.ui.EventSubscriber
import app.ui.ExperimentConfig
import app.ui.FeatureToggle
import app.ui.HostArgumentsProvider
import app.ui.HostHierarchyProvider
import app.ui.HostLifecycleOwnerProvider
import app.ui.HostSavedStateProvider
import app.ui.HostStoreOwnerProvider
import app.ui.IMSharePanelHolder
import app.ui.ListUtils
import app.ui.MapFiller
import app.ui.PageAnnotation
import app.ui.PageFinderConfig
import app.ui.PageFinderHolder
import app.ui.PageStayTimeTracker
import app.ui.ParamBuilder
import app.ui.PoiAlbumFinishEvent
import app.ui.PoiAnchorMobData
import app.ui.PoiAnchorModuleEvent
import app.ui.PoiCommonParamsProvider
import app.ui.PoiInfo
import app.ui.PoiSourceListener
import app.ui.PoiTracker
import app.ui.SceneNodes
import app.ui.ShareContentFactory
import app.ui.SharedVmLazyFactory
import app.ui.SharedVmScope
import app.ui.SourceRegistry
import app.ui.ViewInflater
import app.ui.ViewUtils
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.router.arg.RouteArgExtension
import com.ss.android.ugc.aweme.poi.BasePage
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiModuleMobCommonParams
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiPageMobCommonParams
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiInnerPageMobData
import com.ss.android.ugc.aweme.poi.model.PoiCurrentSessionInfo
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS390S0200000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.ThreadMode
import app.listeners.AnchorClickListener

@PageAnnotation
class PoiAlbumFragment : BasePage(), PoiAlbumAbility {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjHELIOSUjIGEyJCc5JGEDJywNJS0mJQM+KCg+LSs4"
    }

    private val pageType = PageFinderConfig.value

    val vm: PoiAlbumViewModel
        get() = vmLazy.value as PoiAlbumViewModel

    private val poiId: String by RouteArgExtension.requiredArg(
        this, AFwS147S0000000_25_I1.`get$arr$`(69), "poi_id", String::class.java
    )
    private val fragmentId: Long by RouteArgExtension.requiredArg(
        this, AFwS147S0000000_25_I1.`get$arr$`(63), "fragment_id", Long::class.javaObjectType
    )
    private val enterFrom: String by RouteArgExtension.requiredArg(
        this, AFwS147S0000000_25_I1.`get$arr$`(61), "enter_from", String::class.java
    )
    private val enterMethod: String by RouteArgExtension.requiredArg(
        this, AFwS147S0000000_25_I1.`get$arr$`(62), "enter_method", String::class.java
    )
    private val collectInfo: String by RouteArgExtension.requiredArg(
        this, AFwS147S0000000_25_I1.`get$arr$`(59), "collect_info", String::class.java
    )
    private val currentSessionInfo: PoiCurrentSessionInfo by RouteArgExtension.requiredArg(
        this, AFwS147S0000000_25_I1.`get$arr$`(60), "current_poi_session_info", PoiCurrentSessionInfo::class.java
    )
    private val poiDetailResponse: PoiListApi.PoiDetailResponse by RouteArgExtension.requiredArg(
        this, AFwS147S0000000_25_I1.`get$arr$`(68), "poi_detail_response", PoiListApi.PoiDetailResponse::class.java
    )
    private val poiAnchorData: PoiInfo by RouteArgExtension.requiredArg(
        this, AFwS147S0000000_25_I1.`get$arr$`(65), "poi_anchor_data", PoiInfo::class.java
    )
    private val poiDetailParams: EnterParams? by RouteArgExtension.requiredArg(
        this, AFwS147S0000000_25_I1.`get$arr$`(67), "poi_detail_params", EnterParams::class.java
    )
    private val poiAnchorMobData: PoiAnchorMobData by RouteArgExtension.requiredArg(
        this, AFwS147S0000000_25_I1.`get$arr$`(66), "poiAnchorMobData", PoiAnchorMobData::class.java
    )
    private val imageSize: Int by RouteArgExtension.requiredArg(
        this, AFwS147S0000000_25_I1.`get$arr$`(64), "image_size", Int::class.javaObjectType
    )
    private val mobData: PoiInnerPageMobData? by RouteArgExtension.optionalArg(
        this, AFwS194S0000000_25_I1.`get$arr$`(116), "mob_data", PoiInnerPageMobData::class.java
    )
    private val poiCommonMobParams: PoiCommonMobParams? by RouteArgExtension.optionalArg(
        this, AFwS194S0000000_25_I1.`get$arr$`(123), "poi_common_mob_params", PoiCommonMobParams::class.java
    )
    private val sourceBtmToken: String? by RouteArgExtension.optionalArg(
        this, AFwS194S0000000_25_I1.`get$arr$`(124), "source_btm_token", String::class.java
    )

    private val vmLazy: AssemVMLazy<*>

    init {
        // Builds the view model lazy for the scope the view model is bound to
        val scope: Any = DefaultVmScope
        val viewModelClass = PoiAlbumViewModel::class
        val keyFactory = ObjectLambda(viewModelClass, 30)
        val initializer = AlbumVmInitializer
        val viewModelLazy: AssemVMLazy<*>
        if (scope == ActivityVmScope) {
            viewModelLazy = AssemVMLazy(
                AssemVmHelper.viewModelClassOf(this, viewModelClass), keyFactory, DefaultVmFactory(),
                HostStoreOwnerProvider(this, true), HostLifecycleOwnerProvider(this, true),
                ObjectLambda(this, 31), initializer, HostHierarchyProvider(this, true),
                HostArgumentsProvider(this, true), HostSavedStateProvider(this, true)
            )
        } else if (scope is SharedVmScope) {
            val argumentsFactory = ObjectLambda(this, 32)
            viewModelLazy = SharedVmLazyFactory.create(
                this, scope, AssemVmHelper.viewModelClassOf(this, viewModelClass), keyFactory,
                argumentsFactory, initializer, null, null, null
            )
        } else {
            if (scope != DefaultVmScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            viewModelLazy = AssemVMLazy(
                AssemVmHelper.viewModelClassOf(this, viewModelClass), keyFactory, DefaultVmFactory(),
                AssemVmHelper.storeOwnerProvider(this), AssemVmHelper.lifecycleOwnerProvider(this),
                ObjectLambda(this, 33), initializer, HostHierarchyProvider(this, false),
                HostArgumentsProvider(this, false), HostSavedStateProvider(this, false)
            )
        }
        vmLazy = viewModelLazy
    }

    private var pageFinder: PageFinder? = null

    private var actionButton: ActionButton? = null

    private var pageContainer: ViewGroup? = null

    private var anchorContainer: ViewGroup? = null

    private var bottomContainer: ViewGroup? = null

    private var bottomBar: View? = null

    val sessionInfo: PoiCurrentSessionInfo
        get() = currentSessionInfo as PoiCurrentSessionInfo

    private var tracker: PageStayTimeTracker? = null

    override fun getPageName(): String {
        return "poi_album_page"
    }

    private val pageFinderLazy: Lazy<Any?>? =
        if (pageType < 0) lazy<Any?>(AwS528S0100000_25_I1(this, 123)) else null

    fun getPageFinder(): PageFinder? {
        return if (pageType < 0) {
            pageFinderLazy!!.value as PageFinder?
        } else {
            if (pageFinder == null) pageFinder = PageFinder.via(this)
            pageFinder
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBusRegistry.register(this)

        register(AFwS194S0000000_25_I1.`get$arr$`(117))

        tracker = PageStayTimeTracker(this.lifecycle, null, false, PageFinderHolder(getPageFinder())).apply {
            restoreState(savedInstanceState)
        }

        vm.poiId = poiId
        vm.collectInfo = collectInfo
        vm.currentSessionInfo = sessionInfo
        vm.mobData = mobData
        vm.poiDetailResponse = poiDetailResponse
        vm.poiAnchorData = poiAnchorData
        vm.poiDetailParams = poiDetailParams
        vm.poiAnchorMobData = poiAnchorMobData
        val viewModel = vm
        viewModel.withState(AwS559S0100000_25_I1(viewModel, 1056))
        BtmTokenBuilder.registerPage(this, "a4257.b90326", sourceBtmToken)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View? =
            if (FeatureToggle.isEnabled() && (ArchFlagHolder.flag.value as Number).toInt() == 1) {
                val hostContext = context
                if (hostContext == null) {
                    ViewUtils.inflate(inflater, R.layout.e4h, container, false)
                } else {
                    ViewInflater.inflate(hostContext, R.layout.e4h, container)
                }
            } else {
                ViewUtils.inflate(inflater, R.layout.e4h, container, false)
            }
        runCatching {
            if (rootView != null) {
                ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(rootView, this@PoiAlbumFragment)
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this@PoiAlbumFragment)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBusRegistry.unregister(this)

        tracker?.release(context, this, false)

        AbilityLocator.unregister(SceneNodes.ofFragment(this, null), PoiAlbumAbility::class.java, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AbilityLocator.register(SceneNodes.ofFragment(this, null), this, PoiAlbumAbility::class.java, null, null)

        actionButton = view.findViewById<ActionButton>(R.id.b2h)
        pageContainer = view.findViewById<ViewGroup>(R.id.rrc)
        anchorContainer = view.findViewById<ViewGroup>(R.id.rxp)
        bottomContainer = view.findViewById<ViewGroup>(R.id.rxs)
        bottomBar = view.findViewById<View>(R.id.rra)

        if (poiCommonMobParams != null) {
            val hostContext = context
            if (hostContext != null) {
                val hostActivity = ContextUtils.findActivity(hostContext)
                if (hostActivity != null) {
                    val activityNode = SceneNodes.ofActivity(hostActivity, null)
                    val commonMobData = poiCommonMobParams?.poiGeneralCommonParams
                    val pageEnterFrom = mobData?.enterFrom
                    val pageParams = PoiPageMobCommonParams(pageEnterFrom, null, "poi_secondary_gallery_page", null)
                    val moduleParams = PoiModuleMobCommonParams(null, "poi_secondary_gallery_page", null)
                    SourceRegistry.putSource(
                        activityNode,
                        PoiCommonMobParams(commonMobData, pageParams, moduleParams, "PoiCommonMobParams"),
                        PoiCommonMobParams::class.java,
                        "source_default_key"
                    )
                }
            }
        }

        SourceRegistry.getSource(
            SceneNodes.ofFragment(this, null), "source_default_key", PoiCommonMobParams::class.java, null
        )?.addListener(PoiSourceListener(this))

        tracker?.commonParams = PoiCommonParamsProvider.fromNode(SceneNodes.ofFragment(this, null))

        val albumPoiId = poiId
        val isCollected = sessionInfo.isCollected ?: false
        val poiName = sessionInfo.poiName
        val poiAddress = sessionInfo.poiAddress
        val initialEnterFrom = sessionInfo.initialPoiEnterFrom
        val initialEnterMethod = sessionInfo.initialPoiEnterMethod
        val initialFromGroupId = sessionInfo.initialPoiFromGroupId
        val sessionCollectInfo = sessionInfo.collectInfo
        val collectParams = LinkedHashMap<String, String>()
        val extraParams = LinkedHashMap<String, String>()

        val hierarchy = CollectHierarchy(
            poiId = albumPoiId,
            isCollected = isCollected,
            poiName = poiName,
            poiAddress = poiAddress,
            collectSource = CollectSource(
                "album_page", "bottom_operate_btn", null, 0, null, null, null, null,
                initialEnterFrom, initialEnterMethod, initialFromGroupId, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, sessionCollectInfo, collectParams,
                null, null, null, null, extraParams
            )
        )
        CollectStateBinder.bind(this, false, null, AwS390S0200000_25_I1(this, hierarchy, 25), 3)

        val enterPoiId = poiId
        val enterCollectInfo = collectInfo
        val fragmentNode = SceneNodes.ofFragment(this, null)
        val finder = getPageFinder()
        val paramBuilder = ParamBuilder()
        MapFiller.fill(paramBuilder, fragmentNode)
        paramBuilder.put("enter_from", "poi_detail")
        CommonExtensions.putParam(paramBuilder, "poi_id", enterPoiId)
        CommonExtensions.putCollectInfo(paramBuilder, enterCollectInfo)
        EventReporter.report("enter_album_page", paramBuilder.params, PageFinderHolder(finder))
    }

    private fun setAnchorData() {
        val collectEnabled = ExperimentConfig.isEnabled()
        if (sessionInfo.enableBottomBar != true) {
            bottomBar?.let { ViewUtils.setViewVisibility(if (collectEnabled) 0 else 8, it) }
            anchorContainer?.let { ViewUtils.setGroupVisibility(8, it) }
            bottomContainer?.let { ViewUtils.setGroupVisibility(if (collectEnabled) 0 else 8, it) }
            actionButton?.let { ViewUtils.setButtonVisibility(it, 8) }
            return
        }

        bottomBar?.let { ViewUtils.setViewVisibility(0, it) }
        anchorContainer?.let { ViewUtils.setGroupVisibility(0, it) }
        bottomContainer?.let { ViewUtils.setGroupVisibility(if (collectEnabled) 0 else 8, it) }

        val button = actionButton ?: return
        val anchorList = sessionInfo.anchorModuleList
        if (anchorList != null) {
            val anchorData = ListUtils.pickOrNull(anchorList)
            if (anchorData != null) {
                ViewUtils.setButtonVisibility(button, 0)
                button.text = anchorData.text.orEmpty()

                PoiTracker.logAnchorShow(
                    getPageFinder(), SceneNodes.ofView(button, null), "album_page",
                    sessionInfo.poiId, anchorData.iconType, sessionInfo.collectInfo
                )
                ViewUtils.setClickListener(AnchorClickListener(button, this, anchorData, 4), button)
                return
            }
        }

        // No anchor to show: hide the button and offset the anchor container instead
        ViewUtils.setButtonVisibility(button, 8)
        anchorContainer?.let {
            CommonExtensions.updateMargins(it, DimenUtils.round(DpConverter.toPx(16)), null, null, null)
        }
    }

    override fun onResume() {
        super.onResume()

        tracker?.resume()
    }

    override fun onPause() {
        super.onPause()

        tracker?.pause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        tracker?.let {
            outState.putLong("play_time_in_current_page", it.playTimeInCurrentPage)
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onPoiAlbumFinish(event: PoiAlbumFinishEvent) {
        if (sessionInfo.poiId == event.poiId && event.sessionId == vm.sessionId) {
            context?.let { ContextUtils.findActivity(it) }?.finish()
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onPoiAnchorModule(event: PoiAnchorModuleEvent) {
        if (sessionInfo.anchorModuleList == null) {
            return
        }

        if (sessionInfo.poiId == event.poiId && sessionInfo.poiSessionId == event.poiSessionId
            && event.sessionId == vm.sessionId
        ) {
            context?.let { ContextUtils.findActivity(it) }?.finish()
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CellLoadListener) {
        if (event.shareType != "point_of_interest" || !isActive) return

        if (IMSharePanelHolder.getApi()?.shareService != null) {
            ShareContentFactory.handleShareEvent(context, view, event)
        }
    }

    override fun onPreloadReady() {
        if (AlbumMixGate.isEnabled()) {
            bottomBar?.let { ViewUtils.setViewVisibility(8, it) }

            return
        }

        setAnchorData()
    }
}
