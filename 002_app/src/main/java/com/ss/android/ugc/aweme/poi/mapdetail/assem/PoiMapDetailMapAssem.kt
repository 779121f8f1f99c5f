/*
 * Drives the map half of the POI map detail page. It embeds a map fragment from the map service,
 * waits for the ready callback, and then keeps the camera, the bottom padding and the POI card
 * list in step with the page, map, filter and nav-tab view models. Subscriptions to the keyword,
 * POI list version, sheet state and POI live data all lead into showPois, which either rebuilds
 * the cards at once or parks the rebuild in pendingUpdate until the controller is ready. It
 * exposes map operations to other assems through an ability on the page's ability host, merging
 * with any existing registration through a dynamic proxy. Transparent marker views are kept in
 * markerViews and re-laid out from the map's screen projection whenever the marker container
 * reports an update.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.assem

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.AnchorFlags
import app.ui.AnimationOptions
import app.ui.AssemAbility
import app.ui.AssemEventLogger
import app.ui.AssemLazyConfigs
import app.ui.AssemVMFactory
import app.ui.AssemVMScope
import app.ui.AwemeConfigHolder2
import app.ui.BackgroundBuilder
import app.ui.BackgroundExecutor2
import app.ui.CameraState3
import app.ui.CardMode
import app.ui.CardStyle
import app.ui.ClaimService
import app.ui.ClickSource
import app.ui.ContextUtils
import app.ui.DarkModeChecker
import app.ui.DpConverter
import app.ui.DrawableUtils
import app.ui.FragmentFinder
import app.ui.FragmentUtils
import app.ui.FragmentUtils2
import app.ui.GradientDrawableBuilder
import app.ui.LatLng2
import app.ui.LatLngBounds2
import app.ui.LocationFlags
import app.ui.LocationScene
import app.ui.MapBoundsConverter
import app.ui.MapController
import app.ui.MapDefaults
import app.ui.MapFeatureFlags
import app.ui.MapFragmentHelper
import app.ui.MapListener
import app.ui.MapOptions
import app.ui.MapRequest
import app.ui.MapServiceLocator
import app.ui.MapSessionState
import app.ui.MapType
import app.ui.MapVmState
import app.ui.MarkerClickHandler
import app.ui.MarkerHolder
import app.ui.MarkerRegistry
import app.ui.NavTabState
import app.ui.NearbyPoiFilter
import app.ui.PageVmState
import app.ui.PoiCardBuilder
import app.ui.PoiCardItem
import app.ui.PoiEventReporter
import app.ui.PoiIdChecker
import app.ui.PoiMapScene
import app.ui.ServiceStatus
import app.ui.SubscribeConfig2
import app.ui.SubscribeConfigFactory
import app.ui.SubscribeHelper
import app.ui.ToggleRegistry
import app.ui.TuxIconParams
import app.ui.UpdateScene
import app.ui.ViewInfo
import app.ui.ViewRegistry
import app.ui.ViewUtils
import app.ui.ViewVisibility2
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.MessageSyncer
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.placediscovery.param.MapBounds
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailFilterVM
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailMapVM
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailNavTabVM
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailPageVM
import com.ss.android.ugc.aweme.poi.mapmode.map.permission.MapModePermissionChangeObserver
import com.ss.android.ugc.aweme.poi.mapmode.model.Location
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import com.ss.android.ugc.tiktok.location_api.service.api.ILocationServiceForLS
import java.lang.reflect.Proxy
import kotlin.math.roundToInt
import online.lihon.tiktok.R

/**
 * View references and map state are only filled in onViewCreated or in the ready callback, and
 * most methods use safe calls, so before then they do nothing or exit early.
 */
class PoiMapDetailMapAssem : UIContentAssem() {

    /**
     * Lazily resolved view model in AssemVMScope. pageVM supplies the POI response, the scene
     * mode, the selection and the ability host used throughout this class.
     */
    val pageVM: PoiMapDetailPageVM by AssemVMFactory.create(
        this,
        AssemVMFactory.defaultKey(this, PoiMapDetailPageVM::class),
        AssemVMScope,
        AssemLazyConfigs.DEFAULT,
        { PoiMapDetailPageVM::class.java.name },
        { this },
        null,
        true
    )

    val mapVM: PoiMapDetailMapVM by AssemVMFactory.create(
        this,
        AssemVMFactory.defaultKey(this, PoiMapDetailMapVM::class),
        AssemVMScope,
        AssemLazyConfigs.DEFAULT,
        { PoiMapDetailMapVM::class.java.name },
        { this },
        null,
        true
    )

    val filterVM: PoiMapDetailFilterVM by AssemVMFactory.create(
        this,
        AssemVMFactory.defaultKey(this, PoiMapDetailFilterVM::class),
        AssemVMScope,
        AssemLazyConfigs.DEFAULT,
        { PoiMapDetailFilterVM::class.java.name },
        { this },
        null,
        true
    )

    val navTabVM: PoiMapDetailNavTabVM by AssemVMFactory.create(
        this,
        AssemVMFactory.defaultKey(this, PoiMapDetailNavTabVM::class),
        AssemVMScope,
        AssemLazyConfigs.DEFAULT,
        { PoiMapDetailNavTabVM::class.java.name },
        { this },
        null,
        true
    )

    /**
     * Gates the bottom-padding update in onSheetOffsetChanged on the "map_init" key. This class
     * only waits on that key and never posts it.
     */
    val messageSyncer = MessageSyncer()

    /**
     * Callbacks added through the ability's setMapChangeListener. Each is called with true from
     * the ready callback, which iterates a snapshot, so a listener may add another listener
     * without breaking the loop.
     */
    val mapReadyListeners = mutableSetOf<(Boolean) -> Unit>()
    val mapReadyListenersCopy = mutableSetOf<(Boolean) -> Unit>()
    /**
     * Built from the location service's current map permissions, or from an empty list when that
     * SPI is absent. Its callback re-runs refreshAnchor once it is registered on the lifecycle.
     */
    val mapPermissionObserver = MapModePermissionChangeObserver(
        pluggableSpi(ILocationBaseServiceForMT::class.java)?.getMapPermissions() ?: emptyList()
    ) {
        refreshAnchor()
    }

    val markerRegistry = MarkerRegistry()

    /**
     * Marker holders keyed by "type-poiId-hash(variantId)". LinkedHashMap keeps insertion order,
     * so relayout and removal visit markers in the order they were added.
     */
    val markerViews: MutableMap<String, MarkerHolder> = LinkedHashMap()

    var mapController: MapController? = null
    var mapFragmentHelper: MapFragmentHelper? = null

    /**
     * Overlay that hosts the marker views. Its suspended flag is set before camera animations and
     * cleared from their start and end callbacks.
     */
    var markerContainer: MapSessionState? = null
    var mapContainer: FrameLayout? = null
    var locateIcon: TuxIconView? = null
    var poiCardListController: ViewRegistry? = null
    /**
     * Offset in pixels, floored at 0. sheetMaxOffset is the screen height minus the collapsed
     * sheet height, also floored at 0.
     */
    var sheetOffset = 0
    var sheetMaxOffset = 0
    var topViewGroup: ViewGroup? = null
    var middleViewGroup: ViewGroup? = null
    var bottomViewGroup: ViewGroup? = null
    var filterView: View? = null
    var nearbyView: View? = null

    var mapCardsListener: MapListener? = null
    /**
     * Card rebuild held back until the map is ready or because the caller asked to defer. Only the
     * latest one is kept, and the ready callback runs it and clears it.
     */
    var pendingUpdate: Runnable? = null

    var cameraState: CameraState3? = null
    /**
     * Work posted on BackgroundExecutor2's handler. cancelPendingJobs removes it and nulls this
     * field.
     */
    var delayedRunnable: Runnable? = null
    var pendingAttach: Boolean = false
    /**
     * Written once in the ready callback. It is volatile so that showPois sees the write even if
     * that callback runs on another thread.
     */
    @Volatile
    var isMapReady: Boolean = false

    var sheetProgress: Float? = 0f

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemEventLogger.logEvent(this, "poi_detail_map_mode_map_sdk", enabled = true)
        AssemEventLogger.bindView(this) { view }
        markerContainer = view.findViewById<MapSessionState>(R.id.zo9)
        mapContainer = view.findViewById<FrameLayout>(R.id.op8)
        locateIcon = view.findViewById<TuxIconView>(R.id.opa)
        // On every container update, each marker is projected again. The keys are copied to a list
        // first, so the map may change during the pass.
        markerContainer?.onUpdate = {
            markerViews.keys.toList().forEach { layoutMarker(it) }
        }
        topViewGroup = view.findViewById<ViewGroup>(R.id.ngt)
        middleViewGroup = view.findViewById<ViewGroup>(R.id.opb)
        bottomViewGroup = view.findViewById<ViewGroup>(R.id.w8h)
        filterView = view.findViewById<View>(R.id.psu)
        nearbyView = view.findViewById<View>(R.id.opc)
        // Without location permission the locate button is made INVISIBLE rather than GONE, so it
        // keeps its space and the surrounding layout does not shift.
        if (!isLocationPermissionGranted()) {
            locateIcon?.visibility = View.INVISIBLE
        }
        // The background is a 20dp scope icon layered over a rounded fill, then layered again with
        // a dashed stroke. The 200dp radius fully rounds each layer.
        locateIcon?.let { icon ->
            val locateDrawable = TuxIconParams().apply {
                width = DpConverter.dp(20).roundToInt()
                height = DpConverter.dp(20).roundToInt()
                iconRes = R.raw.icon_scope
                tintAttr = R.attr.a2a
            }.build(icon.context)
            val locateBackground = GradientDrawableBuilder().apply {
                radius = DpConverter.dp(200)
                colorAttr = R.attr.c3
            }.build(icon.context)
            val layered = DrawableUtils.layer(locateDrawable, locateBackground)
            icon.background = DrawableUtils.layer(layered, BackgroundBuilder().apply {
                strokeWidth = DpConverter.dp(4)
                dashWidth = DpConverter.dp(12)
                radius = DpConverter.dp(200)
                strokeColorAttr = R.attr.pf
            }.build(icon.context))
        }

        // Tapping the locate button only re-applies the anchor interactivity through
        // refreshAnchor. It does not move the camera here.
        locateIcon?.setOnClickListener {
            refreshAnchor()
        }
        // The helper gets a fragment delegate when this assem sits in a fragment, and null
        // otherwise. reportArrowClick later uses it to show or hide the map.
        val helper = MapFragmentHelper(context, FragmentFinder.fragmentOf(this)?.let { FragmentUtils.createDelegate(it, null) })
        mapFragmentHelper = helper
        helper.mapVm = mapVM
        mapFragmentHelper?.pageVm = pageVM
        // Registering the observer ties the permission-driven refreshes to this assem's lifecycle.
        lifecycle.addObserver(mapPermissionObserver)
        // nearbyView is shown only in dark mode. A missing view or context counts as not dark, so
        // the view is hidden.
        val dark = nearbyView?.context?.let { DarkModeChecker.isDarkMode(it) } == true
        if (dark) {
            nearbyView?.let { ViewVisibility2.show(it) }
        } else {
            nearbyView?.let { ViewVisibility2.hide(it) }
        }
        val mapService = MapServiceLocator.get()
        // Zoom controls, compass and rotation are turned off. The padding depends on the scene,
        // and ACC_NEARBY gets its own nearby padding.
        val mapOptions = MapOptions()
        mapOptions.mapType = MapType.MAP_TYPE_NORMAL
        mapOptions.zoomControls = false
        mapOptions.compass = false
        mapOptions.rotate = false
        mapOptions.padding = if (pageVM.mode == PoiMapScene.ACC_NEARBY) {
            MapDefaults.nearbyPadding(context)
        } else {
            MapDefaults.defaultPadding(context)
        }
        val service = mapService.getIMapManager(MapRequest(mapOptions))

        // If the manager supplies a fragment, it goes into the op8 container through the
        // activity's fragment manager. When no activity is found, it is never attached.
        val fragment = service.fragment()
        if (fragment != null) {
            context?.let { ContextUtils.findActivity(it) }?.supportFragmentManager?.beginTransaction()?.let {
                it.LIZIZ(R.id.op8, fragment)
                it.LJIIJ()
            }
        }
        // Order matters here: the controller is stored and isMapReady is set before the pending
        // card update runs, because updatePois reads bounds and zoom from mapController. After
        // that, the anchor state is applied and the listeners are told the map is ready.
        service.setOnReady { controller ->
            mapController = controller
            isMapReady = true
            pendingUpdate?.run()
            pendingUpdate = null
            refreshAnchor()
            mapReadyListeners.toList().forEach { listener -> listener(true) }
        }

        // Without an ability host nothing is registered, and other assems cannot reach the map
        // through IPoiMapDetailMapAssemAbility.
        pageVM.abilityHost?.let { host ->
            val loadAbility = object : IPoiMapDetailMapAssemAbility {

                // Returns the current camera bounds. When correctBounds is set and the shorter
                // side is under 1000 m, both spans are scaled about the centre by 1000/shortest,
                // which keeps the shape. Example: a 500 m by 800 m view scales by 2 to 1000 m by
                // 1600 m. With no controller or no camera state, null bounds are converted.
                override fun getMapBounds(correctBounds: Boolean): MapBounds {
                    var bounds: LatLngBounds2? = null
                    val controller = mapController
                    if (controller != null) {
                        val cameraState = controller.cameraState()
                        if (cameraState != null) {
                            bounds = cameraState.bounds
                            if (bounds != null && correctBounds) {
                                val shortestSideMeters = getShortestSideMeters(bounds)
                                if (shortestSideMeters < 1000.0) {
                                    // 如果短边小于1000米，需要扩大到1000米
                                    val swPoint = bounds.southwest
                                    val nePoint = bounds.northeast
                                    val currentShortest = getShortestSideMeters(bounds)
                                    if (!(currentShortest >= 1000.0)) {
                                        // 先把短边放大到 1000 m，长边按同样比例成比例缩放，保持形状不变
                                        val scale = 1000.0 / currentShortest
                                        val centerLat = (swPoint.lat + nePoint.lat) / 2
                                        val centerLng = (swPoint.lon + nePoint.lon) / 2
                                        val halfLatSpan = (nePoint.lat - swPoint.lat) * scale / 2
                                        val halfLngSpan = (nePoint.lon - swPoint.lon) * scale / 2

                                        bounds = LatLngBounds2(
                                            LatLng2(centerLat - halfLatSpan, centerLng - halfLngSpan),
                                            LatLng2(centerLat + halfLatSpan, centerLng + halfLngSpan),
                                        )
                                    }
                                    return MapBoundsConverter.toMapBounds(bounds)
                                }
                                return MapBoundsConverter.toMapBounds(bounds)
                            }
                        }
                    }
                    return MapBoundsConverter.toMapBounds(bounds)
                }

                // Delegates to reportArrowClick, which clears the selection, shows or hides the
                // map fragment depending on the scene, and reports an arrow click.
                override fun clearMapMarkers() {
                    reportArrowClick()
                }

                // Rebuilds the cards for the current keyword with deferUpdate set, so the rebuild
                // is stored in pendingUpdate for the ready callback rather than run now. The
                // camera is not refitted.
                override fun refreshMapData() {
                    val id1 = mapVM.getState().keyword?.text
                    showPois(id1, false, true)
                }

                // Answers with the result of isLocationPermissionGranted. isMapReady is not
                // consulted.
                override fun isMapLoaded(): Boolean {
                    return isLocationPermissionGranted()
                }

                // The value goes to onSheetOffsetChanged as a sheet offset in pixels, so it sets
                // the bottom padding capped at the peek height.
                override fun setCameraZoom(zoom: Int) {
                    onSheetOffsetChanged(zoom)
                }

                // Listeners are only ever called with true, from the ready callback. A listener
                // added after that callback has fired is not called for it.
                override fun setMapChangeListener(listener: (Boolean) -> Unit) {
                    mapReadyListeners.add(listener)
                }

                // Animates over 300 ms to the centre POI from the init data, keeping the current
                // zoom. Missing coordinates become 0.0. Marker relayout is paused for the move and
                // resumed when the animation starts or ends.
                override fun moveToCurrentLocation() {
                    val controller = mapController ?: return
                    val location = pageVM.accInitHolder?.accInitData?.centerPoiLocation ?: return
                    val target = LatLng2(location.lat ?: 0.0, location.lng ?: 0.0)
                    markerContainer?.suspended = true
                    val zoom = controller.currentZoom()
                    val animation = AnimationOptions().apply {
                        enabled = true
                        durationMs = 300L
                        onStart = { markerContainer?.suspended = false }
                        onEnd = { markerContainer?.suspended = false }
                    }
                    controller.moveTo(target, zoom, animation)
                }
            }
            // If no ability is registered yet, this one is registered directly. Otherwise it is
            // appended to the existing proxy's handler, so both implementations receive calls.
            val resolved = AbilityLocator.find(host, IPoiMapDetailMapAssemAbility::class.java, null)
            if (resolved == null) {
                AbilityLocator.register(host, loadAbility, IPoiMapDetailMapAssemAbility::class.java, null, null)
            } else {
                try {
                    // getInvocationHandler throws IllegalArgumentException for a non-proxy object.
                    // The catch below handles that case the same way as a proxy with a foreign
                    // handler.
                    val invocationHandler = Proxy.getInvocationHandler(resolved)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    (invocationHandler as AbilityInvokeHandler<AssemAbility>).abilities.add(loadAbility)
                } catch (e: IllegalArgumentException) {
                    // 已注册的实现不是代理时，用新的代理同时分发给两个实现
                    val classLoader = IPoiMapDetailMapAssemAbility::class.java.classLoader
                    val interfaces = arrayOf<Class<*>>(IPoiMapDetailMapAssemAbility::class.java)
                    val handler = AbilityInvokeHandler<AssemAbility>()
                    handler.abilities.add(loadAbility)
                    handler.abilities.add(resolved)
                    // The new proxy replaces the old registration. The earlier implementation is
                    // now reached only through this handler's list.
                    val proxy = Proxy.newProxyInstance(classLoader, interfaces, handler) as IPoiMapDetailMapAssemAbility
                    AbilityLocator.register(host, proxy, IPoiMapDetailMapAssemAbility::class.java, null, null)
                }
            }
        }

        // A keyword change rebuilds the cards at once when the map is ready, without moving the
        // camera.
        SubscribeHelper.subscribe(this, mapVM, MapVmState::keyword) { keyword ->
            showPois(keyword?.text, false, false)
        }
        // A new POI state reloads the cards and fits the camera to the POIs.
        pageVM.poiStateLiveData.observe(this) {
            showPois(mapVM.getState().keyword?.text, true, false)
        }
        // While true, the next poiListVersion change is skipped once and the flag resets to false.
        var backMapMode = false
        SubscribeHelper.subscribe(this, pageVM, PageVmState::poiListVersion) {
            if (!backMapMode) {
                showPois(mapVM.getState().keyword?.text, true, false)
            } else {
                backMapMode = false
            }
        }
        // A change to sheet state or sheet height rebuilds the cards without refitting the camera.
        // The subscribe config depends on whether the page is used in a reused scene.
        selectSubscribe(
            pageVM,
            PageVmState::sheetState,
            PageVmState::sheetHeight,
            SubscribeConfigFactory.create(pageVM.usedInReusedScene),
            null
        ) { _, _ ->
            showPois(mapVM.getState().keyword?.text, false, false)
        }
        // Each map event, with isSticky set, cancels the queued background runnable and mapVM's
        // job.
        SubscribeHelper.subscribe(this, mapVM, MapVmState::mapEvent, SubscribeConfig2<Any?>().apply { isSticky = true }) {
            cancelPendingJobs()
        }
        // Each tab selection, with isSticky set, drops every marker view.
        SubscribeHelper.subscribe(this, navTabVM, NavTabState::selectedTab, SubscribeConfig2<Any?>().apply { isSticky = true }) {
            clearMarkers()
        }
    }

    /**
     * Markers are detached from their parents before super.onDestroy runs.
     */
    override fun onDestroy() {
        clearMarkers()
        super.onDestroy()
    }

    /**
     * Detaches each marker view from whatever parent it has, then empties the map. Iterating a
     * copied list keeps the removals from touching the live values view.
     */
    fun clearMarkers() {
        markerViews.values.toList().forEach { holder ->
            (holder.view.parent as? ViewGroup)?.removeView(holder.view)
        }
        markerViews.clear()
    }

    /**
     * Builds a centre-pin card from the init data's centre POI id, name and location, plus hotel
     * shelf info from the centre POI response. Any missing piece stays null. buildPoiCards appends
     * this card in ACC_NEARBY mode.
     */
    fun createCenterPoiCard(): PoiCardItem {
        val cardStyle = CardStyle.CENTER_PIN_STYLE
        val cardMode = CardMode.NONE

        val centerCard = PoiGeneralCard(
            poiId = pageVM.accInitHolder?.accInitData?.centerPoiId,
            name = pageVM.accInitHolder?.accInitData?.centerPoiName,
            location = Location(
                pageVM.accInitHolder?.accInitData?.centerPoiLocation?.lat,
                pageVM.accInitHolder?.accInitData?.centerPoiLocation?.lng
            ),
            hotelShelfInfo = pageVM.poiDataHolder.centerPoiResponse?.currentPoiHotelShelfInfo
        )
        return PoiCardItem(centerCard, cardStyle, cardMode)
    }

    /**
     * Returns false whenever the config holder is disabled. Otherwise, with LocationFlags on, it
     * asks the LS location service for MAP_SCREEN permission and treats a missing service as
     * denied. With LocationFlags off, it falls back to the poi/anchor toggle.
     */
    fun isLocationPermissionGranted(): Boolean {
        val shorten = AwemeConfigHolder2.current().enable()
        if (!shorten) return false
        return if (LocationFlags.isEnabled()) {
            pluggableSpi(ILocationServiceForLS::class.java)?.getPermissionStatus(
                LocationScene.MAP_SCREEN
            ) == ServiceStatus.SUCCESS
        } else {
            ToggleRegistry.isEnabled("poi", "anchor")
        }
    }

    /**
     * 按当前地图视野和缩放重建卡片列表
     */
    fun updatePois(selectId: String?, geoList: List<PoiGeneralCard>?) {
        // Bounds and zoom are read from the live controller and stored on the data holder before
        // the cards are built. Before the map is ready both are null.
        val bounds = mapController?.cameraState()?.bounds
        val zoom = mapController?.currentZoom()

        pageVM.poiDataHolder.bounds = bounds
        pageVM.poiDataHolder.zoom = zoom

        val uiList = buildPoiCards(geoList, bounds, zoom)

        // The selection is kept only if isSelectedPoiInBounds holds. When that check fails past
        // its card-view test, it also clears the selection and switches the page type.
        if (isSelectedPoiInBounds()) {
            poiCardListController?.setCards(selectId, uiList)
        } else {
            poiCardListController?.setCards(null, uiList)
        }
    }

    /**
     * 将业务记录实体 (PoiGeneralCard) 转换为 UI 条目 (PoiCardItem)
     */
    fun buildPoiCards(
        geoList: List<PoiGeneralCard>?,
        bounds: LatLngBounds2?,
        zoom: Float?
    ): List<PoiCardItem> {
        // Keeps the list stable. POIs shown before come first, with selected ones ahead, and each
        // is taken from the new geo cards only if it is still present and has a valid id. POIs not
        // shown before come last. Example: existing [A, B] with B selected and new [C, A, B] gives
        // [B, A, C].
        val existingInfos = poiCardListController?.viewInfos?.values?.toList() ?: emptyList()
        // 已选中的排在前面
        val orderedInfos = existingInfos.filter { it.isSelected } + existingInfos.filterNot { it.isSelected }
        val geoCards = PoiCardBuilder.buildCards(
            geoList, bounds, zoom
        ) ?: emptyList()
        val existingIds = existingInfos.map { it.poiId }.toSet()
        val newCards = geoCards.filter { it.poiId !in existingIds }
        val allCards = ArrayList<PoiGeneralCard>()
        for (info in orderedInfos) {
            geoCards.firstOrNull { it.poiId == info.poiId && PoiIdChecker.isValid(it.poiId) }?.let { allCards.add(it) }
        }
        allCards.addAll(newCards)
        // Hotel style applies only when the page's local service category is exactly "Hotel".
        val isHotelCategory = pageVM.getState().localServiceInfo?.localServiceKeyCategory == "Hotel"
        val itemList = allCards.map { card ->
            val cardDisplayStyle = card.poiCardDisplayStyle
            // The first match wins. Display style 1 gives a hidden transport card. A special hotel
            // marker in the Hotel category gives a degraded hotel card. Anything else gives a
            // degraded popup card.
            val (style, mode) = when {
                cardDisplayStyle != null && cardDisplayStyle == 1 -> Pair(CardStyle.TRANSPORT_STYLE, CardMode.HIDE)
                card.isHotelMarkerSpecial == true && isHotelCategory -> Pair(CardStyle.HOTEL_STYLE, CardMode.DEGRADE)
                else -> Pair(CardStyle.POPUP_STYLE, CardMode.DEGRADE)
            }
            PoiCardItem(card, style, mode)
        }.toMutableList()
        // In ACC_NEARBY the centre pin card is always appended last.
        if (pageVM.mode == PoiMapScene.ACC_NEARBY) {
            itemList.add(createCenterPoiCard())
        }
        return itemList
    }

    /**
     * True only when the card view is active, the keyword's POI is in the current response, and
     * its location lies in the camera bounds at the current zoom. Any failure after the card-view
     * check, including a null or empty keyword, clears the selection and switches the page to the
     * three-sheet list before returning false.
     */
    fun isSelectedPoiInBounds(): Boolean {
        if (pageVM.mapState.listener != MapListener.CARD_VIEW) {
            return false
        }
        val id = mapVM.getState().keyword?.text
        if (!id.isNullOrEmpty()) {
            val geoList = pageVM.poiDataHolder.response?.poiList()
            if (geoList != null) {
                val selectedPoi = geoList.find { it.poiId == id }
                if (selectedPoi != null) {
                    val location = selectedPoi.location
                    if (location != null) {
                        val bounds = mapController?.cameraState()?.bounds
                        if (bounds != null) {
                            // Missing coordinates become 0.0, and a missing zoom becomes 0, before
                            // the containment test.
                            val lat = location.lat ?: 0.0
                            val lng = location.lng ?: 0.0
                            val zoom = mapController?.currentZoom() ?: 0f
                            if (bounds.contains(lat, lng, zoom, 0)) {
                                return true
                            }
                        }
                    }
                }
            }
        }
        pageVM.clearSelection(null, true)
        pageVM.mapState.setPageType(MapListener.POI_LIST_THREE_SHEET)
        return false
    }

    /**
     * Clears the selection. When a host fragment is found, it shows the map fragment in ACC_NEARBY
     * and hides it otherwise. It then asks the page listener to find places nearby and reports an
     * arrow click with the category, city status, filter params and scene.
     */
    fun reportArrowClick() {
        pageVM.clearSelection(null, true)
        if (pageVM.mode == PoiMapScene.ACC_NEARBY) {
            mapFragmentHelper?.let { helper ->
                val host = FragmentFinder.hostOf(this)
                val parent = FragmentUtils2.parentFragment(this)
                if (host != null) {
                    helper.visibility.show(helper, host, parent)
                }
            }
        } else {
            mapFragmentHelper?.let { helper ->
                val host = FragmentFinder.hostOf(this)
                val parent = FragmentUtils2.parentFragment(this)
                if (host != null) {
                    helper.visibility.hide(helper, host, parent)
                }
            }
        }
        pageVM.mapState.listener?.onFindPlacesNearby(pageVM.mapState)
        PoiEventReporter.report(
            pageVM.getState().localServiceInfo?.localServiceKeyCategory,
            pageVM.poiDataHolder.response?.userCityStatus,
            filterVM.getFilterEventParams(),
            ClickSource.CLICK_ARROW,
            AbilityLocator.currentScene(this),
            pageVM.sceneTag
        )
    }

    fun onSheetOffsetChanged(offset: Int) {
        // The collapsed height defaults to 0 when no sheet ability is registered.
        val collapsedHeight = pageVM.abilityHost
            ?.let { AbilityLocator.find(it, IPoiMapDetailSheetAssemAbility::class.java, null) }
            ?.getSheetCollapsedHeight() ?: 0
        val screenHeight = ScreenUtils.getScreenHeight(LJJIZ().context)
        // sheetOffset and sheetMaxOffset are only recorded here. Neither one feeds the padding
        // below.
        sheetOffset = if (offset < 0) 0 else offset
        val availableHeight = screenHeight - collapsedHeight
        sheetMaxOffset = if (availableHeight >= 0) availableHeight else 0
        // The padding uses the raw offset capped at the sheet's peek height. Example: offset 900
        // with peek 600 pads by 600. A negative offset passes through unchanged.
        var safeOffset = offset
        pageVM.abilityHost?.let { host ->
            AbilityLocator.find(host, IPoiMapDetailSheetAssemAbility::class.java, null)?.let { sheet ->
                val peekHeight = sheet.getSheetPeekHeight()
                if (safeOffset > peekHeight) {
                    safeOffset = peekHeight
                }
            }
        }
        val clampedOffset = safeOffset

        // 地图初始化完成后再应用偏移
        messageSyncer.waitFor(listOf("map_init")) {
            mapController?.setBottomPadding(clampedOffset)
        }
    }

    /**
     * Returns at once when there is no POI response. The cards are rebuilt now only if the map is
     * ready and deferUpdate is false. Otherwise the rebuild, with this call's selectId and list,
     * replaces any earlier one in pendingUpdate.
     */
    fun showPois(selectId: String?, fitBounds: Boolean, deferUpdate: Boolean) {
        val geoList = pageVM.poiDataHolder.response?.poiList() ?: return

        if (!deferUpdate && isMapReady) {
            updatePois(selectId, geoList)
        } else {
            pendingUpdate = Runnable {
                updatePois(selectId, geoList)
            }
        }
        // With fitBounds, ACC_NEARBY on first refresh, category change or back-to-hotel centres on
        // the init centre and keeps only the nearby POIs. Every other case fits all POIs without a
        // centre.
        if (fitBounds) {
            val updateScene = pageVM.poiDataHolder.response?.request?.updateScene
            var center: LatLng2? = null
            val nearestOnly: Boolean
            if (pageVM.mode == PoiMapScene.ACC_NEARBY && (updateScene == UpdateScene.FIRST_REFRESH
                        || updateScene == UpdateScene.CATEGORY_CHANGE || updateScene == UpdateScene.BACK_TO_HOTEL)
            ) {
                pageVM.accInitHolder?.accInitData?.centerPoiLocation?.let { location ->
                    center = LatLng2(location.lat ?: 0.0, location.lng ?: 0.0)
                }
                nearestOnly = true
            } else {
                nearestOnly = false
            }
            showPoiMarkers(geoList, center, nearestOnly)
        }
    }

    /**
     * 移动镜头使给定的 POI（以及可选的中心点）都在视野内
     */
    fun showPoiMarkers(
        cards: List<PoiGeneralCard>?,
        center: LatLng2? = null,
        nearestOnly: Boolean = false,
        padding: Int = DpConverter.dp(10).roundToInt(),
        onFinished: (() -> Unit)? = null
    ) {
        // Points come from cards that have both coordinates. If none qualify, ACC_NEARBY with a
        // centre falls back to the centre alone. Any other case returns without moving the camera.
        val points: MutableList<LatLng2> = cards
            ?.mapNotNull { card ->
                val lat = card?.location?.lat ?: return@mapNotNull null
                val lng = card.location.lng ?: return@mapNotNull null
                LatLng2(lat, lng)
            }
            ?.toMutableList()
            ?.takeIf { it.isNotEmpty() }
            ?: if (pageVM.mode == PoiMapScene.ACC_NEARBY && center != null) mutableListOf(center) else return
        if (points.isEmpty()) return
        if (center != null) {
            // With nearestOnly, the points are replaced by NearbyPoiFilter's result only if both
            // centre coordinates are non-zero and at least two points come back. The centre is not
            // added in that branch. Without nearestOnly, the centre joins the points.
            if (nearestOnly) {
                if (center.lat != 0.0 && center.lon != 0.0) {
                    val nearest = NearbyPoiFilter.filter(points, center)
                    if (nearest != null && nearest.size >= 2) {
                        points.clear()
                        points.addAll(nearest)
                    }
                }
            } else {
                points.add(center)
            }
        }
        // Marker relayout is paused for the camera move and resumed from the animation callbacks.
        // The padding defaults to 10dp around the fitted points.
        markerContainer?.suspended = true
        mapController?.let { controller ->
            val animation = AnimationOptions().apply {
                enabled = true
                durationMs = 300L
                onStart = {
                    markerContainer?.suspended = false
                    onFinished?.invoke()
                }
                onEnd = {
                    markerContainer?.suspended = false
                    onFinished?.invoke()
                }
            }
            controller.animateToBounds(padding, animation, *points.toTypedArray())
        }
    }

    /**
     * Does nothing unless the map feature and the poi/anchor claim are both on. Then the map is
     * made interactive when AnchorFlags is enabled and non-interactive otherwise, and it is
     * refreshed either way. Before the ready callback the controller is null, so only the flag
     * checks run.
     */
    fun refreshAnchor() {
        if (!MapFeatureFlags.isEnabled()) return
        if (!ClaimService.isOn("poi", "anchor")) return
        if (AnchorFlags.isEnabled()) {
            mapController?.setInteractive(true)
            mapController?.refresher()?.refresh()
        } else {
            mapController?.setInteractive(false)
            mapController?.refresher()?.refresh()
        }
    }

    /**
     * Removing an unknown id does nothing. A known id is dropped from the map and its view is
     * detached from its parent.
     */
    fun removeMarker(markerId: String) {
        markerViews.remove(markerId)?.let { holder ->
            (holder.view.parent as? ViewGroup)?.removeView(holder.view)
        }
    }

    /**
     * Ids are collected into a list before removal, so markerViews is not changed while its values
     * are being filtered.
     */
    fun removeMarkersOfType(markerType: String) {
        markerViews.values
            .filter { it.markerType == markerType }
            .map { it.markerId }
            .forEach { removeMarker(it) }
    }

    /**
     * Empty or inverted rects are ignored. The key combines type, POI id and the hash of variantId
     * (an empty string when null), so one POI can have one marker per type and variant.
     */
    fun addMarker(
        markerType: String,
        poiId: String,
        variantId: String?,
        info: ViewInfo,
        markerRect: Rect
    ) {
        if (markerRect.width() <= 0 || markerRect.height() <= 0) return

        val uniqueKey = "$markerType-$poiId-${(variantId ?: "").hashCode()}"

        // 同 POI 同 type、但 variantId 不同的旧 marker，幂等替换
        val staleKeys = markerViews.values
            .filter { it.markerType == markerType && it.poiId == poiId && it.markerId != uniqueKey }
            .map { it.markerId }
        // Markers with the same type and POI but a different key are removed first, so a changed
        // variant replaces its old marker instead of stacking on top of it.
        staleKeys.forEach { removeMarker(it) }

        // An existing marker with this key keeps its view, id, type, POI and variant. Only info
        // and a copy of the rect are replaced before relayout.
        markerViews[uniqueKey]?.let { existing ->
            markerViews[uniqueKey] = MarkerHolder(
                existing.markerId,
                existing.markerType,
                existing.poiId,
                existing.variantId,
                existing.view,
                info,
                Rect(markerRect)
            )
            layoutMarker(uniqueKey)
            return
        }

        val container = markerContainer ?: return
        // The marker is a plain view with no background that takes no focus or accessibility role.
        // Its click is bound through MarkerClickHandler.
        val markerView = View(LJJIZ().context).apply {
            background = null
            alpha = 1.0f
            isClickable = false
            isLongClickable = false
            isFocusable = false
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        // The rect is copied, so later changes to the caller's Rect do not move the marker.
        val holder = MarkerHolder(uniqueKey, markerType, poiId, variantId, markerView, info, Rect(markerRect))
        markerViews[uniqueKey] = holder

        container.addView(
            markerView,
            FrameLayout.LayoutParams(markerRect.width(), markerRect.height())
        )
        ViewUtils.bindClick(markerView, MarkerClickHandler(this, uniqueKey)) {
            layoutMarker(uniqueKey)
        }

        layoutMarker(uniqueKey)
    }

    /**
     * Projects info.latLng to a screen point, subtracts the anchor fractions of the measured size
     * of info's view, then adds the rect's left and top. Example: point (300, 500), a 100 by 40
     * view, anchor (0.5, 1.0) and rect left 10, top 0 give margins 260 and 460. Returns early
     * while the view is unmeasured or the map is not ready.
     */
    fun layoutMarker(markerId: String) {
        val holder = markerViews[markerId] ?: return
        val state = holder.info
        val width = state.view.measuredWidth
        val height = state.view.measuredHeight
        if (width <= 0 || height <= 0) return
        val point = mapController?.toScreenPoint(state.latLng) ?: return
        val left = point.x - state.anchorX * width
        val top = point.y - state.anchorY * height
        holder.view.layoutParams = FrameLayout.LayoutParams(
            holder.rect.width(),
            holder.rect.height()
        ).apply {
            leftMargin = (left + holder.rect.left).roundToInt()
            topMargin = (top + holder.rect.top).roundToInt()
        }
    }

    /**
     * Removes the delayed runnable from the background handler, then cancels and clears mapVM's
     * job. Each step does nothing when nothing is pending.
     */
    fun cancelPendingJobs() {
        delayedRunnable?.let {
            BackgroundExecutor2.handler.removeCallbacks(it)
            delayedRunnable = null
        }
        val vm = mapVM
        vm.job?.cancel(null)
        vm.job = null
    }

    companion object {

        @JvmStatic
        fun getShortestSideMeters(bounds: LatLngBounds2): Double {
            val swPoint = bounds.southwest
            val nePoint = bounds.northeast

            // 计算西南到西北的距离（高度）
            val heightMeters = distanceBetween(swPoint.lat, swPoint.lon, nePoint.lat, swPoint.lon)

            // 计算西南到东南的距离（宽度）
            val widthMeters = distanceBetween(swPoint.lat, swPoint.lon, swPoint.lat, nePoint.lon)

            return minOf(heightMeters, widthMeters)
        }

        /**
         * Haversine 公式计算两点间距离（米）
         */
        @JvmStatic
        fun distanceBetween(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val two = 2.0
            val halfLat = dLat / two
            val latTerm = Math.sin(halfLat) * Math.sin(halfLat)
            val cosTerm = Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
            val halfLon = dLon / two
            val a = latTerm + cosTerm * Math.sin(halfLon) * Math.sin(halfLon)
            return two * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 6.371E06
        }
    }
}
