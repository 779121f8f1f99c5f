/*
 * Shows a map as the top header of a POI detail page and fades that header out and back in as the
 * page scrolls past a computed offset. onViewCreated sets up the icons, the back button, the
 * scroll-callback registration and a one-time map view, and calls updateScrollOffset.
 * updateScrollOffset computes the threshold that onPageScrolled compares against and also stores
 * it in the host-scoped view model. bindData takes a discovery card list, hides or shows header
 * buttons, routes the clicks into openMapMode, and has messageSyncer push the POI list to the map
 * controller. openMapMode logs two events and, when the detail response enables the dynamic map,
 * launches the map mode fragment.
 */
package com.ss.android.ugc.aweme.poi.detail.container.background.map

import app.ui.AbilityHosts
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.AssemEventLogger
import app.ui.AssemVMFactory
import app.ui.BtmTokenBuilder
import app.ui.DefaultVmArgs
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableUtils
import app.ui.FragmentUtils
import app.ui.GradientDrawableBuilder
import app.ui.HeaderMode
import app.ui.HostFragmentUtils
import app.ui.LifecycleBinder
import app.ui.ListUtils
import app.ui.MapController
import app.ui.MapOptions
import app.ui.MapOptionsBuilder
import app.ui.MapServiceLocator
import app.ui.MapType
import app.ui.PoiBaseEventReporter
import app.ui.PoiDetailAssemExt
import app.ui.PoiDetailParams
import app.ui.PoiMapModeLogger
import app.ui.PoiTitleCardView
import app.ui.SceneType
import app.ui.ScopeType
import app.ui.ScreenUtils
import app.ui.StringResolver
import app.ui.TuxIconParams
import app.ui.ViewBindingProperty
import app.ui.ViewExt
import app.ui.ViewUtils
import app.ui.VmStateFactories

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.MessageSyncer
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailInfoViewModel
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.abilities.ContainerEventDispatcher.IPoiDetailHeaderImageAbility
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.abilities.ContainerEventDispatcher.PageScrollCallBackAbility
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailTopChrome
import com.ss.android.ugc.aweme.poi.detail.container.slash.component.PoiDetailBaseUiSlotComponent
import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi
import com.ss.android.ugc.aweme.poi.mapmode.PoiMapModeFragment
import com.ss.android.ugc.aweme.poi.mapmode.model.MapModeEnterMethod
import com.ss.android.ugc.aweme.poi.mapmode.model.MapModeType
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiDiscoveryCard
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeDataParams
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeMobParams
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeTargetData
import com.ss.android.ugc.aweme.poi_api.model.PoiLocation
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.tiktok.poi.databinding.PoiDetailBackgroundTopMapBinding

import java.lang.reflect.Proxy

import online.lihon.tiktok.R

/**
 * Acts as a UI slot component and, through PageScrollCallBackAbility, receives page scroll
 * callbacks that drive the header fade.
 */
class PoiBackgroundMapAssem : PoiDetailBaseUiSlotComponent(), PageScrollCallBackAbility {
    /**
     * Both heights are converted to pixels once, when the companion is first used, and they feed
     * the scroll threshold in updateScrollOffset.
     */
    companion object {
        // 地图区域高度
        val mapTopSpaceHeight = DimenUtils.toPx(DpConverter.dp(223))

        // 地图底部被内容遮挡的高度
        val mapBottomSpaceHeight = DimenUtils.toPx(DpConverter.dp(32))
    }

    /**
     * Binds lazily against contentView, so it can only be read once the content view exists, as in
     * onViewCreated and later calls.
     */
    val viewBinding: PoiDetailBackgroundTopMapBinding by ViewBindingProperty {
        PoiDetailBackgroundTopMapBinding.bind(contentView)
    }

    /**
     * Created with ScopeType.HOST, so the header mode and headerScrollOffset written here go to
     * the view model keyed by its class name in the host scope.
     */
    private val poiDetailHeaderVm: PoiDetailInfoViewModel by run {
        val vmClass = PoiDetailInfoViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, vmClass),
            DefaultVmArgs,
            VmStateFactories.DEFAULT,
            { vmClass.java.name },
            ScopeType.HOST,
            null,
            true
        )
    }

    /**
     * Registered and triggered in bindData, where it gates marker updates on the two sync message
     * names.
     */
    private val messageSyncer = MessageSyncer()

    /**
     * Set by the map-ready callback in onViewCreated and reset to null when that callback gets
     * null, so marker updates are skipped while no map is ready.
     */
    var mapController: MapController? = null

    /**
     * Scroll position in pixels at which the header starts fading out; it stays 0 until
     * updateScrollOffset runs.
     */
    var scrollOffset = 0

    /**
     * Kept so a running fade is not restarted and so the opposite fade can cancel it.
     */
    var fadeInAnimator: Animator? = null

    var fadeOutAnimator: Animator? = null

    var initialized = false
    /**
     * Makes the bindParams binding in bindData happen at most once per instance, even if bindData
     * runs again.
     */
    var cleanModeHandled = false

    override fun getLayoutId(): Int = R.layout.e5f

    override fun isGalleryHeader(): Boolean {
        return true
    }

    /**
     * Gathers entry data from the optional detail params and the list response, and any of it may
     * be null when those are missing.
     */
    override fun reportEnterEvent() {
        super.reportEnterEvent()

        val params = PoiDetailAssemExt.optionalParams(this)?.value as PoiDetailParams?
        val detailSessionId = params?.sessionId
        val enterParams = params?.enterParams
        // The group id comes from enterParams first, then from poiInfo, and it is null only when
        // both are absent or params itself is null.
        val poiStartFromGroupId = params?.let { it.enterParams?.fromGroupId ?: it.poiInfo?.fromGroupId }
        // When no list response is available, tabCode is "no_subtab".
        val tabCode = PoiDetailAssemExt.listResponse(this)?.currentTabCode ?: "no_subtab"
        val enterFrom = enterParams?.enterFrom
        val enterMethod = enterParams?.enterMethod
        val initialEnterFrom = enterParams?.initialEnterFrom
        val initialEnterMethod = enterParams?.initialEnterMethod
        val initialPoiFromGroupId = enterParams?.initialPoiFromGroupId
        val mapType = PoiDetailAssemExt.listResponse(this)?.mapModeType?.type
        val keywordCollectInfo = getDetailResponse()?.collectInfo

        PoiBaseEventReporter.logPoiImgPageClick(
            detailSessionId,
            poiStartFromGroupId,
            false,
            tabCode,
            enterFrom,
            enterMethod,
            initialEnterFrom,
            initialEnterMethod,
            initialPoiFromGroupId,
            mapType,
            keywordCollectInfo,
            AbilityLocator.abilityHostOf(this),
            PageFinder.via(FragmentUtils.fragmentOf(this))
        )
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // Tells the shared view model that this page uses the top-map header layout.
        poiDetailHeaderVm.setHeaderMode(HeaderMode.TOP_MAP)
        setIconBackground(viewBinding.rightActionIcon, R.attr.qs)
        setIconBackground(viewBinding.backIcon, R.raw.icon_chevron_left_ltr)
        ViewUtils.bindClickListener({
            FragmentUtils.fragmentOf(this)?.activity?.finish()
        }, viewBinding.backButton)
        // Pads the map layout by the full map area height so that the content below starts after
        // the map.
        ViewExt.bindTopPadding(mapTopSpaceHeight, viewBinding.mapLayout)
        // Computed now and recomputed whenever PoiDetailTopChrome fires its callback and when
        // AssemEventLogger reports ready, so the threshold follows later layout changes.
        updateScrollOffset()
        PoiDetailTopChrome.bind(PoiDetailAssemExt.wrapPageRef(this), this) {
            updateScrollOffset()
        }

        // If no scroll ability is registered, this component is registered directly; otherwise it
        // is added to the receivers of the existing one.
        FragmentUtils.fragmentOf(this)?.let { fragment ->
            val host = AbilityHosts.of(fragment, null)
            val existing = AbilityLocator.findAbility(host, PageScrollCallBackAbility::class.java, null)
            if (existing == null) {
                AbilityLocator.registerAbility(host, this, PageScrollCallBackAbility::class.java, null, null)
            } else {
                // 已有滚动监听时，合并到同一个代理里分发
                try {
                    // Proxy.getInvocationHandler throws IllegalArgumentException when existing is
                    // not a proxy, and the explicit throw below sends proxies with any other
                    // handler to the same catch.
                    val invocationHandler = Proxy.getInvocationHandler(existing)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    (invocationHandler as AbilityInvokeHandler<Any>).receivers.add(this)
                } catch (e: IllegalArgumentException) {
                    // Builds a new handler holding both this component and the existing ability,
                    // wraps it in a PageScrollCallBackAbility proxy and registers that proxy.
                    val handler = AbilityInvokeHandler<Any>()
                    handler.receivers.add(this)
                    handler.receivers.add(existing)
                    val proxy = Proxy.newProxyInstance(
                        PageScrollCallBackAbility::class.java.classLoader,
                        arrayOf(PageScrollCallBackAbility::class.java),
                        handler
                    ) as PageScrollCallBackAbility
                    AbilityLocator.registerAbility(host, proxy, PageScrollCallBackAbility::class.java, null, null)
                }
            }
        }

        val onMapLoaded: (MapController) -> Unit = { mapController = it }
        val onMapReleased: () -> Unit = { mapController = null }
        val mapService = MapServiceLocator.get()
        // Hides zoom, compass, scale and my-location, and takes the map style from the host
        // context.
        val mapOptions = MapOptionsBuilder()
        mapOptions.showZoomControls = false
        mapOptions.showCompass = false
        mapOptions.showScale = false
        mapOptions.showMyLocation = false
        mapOptions.mapType = MapType.MAP_TYPE_NORMAL
        mapOptions.mapStyle = MapServiceLocator.get().resolveMapStyle(hostContext())
        // The manager is built on every call, but it only adds a view and sets the ready listener
        // when the container is still empty.
        val mapManager = mapService.getIMapManager(MapOptions(mapOptions))

        val mapContainer = viewBinding.mapContainer
        // 地图只初始化一次
        if (mapContainer.childCount == 0) {
            // If there is no host context or createMapView returns null, no view is added, but the
            // ready listener below is still set.
            hostContext()?.let { context ->
                mapManager.createMapView(context, this)?.let {
                    mapContainer.addView(
                        it,
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }
            // A null controller is treated as the map being released and clears mapController.
            mapManager.setOnMapReady { controller: MapController? ->
                if (controller != null) onMapLoaded(controller) else onMapReleased()
            }
        }

        val pageKey = PoiDetailAssemExt.pageKey(this)
        AssemEventLogger.start(this, pageKey ?: "", null)
        AssemEventLogger.onReady(this) {
            updateScrollOffset()
        }
    }

    override fun bindData(data: BaseComponentData) {
        // The cast throws ClassCastException if data is any other BaseComponentData type.
        val response = data as PoiDiscoveryApi.PoiDiscoveryCardListResponse

        super.bindData(response)

        // With the dynamic nav bar, both header buttons are hidden and the clean-mode setup below
        // is skipped.
        if (PoiDetailAssemExt.listResponse(this)?.useDynamicNavBar == true) {
            ViewUtils.setVisibility(View.GONE, viewBinding.backButton)
            ViewUtils.setVisibility(View.GONE, viewBinding.rightActionButton)
        } else {
            if (getDetailResponse()?.cleanModeHeaderConfig?.shouldShowShare == 1) {
                ViewUtils.setVisibility(View.GONE, viewBinding.rightActionButton)
            }
            if (!cleanModeHandled) {
                cleanModeHandled = true
                // The params are read once here, and the binding is handed to LifecycleBinder
                // rather than run directly.
                val params = PoiDetailAssemExt.optionalParams(this)?.value as PoiDetailParams?
                LifecycleBinder.bind(this) {
                    poiDetailHeaderVm.bindParams(params)
                }
            }
        }

        // Tapping the map opens map mode with no focused card and the full POI list.
        ViewUtils.bindClickListener({
            openMapMode(null, MapModeEnterMethod.POI_IMAGE_MODE_ENTER, response, response.poiList)
        }, viewBinding.mapClickArea)

        messageSyncer.register(arrayOf("sync_msg_map_init", "sync_msg_data_change"))

        // The shortened list comes from ListUtils.take with a limit of 2, and null or empty
        // results take the fallback branch.
        val poiList = response.poiList?.let { ListUtils.take(it, 2) }
        if (poiList != null && poiList.isNotEmpty()) {
            hostContext()?.let { context ->
                ViewUtils.showView(viewBinding.switchContainer)
                ViewExt.bindClick(viewBinding.switchContainer) {
                    // The switch opens map mode focused on the first card of the shortened list
                    // and passes only that list.
                    openMapMode(poiList.first(), MapModeEnterMethod.POI_IMAGE_MODE_SWITCH, response, poiList)
                }
            }
        } else {
            hostContext()?.let { context ->
                ViewUtils.showView(viewBinding.switchContainer)
                // Fallback title card with the fallback image, two string resources and a 14dp
                // chevron icon; tapping it opens map mode in atlas-switch mode with the full list.
                val titleCard = PoiTitleCardView(context, null)
                val iconParams = TuxIconParams()
                iconParams.icon = R.raw.icon_chevron_right_ltr
                iconParams.iconTintAttr = R.attr.a2a
                iconParams.width = DimenUtils.toPx(DpConverter.dp(14))
                iconParams.height = DimenUtils.toPx(DpConverter.dp(14))
                titleCard.bind(
                    response.fallbackPoiTitleImg,
                    StringResolver.get(2131838075),
                    iconParams.build(context),
                    StringResolver.get(2131838074),
                    null
                )
                ViewUtils.bindClickListener({
                    openMapMode(null, MapModeEnterMethod.POI_IMAGE_MODE_ATLAS_SWITCH, response, response.poiList)
                }, titleCard)
                ViewExt.bindClick(viewBinding.switchContainer) {
                    viewBinding.switchContainer.addView(titleCard)
                }
            }
        }

        // On the registered sync messages, markers are updated with the full poiList, and nothing
        // happens while mapController is null.
        messageSyncer.syncOn(listOf("sync_msg_map_init", "sync_msg_data_change")) {
            mapController?.updatePoiMarkers(response.poiList)
        }
    }

    /**
     * Threshold = map area height − covered bottom height − expectTop. expectTop defaults to
     * status bar height plus 44dp, and pageRef can replace it through getEventCountAt. Example: if
     * the heights convert to 669 and 96 px with a 72 px status bar and a 132 px bar, then with no
     * pageRef expectTop is 204 and scrollOffset is 669 − 96 − 204 = 369.
     */
    fun updateScrollOffset() {
        val pageRef = PoiDetailAssemExt.wrapPageRef(this)
        val statusbarHeight = ScreenUtils.getStatusBarHeight(contentView.context)
        val barHeight = DimenUtils.toPx(DpConverter.dp(44))
        val stickyHeaderTopStub = statusbarHeight + barHeight
        val expectTop = pageRef?.getEventCountAt(stickyHeaderTopStub) ?: stickyHeaderTopStub
        scrollOffset = mapTopSpaceHeight - mapBottomSpaceHeight - expectTop
        // Asks the header image ability, if one is registered, to refresh its height before the
        // new offset is stored in the view model.
        FragmentUtils.fragmentOf(this)?.let {
            AbilityLocator.findAbility(AbilityHosts.of(it, null), IPoiDetailHeaderImageAbility::class.java, null)
                ?.refreshHeaderImageHeight()
        }
        poiDetailHeaderVm.headerScrollOffset = scrollOffset
    }

    override fun onPageScrolled(scrollY: Int) {
        // At or past the threshold with a visible header and no fade-out running, a 200 ms linear
        // fade from 1 to 0 starts and any running fade-in is cancelled. At exactly scrollOffset
        // this branch is checked first. Example: with offset 369, scrollY 400 at alpha 1 fades the
        // header out.
        if (scrollY >= scrollOffset && contentView.alpha > 0f && (fadeOutAnimator == null || !fadeOutAnimator!!.isStarted)) {
            fadeOutAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 1f, 0f).apply {
                duration = 200
                interpolator = LinearInterpolator()
                start()
                if (fadeInAnimator?.isStarted == true) {
                    fadeInAnimator?.cancel()
                }
            }
        } else if (scrollY <= scrollOffset && contentView.alpha < 1f && (fadeInAnimator == null || !fadeInAnimator!!.isStarted)) {
            fadeInAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 0f, 1f).apply {
                duration = 200
                interpolator = LinearInterpolator()
                start()
                if (fadeOutAnimator?.isStarted == true) {
                    fadeOutAnimator?.cancel()
                }
            }
        }
    }

    override fun onPageStateChanged(newState: Int) {
    }

    /**
     * Returns without logging or launching when there is no host context or no detail params.
     * Otherwise it logs the switch click and the enter-map-mode event, and launches map mode only
     * when dynamicMapParams.enableDynamicMap is true.
     */
    fun openMapMode(
        card: PoiDiscoveryCard?,
        method: MapModeEnterMethod?,
        r: PoiDiscoveryApi.PoiDiscoveryCardListResponse?,
        poiList: List<PoiDiscoveryCard>?
    ) {
        val context = hostContext() ?: return
        val params = PoiDetailAssemExt.optionalParams(this)?.value as PoiDetailParams? ?: return
        val detailSessionId = params.sessionId
        val enterParams = params.enterParams
        // Falls back to "no_subtab" when r is null or has no tab code, and the map type falls back
        // to OTHERS.
        val tabCode = r?.currentTabCode ?: "no_subtab"
        val mapType = PoiDetailAssemExt.listResponse(this)?.mapModeType ?: MapModeType.OTHERS

        PoiBaseEventReporter.logAtlasPointImgSwitchClick(
            method?.enterMethod,
            detailSessionId,
            getDetailResponse()?.collectInfo,
            card?.collectInfo,
            enterParams?.enterFrom,
            enterParams?.enterMethod,
            enterParams?.initialEnterFrom,
            enterParams?.initialEnterMethod,
            tabCode,
            enterParams?.initialPoiFromGroupId,
            PageFinder.via(FragmentUtils.fragmentOf(this)),
            mapType,
            null,
            AbilityLocator.abilityHostOf(this)
        )

        val logMapType = PoiDetailAssemExt.listResponse(this)?.mapModeType ?: MapModeType.OTHERS
        PoiMapModeLogger.logToEnterMapMode(
            PageFinder.via(HostFragmentUtils.hostFragmentOf(this)),
            AbilityLocator.abilityHostOf(this),
            logMapType,
            "poi_detail",
            card?.poiId,
            enterParams?.fromPoiId,
            enterParams?.fromGroupId,
            tabCode,
            detailSessionId,
            getDetailResponse()?.collectInfo,
            card?.collectInfo,
            enterParams?.enterFrom,
            enterParams?.enterMethod,
            enterParams?.initialEnterFrom,
            enterParams?.initialEnterMethod,
            enterParams?.initialPoiFromGroupId,
            null
        )
        if (getDetailResponse()?.dynamicMapParams?.enableDynamicMap == true) {
            // Target data exists only when a card is given, and is built from that card's id and
            // lat/lng; with no card, map mode opens with a null target.
            val arg1 = card?.let {
                PoiLocation(it.location?.lat, it.location?.lng, null).let { location ->
                    PoiMapModeTargetData(it.poiId, location)
                }
            }
            PoiMapModeFragment.launch(
                context,
                AbilityLocator.abilityHostOf(this),
                SceneType.SCENE_REGION_POI_DETAIL_LANDING,
                PoiMapModeDataParams(
                    arg1,
                    null,
                    poiList,
                    detailSessionId,
                    getDetailResponse()?.name,
                    r?.currentTabCode,
                    r?.dynamicMapWindow,
                    null
                ),
                PoiMapModeMobParams(
                    enterParams?.fromGroupId,
                    enterParams?.fromPoiId,
                    method,
                    enterParams?.enterFrom,
                    enterParams?.enterMethod,
                    enterParams?.initialEnterFrom,
                    enterParams?.initialEnterMethod,
                    enterParams?.initialPoiFromGroupId,
                    enterParams?.initialPoiId,
                    enterParams?.adClickId,
                    r?.mapModeType ?: MapModeType.OTHERS,
                    getDetailResponse()?.collectInfo,
                    BtmTokenBuilder.build("c79460.d0", PageFinder.via(FragmentUtils.fragmentOf(this)), null),
                    "poi_detail",
                    null
                )
            )
        }
    }

    /**
     * Returns without changes for a null view. A null icon leaves the icon of the default
     * TuxIconParams. Otherwise it layers a 20dp tinted icon with a 36dp background whose corner
     * radius is Float.MAX_VALUE and sets the result as the view background.
     */
    fun setIconBackground(view: TuxIconView?, icon: Int?) {
        view ?: return
        val iconParams = TuxIconParams()
        iconParams.width = DimenUtils.toPx(DpConverter.dp(20))
        iconParams.height = DimenUtils.toPx(DpConverter.dp(20))
        if (icon != null) {
            iconParams.icon = icon
        }
        iconParams.iconTintAttr = R.attr.a2a
        val iconDrawable = iconParams.build(view.context)

        val backgroundBuilder = GradientDrawableBuilder()
        backgroundBuilder.width = DimenUtils.toPx(DpConverter.dp(36))
        backgroundBuilder.height = DimenUtils.toPx(DpConverter.dp(36))
        backgroundBuilder.colorAttr = R.attr.c3
        backgroundBuilder.cornerRadius = Float.MAX_VALUE
        view.background = DrawableUtils.layered(iconDrawable, backgroundBuilder.build(view.context))
    }
}
