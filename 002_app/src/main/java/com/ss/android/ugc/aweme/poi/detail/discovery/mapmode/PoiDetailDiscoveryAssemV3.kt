/*
 * Shows a POI detail section with a discovery map, a capsule tab bar and a button that asks the
 * map view model to reload. bindData hides the section when the detail response explicitly
 * disables the dynamic map. Otherwise it pushes the response and any slash "change_tab" parameters
 * into PoiDetailDiscoveryMapViewModel. onViewCreated styles the views and wires the parameters
 * into the view model. It also publishes two abilities in the fragment's scope, merging each with
 * any earlier holder through a shared AbilityInvokeHandler proxy. Each ability gets a lifecycle
 * observer that detaches it again on ON_DESTROY.
 */
package com.ss.android.ugc.aweme.poi.detail.discovery.mapmode

import common.Ability
import common.AbilityInvokeHandler
import common.AbilityLocator
import common.AbilityScopes
import app.ui.AssemHelper3
import app.ui.AssemVMFactory
import common.AttrResolver
import common.ChipSelectListener
import app.ui.ChipsView
import app.ui.DimenUtils
import common.DiscoveryEvents
import app.ui.DpConverter
import app.ui.EventReporter30
import app.ui.FragmentLookup2
import app.ui.FragmentUtils3
import app.ui.FragmentUtils4
import app.ui.GradientDrawableBuilder
import app.ui.JsonParser2
import app.ui.LifecycleBinder
import common.MapViewModelArgs
import app.ui.OptionalHolder
import common.PageRegistry
import common.PoiDetailParams
import common.PoiExperiments
import app.ui.PoiMapModeLogger
import common.PoiNavigator
import app.ui.RtlUtils
import app.ui.SelectVariant
import app.ui.SelectionStyle
import common.SlashSource
import app.ui.SourceRegistry
import app.ui.TabScrollHelper
import common.TextTitleBar
import app.ui.TuxIconParams
import app.ui.ViewListenerUtils
import common.ViewModelScopes
import common.ViewModelStores
import common.ViewUtils
import app.ui.WidthRule

import android.os.Looper
import android.view.View
import android.widget.FrameLayout

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailBaseAssem
import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi
import com.ss.android.ugc.aweme.poi.detail.discovery.ability.IDiscoverySectionVisibleAbility
import com.ss.android.ugc.aweme.poi.mapmode.model.MapModeType
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiDiscoveryCard
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeCategory
import com.ss.android.ugc.aweme.slash.component.BaseComponentData

import java.lang.reflect.Proxy

import online.lihon.tiktok.R

class PoiDetailDiscoveryAssemV3 : PoiDetailBaseAssem() {
    /**
     * The map view model is created lazily through AssemVMFactory. Both bindData and onViewCreated
     * write into it, so whichever runs first creates it.
     */
    val poiDetailDiscoveryMapVM: PoiDetailDiscoveryMapViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.scopeProviderOf(this, PoiDetailDiscoveryMapViewModel::class),
        ViewModelScopes,
        ViewModelStores.DEFAULT,
        { PoiDetailDiscoveryMapViewModel::class.java.name },
        MapViewModelArgs,
        null,
        true
    )

    /**
     * Copied from PoiDetailParams in onViewCreated and handed on to the view model.
     */
    var poiId: String? = null
    var titleView: TextTitleBar? = null
    var tabBar: ChipsView? = null
    var iconView: TuxIconView? = null

    var container: FrameLayout? = null

    /**
     * Read by the discovery ability and both click events. A null value becomes "no_subtab" in
     * events, or falls back to the response's tab code for currentTabCode.
     */
    var currentTabCode:String? = null

    val categories: MutableList<PoiMapModeCategory> = ArrayList()
    var isDividerVisible = true
    var isTopMarginAdjusted = true



    override fun needsDividerWrapper(): Boolean = true

    /**
     * The cast throws ClassCastException for any other data type. super.bindData runs before the
     * early return, so the base class still sees a response whose section ends up hidden.
     */
    override fun bindData(data: BaseComponentData) {
        val response = data as PoiDiscoveryApi.PoiDiscoveryCardListResponse
        super.bindData(response)
        // 动态地图被显式关闭时隐藏本区块
        val detailResponse = getDetailResponse()
        if (detailResponse != null) {
            val dynamicMapParams = detailResponse.dynamicMapParams
            // Only an explicit false hides the section. If dynamicMapParams is null or
            // enableDynamicMap is null, it falls through and binds normally.
            if (dynamicMapParams != null && dynamicMapParams.enableDynamicMap == false) {
                isContentVisible = false
                return
            }
        }
        val model = poiDetailDiscoveryMapVM
        // The response goes both to updateResponse and into state as an OptionalHolder. The
        // discovery ability's currentTabCode falls back to that holder.
        model.updateResponse(response)
        model.setState {
            copy(responseHolder = OptionalHolder(response))
        }
        // Looks up the slash source stored under "source_default_key" on this assem's host.
        // Without one, changeTabParams keeps its previous value.
        val sourceHolder = SourceRegistry.find(
            AbilityLocator.hostOf(this),
            "source_default_key",
            SlashSource::class.java,
            null
        )
        if (sourceHolder != null) {
            val source = sourceHolder.source as SlashSource?
            val slashParam = source?.eventModels?.get("change_tab")?.slashParam
            // Only a present "change_tab" event model with a non-null slashParam overwrites
            // changeTabParams with the parsed JSON.
            if (slashParam != null) {
                poiDetailDiscoveryMapVM.changeTabParams = JsonParser2.parse(slashParam)
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        tabBar = contentView.findViewById(R.id.qyx)
        iconView = contentView.findViewById(R.id.g9c)
        container = contentView.findViewById(R.id.in_)
        titleView = contentView.findViewById(R.id.oau)
        // Title styling needs a context and a resolvable c3 attribute. If either is missing, the
        // title keeps its layout defaults.
        currentContext?.let { ctx ->
            val normalColor = AttrResolver.resolveAttr(R.attr.c3, ctx)
            if (normalColor != null) {
                titleView?.let {
                    TabScrollHelper.applyStyle(
                        DpConverter.dpToPx(32),
                        normalColor,
                        it
                    )
                }
            }
        }
        //创建tabbar
        if (!PoiExperiments.isTabBarEnabled()) {
            // With the experiment off the bar is only hidden, and its listener and style are never
            // set.
            tabBar?.let {
                ViewUtils.setVisibility(it, View.GONE)
            }
        } else {
            tabBar?.let {
                ViewUtils.setVisibility(it, View.VISIBLE)
            }
            currentContext?.let { ctx ->
                val backgroundColor =
                    AttrResolver.resolveAttr(R.attr.bx, ctx)
                if (backgroundColor != null) {
                    tabBar?.setBackgroundColor(backgroundColor)
                }
            }
            // SelectionStyle takes four theme attributes resolved from the bar's own context.
            // setOnSelectedChangeListener gives ChipSelectListener both this assem and the bar.
            tabBar?.apply {
                setVariant(SelectVariant.CAPSULE)
                setWidthRule(WidthRule(0, 0, 7))
                setSelectionStyle(SelectionStyle(
                    AttrResolver.resolveAttr(R.attr.dk, context),
                    AttrResolver.resolveAttr(R.attr.a1b, context),
                    AttrResolver.resolveAttr(R.attr.a0q, context),
                    AttrResolver.resolveAttr(R.attr.a2d, context),
                ))
                setFont(62)
                setHorizontalMargin(16)
                setOnSelectedChangeListener(ChipSelectListener(this@PoiDetailDiscoveryAssemV3, this))
            }

        }


        //创建点位列表按钮
        currentContext?.let { ctx ->
            //点位列表按钮
            val builder = TuxIconParams().apply {
                // The 12dp chevron icon and the 28dp filled shape are layered into one background.
                // A Float.MAX_VALUE corner radius leaves the rounding bounded only by the 28dp
                // size.
                width = DimenUtils.toDimen(DpConverter.dpToPx(12))
                height = DimenUtils.toDimen(DpConverter.dpToPx(12))
                iconRes = R.raw.icon_chevron_expand_fill
                colorAttr = R.attr.a2a
            }
            val right = builder.build(ctx)
            val left = GradientDrawableBuilder().apply {
                width = DimenUtils.toDimen(DpConverter.dpToPx(28))
                height = DimenUtils.toDimen(DpConverter.dpToPx(28))
                colorAttr = R.attr.a1b
                cornerRadius = Float.MAX_VALUE
            }.build(ctx)
            val buildResult = RtlUtils.layerOf(right,left)
            iconView?.background = buildResult

            iconView?.let {
                // Tapping the button triggers the same full view-model refresh as the lifecycle
                // binding below.
                FragmentUtils4.bindClick(it) {
                    poiDetailDiscoveryMapVM.updateAll()
                }
            }
        }

        // <h 生命周期绑定>
        LifecycleBinder.bind(this) {
            poiDetailDiscoveryMapVM.updateAll()
        }
        ViewListenerUtils.listen(contentView) {
        }
        // </h 生命周期绑定>

        // 注册能力；已存在能力代理时并入其监听列表，否则新建代理合并两者
        FragmentUtils3.findFragment(this)?.let { fragment ->
            val scope = AbilityScopes.forFragment(fragment, null)
            // The getter reads isContentVisible on every call, so callers see the current value.
            // For example, after bindData sets isContentVisible to false, queries return false.
            val sectionAbility = object : IDiscoverySectionVisibleAbility {
                override val isSectionVisible: Boolean
                    get() = isContentVisible
            }
            // LifecycleRegistry.addObserver must run on the main thread, so off-main callers post
            // the registration. In that case the observer may attach after the ability below is
            // registered.
            val bindObserver = {
                lifecycle.addObserver(DiscoveryAbilityObserver(scope, sectionAbility, null))
            }
            if (ViewUtils.currentThread() == Looper.getMainLooper().thread) {
                bindObserver()
            } else {
                FragmentUtils4.runOnMainThread(Runnable { bindObserver() })
            }
            // Merge rules: register directly when nothing is stored. Append to the listeners of an
            // existing AbilityInvokeHandler proxy. Otherwise wrap the stored object and this
            // ability in a new proxy.
            val existed = AbilityLocator.find(scope, IDiscoverySectionVisibleAbility::class.java, null)
            if (existed == null) {
                AbilityLocator.register(scope, sectionAbility, IDiscoverySectionVisibleAbility::class.java, null, null)
            } else {
                try {
                    // Proxy.getInvocationHandler throws IllegalArgumentException for a non-proxy
                    // object. A proxy built on another handler is turned into the same exception,
                    // so both cases reach the wrapping branch.
                    val handler = Proxy.getInvocationHandler(existed)
                    if (handler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    (handler as AbilityInvokeHandler<Ability>).listeners.add(sectionAbility)
                } catch (e: IllegalArgumentException) {
                    // The new handler lists this section's ability first, then the previously
                    // stored one.
                    val invokeHandler = AbilityInvokeHandler<Ability>()
                    invokeHandler.listeners.add(sectionAbility)
                    invokeHandler.listeners.add(existed)
                    val proxy = Proxy.newProxyInstance(
                        IDiscoverySectionVisibleAbility::class.java.classLoader,
                        arrayOf<Class<*>>(IDiscoverySectionVisibleAbility::class.java),
                        invokeHandler
                    ) as IDiscoverySectionVisibleAbility
                    // The combined proxy is registered under the same interface and null key.
                    // Later lookups in this scope return it instead of either single ability.
                    AbilityLocator.register(scope, proxy, IDiscoverySectionVisibleAbility::class.java, null, null)
                }
            }
        }
        FragmentUtils3.findFragment(this)?.let { fragment ->
            val scope = AbilityScopes.forFragment(fragment, null)
            val discoveryAbility = object:IPoiDetailDiscoveryAbility{
                override val currentTabCode: String?
                    get() {
                        // The assem's field wins. When it is null, the tab code comes from the
                        // response held in the view model's state, and the result may still be
                        // null.
                        return this@PoiDetailDiscoveryAssemV3.currentTabCode ?: poiDetailDiscoveryMapVM.currentState.responseHolder.get()?.currentTabCode
                    }

                // A marker tap is recorded twice with the same context: once as
                // "click_map_poi_marker" through EventReporter30 and once through
                // PoiMapModeLogger. Both use "no_subtab" for a null tab and MapModeType.OTHERS
                // when no discovery response is found.
                override fun onMapPoiMarkerClick(
                    item: PoiDiscoveryCard
                ) {
                    val paramHolder = AssemHelper3.getParamsHolder(this@PoiDetailDiscoveryAssemV3)
                    val param = paramHolder?.value as PoiDetailParams?

                    //EnterFrom
                    val enterFrom = param?.enterParams?.enterFrom
                    //EnterMethod
                    val enterMethod = param?.enterParams?.enterMethod
                    //InitEnterFrom
                    val initialiEnterFrom = param?.enterParams?.initialEnterFrom
                    //InitEnterMethod
                    val initialEnterMethod = param?.enterParams?.initialEnterMethod
                    //subtab
                    val currentTabCode =
                        this@PoiDetailDiscoveryAssemV3.currentTabCode ?: "no_subtab"
                    //poiFromGroupID
                    val initialPoiFromGroupId = param?.enterParams?.initialPoiFromGroupId
                    //PoiModeType
                    val poiType = AssemHelper3.getDiscoveryResponse(this@PoiDetailDiscoveryAssemV3)?.mapModeType ?: MapModeType.OTHERS

                    // The item's collectInfo goes beside the detail response's collectInfo, so the
                    // event carries both the page's and the tapped card's data.
                    EventReporter30.reportEvent(
                        "click_map_poi_marker",
                        param?.poiId,
                        getDetailResponse()?.collectInfo,
                        item.collectInfo,
                        enterFrom,
                        enterMethod,
                        initialiEnterFrom,
                        initialEnterMethod,
                        currentTabCode,
                        initialPoiFromGroupId,
                        PageFinder.via(FragmentUtils3.findFragment(this@PoiDetailDiscoveryAssemV3)),
                        poiType,
                        null,
                        AbilityLocator.hostOf(this@PoiDetailDiscoveryAssemV3)
                    )

                    val targetPoiId = item.poiId
                    val fromPoiId = param?.enterParams?.fromPoiId
                    val fromGroupId = param?.enterParams?.fromGroupId
                    val collectInfo = getDetailResponse()?.collectInfo
                    val collectInfoDiscoveryMap = item.collectInfo
                    val initialEnterFrom = param?.enterParams?.initialEnterFrom
                    val subTab = this@PoiDetailDiscoveryAssemV3.currentTabCode ?: "no_subtab"
                    val host = AbilityLocator.hostOf(this@PoiDetailDiscoveryAssemV3)
                    // The logger takes its page source from FragmentUtils4.findPageSource, while
                    // reportEvent above uses FragmentUtils3.findFragment.
                    val pageSource = PageFinder.via(FragmentUtils4.findPageSource(this@PoiDetailDiscoveryAssemV3))

                    // targetPoiId is the tapped card's POI. locationPoiId is the POI whose detail
                    // page is open, and targetGroupId is always null here.
                    PoiMapModeLogger.logMarkerClick(
                        pageSource = pageSource,
                        host = host,
                        poiType = poiType,

                        currentPage = "poi_detail",
                        targetPoiId = targetPoiId,
                        fromPoiId = fromPoiId,
                        fromGroupId = fromGroupId,
                        subTab = subTab,
                        locationPoiId = param?.poiId,
                        collectInfo = collectInfo,
                        collectInfoDiscoveryMap = collectInfoDiscoveryMap,
                        enterFrom = enterFrom,
                        enterMethod = enterMethod,
                        initialEnterFrom = initialEnterFrom,
                        initialEnterMethod = initialEnterMethod,
                        locationGroupId = initialPoiFromGroupId,
                        targetGroupId = null
                    )
                }

                // Uses the same parameters as the marker event, but with no card: the item
                // collectInfo slot is null.
                override fun onOtherAreaClick() {
                    val paramHolder = AssemHelper3.getParamsHolder(this@PoiDetailDiscoveryAssemV3)
                    val param = paramHolder?.value as PoiDetailParams?

                    //poiId
                    val poiId = param?.poiId
                    //collectInfo
                    val collectInfo = getDetailResponse()?.collectInfo
                    //EnterFrom
                    val enterFrom = param?.enterParams?.enterFrom
                    //EnterMethod
                    val enterMethod = param?.enterParams?.enterMethod
                    //InitEnterFrom
                    val initialiEnterFrom = param?.enterParams?.initialEnterFrom
                    //InitEnterMethod
                    val initialEnterMethod = param?.enterParams?.initialEnterMethod
                    //subtab
                    val currentTabCode = this@PoiDetailDiscoveryAssemV3.currentTabCode ?: "no_subtab"
                    //poiFromGroupID
                    val initialPoiFromGroupId = param?.enterParams?.initialPoiFromGroupId
                    //PoiModeType
                    val poiType = AssemHelper3.getDiscoveryResponse(this@PoiDetailDiscoveryAssemV3)?.mapModeType ?: MapModeType.OTHERS

                    EventReporter30.reportEvent(
                        "click_map_other_area",
                        poiId,
                        collectInfo,
                        null,
                        enterFrom,
                        enterMethod,
                        initialiEnterFrom,
                        initialEnterMethod,
                        currentTabCode,
                        initialPoiFromGroupId,
                        PageFinder.via(FragmentUtils3.findFragment(this@PoiDetailDiscoveryAssemV3)),
                        poiType,
                        null,
                        AbilityLocator.hostOf(this@PoiDetailDiscoveryAssemV3)
                    )
                }

            }
            // Posted to the main thread when needed, for the same reason as the section ability's
            // observer. PoiDiscoveryAbilityObserver later undoes this registration.
            val bindObserver = {
                lifecycle.addObserver(PoiDiscoveryAbilityObserver(scope, discoveryAbility, null))
            }
            if (ViewUtils.currentThread() == Looper.getMainLooper().thread) {
                bindObserver()
            } else {
                FragmentUtils4.runOnMainThread(Runnable { bindObserver() })
            }
            // Uses the same three-way merge as the section ability, applied to
            // IPoiDetailDiscoveryAbility.
            val existed = AbilityLocator.find(scope, IPoiDetailDiscoveryAbility::class.java, null)
            if (existed == null) {
                AbilityLocator.register(scope, discoveryAbility, IPoiDetailDiscoveryAbility::class.java, null, null)
            } else {
                try {
                    val handler = Proxy.getInvocationHandler(existed)
                    if (handler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    (handler as AbilityInvokeHandler<Ability>).listeners.add(discoveryAbility)
                } catch (e: IllegalArgumentException) {
                    val invokeHandler = AbilityInvokeHandler<Ability>()
                    invokeHandler.listeners.add(discoveryAbility)
                    invokeHandler.listeners.add(existed)
                    val proxy = Proxy.newProxyInstance(
                        IPoiDetailDiscoveryAbility::class.java.classLoader,
                        arrayOf<Class<*>>(IPoiDetailDiscoveryAbility::class.java),
                        invokeHandler
                    ) as IPoiDetailDiscoveryAbility
                    AbilityLocator.register(scope, proxy, IPoiDetailDiscoveryAbility::class.java, null, null)
                }
            }
        }


        // <h 数据绑定>
        poiDetailDiscoveryMapVM.fragmentLookup = FragmentUtils3.findFragment(this)?.let {
            // Null when no fragment is found, in which case the view model's fragmentLookup is
            // cleared.
            FragmentLookup2.lookup(it)
        }
        // The params cast yields null when no holder exists, leaving both poiId fields null.
        val paramHolder = AssemHelper3.getParamsHolder(this)
        val param = paramHolder?.value as PoiDetailParams?
        poiId = param?.poiId
        poiDetailDiscoveryMapVM.poiId = poiId

        // Subscribes to MAP_STATE with empty callbacks, bound to this assem as lifecycle owner.
        poiDetailDiscoveryMapVM.asyncSubscribe(
            DiscoveryEvents.MAP_STATE,
            lifecycleOwner = this,
            onEach = {

            },
            onSuccess={
            },
            onFail = {
            }
        )
        // </h 数据绑定>

        // <h Tab栏实现>

        if (!PoiExperiments.isTabBarEnabled()) {
            // A missing request POI id becomes an empty string. The navigate call and the empty
            // scoped block are the same whether the experiment is on or off.
            PoiNavigator.navigate(this, AssemHelper3.getRequestPoiId(this) ?: "", null, 10)
            runInComponentScope {
            }
            return
        }

        PoiNavigator.navigate(this, AssemHelper3.getRequestPoiId(this) ?: "", null, 10)
        runInComponentScope {
        }
        // </h Tab栏实现>


    }

    override fun getLayoutId() = R.layout.e9e

    /**
     * Registers this assem under the page name "poi_detail_discovery" each time its content is
     * shown.
     */
    override fun onContentShown() {
        PageRegistry.register(this, "poi_detail_discovery") {
        }
    }

    /**
     * Ability cleanup is left to the two lifecycle observers added in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()

    }
}
