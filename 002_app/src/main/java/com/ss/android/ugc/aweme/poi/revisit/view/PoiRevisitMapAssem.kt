/*
 * Shows the POI cards of a page on an embedded map. onViewCreated puts a map fragment from the map
 * service into the layout. When the controller arrives, it draws markers and fits the camera to
 * the cards. After that, view-model events drive refreshAfterZoom, which redraws markers, and
 * onDataRefreshed, which refits the camera. updateMyLocation centres on the user's coordinates
 * from pageVM and shows either the controller's own location layer or a drawn circle. Every map
 * call goes through mapController, which stays null until onReady fires, so calls made earlier do
 * nothing.
 */
package com.ss.android.ugc.aweme.poi.revisit.view

import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.AnimationOptions
import app.ui.AssemCoroutineFactory
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.ContextUtils
import app.ui.DefaultVMArgs
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.LatLng2
import app.ui.LatLng3
import app.ui.ListUtils3
import app.ui.MapConfig
import app.ui.MapController
import app.ui.MapDefaults
import app.ui.MapFeatureFlags
import app.ui.MapMarker
import app.ui.MapOptions
import app.ui.MapRequest
import app.ui.MapSelectEvent
import app.ui.MapServiceLocator
import app.ui.MapSessionState
import app.ui.MapStateEvent
import app.ui.MapType
import app.ui.PoiDataObserver
import app.ui.PoiLoadEvent
import app.ui.PoiLocationConverter
import app.ui.PoiMarkerPresenter
import app.ui.PoiRetryEvent
import app.ui.SubscribeHelper
import app.ui.ViewSizeUtils

import android.view.View
import android.widget.FrameLayout

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.revisit.vm.PoiRevisitMapViewModel
import com.ss.android.ugc.aweme.poi.revisit.vm.PoiRevisitViewModel

import java.lang.reflect.Proxy

import kotlin.math.abs

import online.lihon.tiktok.R

class PoiRevisitMapAssem : UIContentAssem(), IPoiRevisitMapAssemAbility {

    /**
     * Assigned only in the onReady callback; every use goes through a null check, so work
     * requested before the map is ready is dropped rather than queued.
     */
    var mapController: MapController? = null
    /**
     * Its sessionReady flag is set true before and during camera animations and false when they
     * end.
     */
    var mapView: MapSessionState? = null
    var mapLayout: FrameLayout? = null
    var mapReady = false

    var debugScoreView: Float? = null
    var highlightPoi: Pair<String, LatLng2>? = null
    var highlightEnabled = false
    /**
     * Circle drawn by updateMyLocation when only showMarker is requested; keeping it lets the next
     * draw or the hide branch remove it first, so repeated calls leave at most one circle.
     */
    var locationCircle: MapMarker? = null

    /**
     * Resolved lazily through the assem factory with activity scope turned off; supplies the card
     * list, the user's coordinates and the ability host.
     */
    val pageVM: PoiRevisitViewModel by run {
        val viewModelClass = PoiRevisitViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerOf(this, viewModelClass),
            DefaultVMScope,
            DefaultVMArgs,
            { viewModelClass.java.name },
            { supportActivity = false },
            null,
            true
        )
    }

    /**
     * Created the same way; its state holds the highlighted POI that refreshAfterZoom compares
     * against.
     */
    val mapVM: PoiRevisitMapViewModel by run {
        val viewModelClass = PoiRevisitMapViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerOf(this, viewModelClass),
            DefaultVMScope,
            DefaultVMArgs,
            { viewModelClass.java.name },
            { supportActivity = false },
            null,
            true
        )
    }

    val mainScope = AssemCoroutineFactory.mainScope()

    companion object {
        // Animates the given assem's camera to a point at zoom 15 over 300 ms; nothing happens
        // when that assem has no controller yet.
        @JvmStatic
        fun zoomToPoint(assem: PoiRevisitMapAssem, position: LatLng2) {
            assem.mapController?.let { controller ->
                assem.mapView?.sessionReady = true

                val zoom = 15f
                val animationOptions = AnimationOptions().apply {
                    animate = true
                    duration = 300L
                    onStart = { assem.mapView?.sessionReady = true }
                    onEnd = { assem.mapView?.sessionReady = false }
                }
                controller.animateTo(position, zoom, animationOptions)
            }
        }
    }

    /**
     * Rebuilds the markers from a fresh card list taken from refreshData(true, true, true), after
     * controller.refreshView; stops early without a context or a controller.
     */
    fun refreshAfterZoom() {
        val ctx = context ?: return
        val controller = mapController ?: return

        val highLightPoiId = mapVM.state.highLightPoi?.poiId
        "handleMarkerForZoomLevelChange highLightPoiId=$highLightPoiId"

        val poiCards = pageVM.refreshData(true, true, true)?.poiCardList
        controller.refreshView()

        // Labels are drawn only above zoom 12, so a zoom of exactly 12 gives icons without text.
        val shouldShowTextIcon = controller.getZoomLevel() > 12f
        poiCards?.forEach { poiModel ->
            val location = poiModel.location ?: return
            val position = PoiLocationConverter.toLatLng(location) ?: return
            // The card matching the highlighted id gets a marker built with the third presenter
            // flag set true; all other cards get false.
            if (highLightPoiId.equals(poiModel.poiId)) {
                "drawHighLightMarker name=${poiModel.poiName}, withText=$shouldShowTextIcon"
                // The bitmap arrives through a callback, so the marker is added through
                // mapController as it is at that moment; a missing name becomes an empty string.
                PoiMarkerPresenter(ctx, shouldShowTextIcon, true).createMarkerBitmap(poiModel.poiName ?: "") { bitmap ->
                    mapController?.addMarker(position, bitmap, poiModel)
                }
            } else {
                "drawNonHighLightMarker name=${poiModel.poiName}, withText=$shouldShowTextIcon"
                PoiMarkerPresenter(ctx, shouldShowTextIcon, false).createMarkerBitmap(poiModel.poiName) { bitmap ->
                    mapController?.addMarker(position, bitmap, poiModel)
                }
            }
        }
    }

    /**
     * Moves the camera to cover every card that has a convertible location, using the layout's
     * measured size or an estimate when it is not yet measured.
     */
    fun boundsPoi(mapController: MapController, layout: FrameLayout?) {
        if (layout == null) return
        val width = layout.measuredWidth.takeIf { it > 0 } ?: ViewSizeUtils.estimateWidth(layout)
        val height = layout.measuredHeight.takeIf { it > 0 } ?: ViewSizeUtils.estimateHeight(layout)
        // The camera is not fitted to a layout with no usable size.
        if (width <= 0 || height <= 0) return

        val poiCards = pageVM.refreshData(false, false, false)?.poiCardList
        val poiLatLngs = poiCards?.mapNotNull { card ->
            val location = card.location
            if (location != null) PoiLocationConverter.toLatLng(location) else null
        } ?: emptyList()

        // Nothing to fit when no card yields a coordinate.
        if (poiLatLngs.isEmpty()) return

        val maxLat = poiLatLngs.maxOfOrNull { it.lat } ?: 0.0
        val minLat = poiLatLngs.minOfOrNull { it.lat } ?: 0.0
        val latSpan = abs(maxLat - minLat)

        val maxLng = poiLatLngs.maxOfOrNull { it.lon } ?: 0.0
        val minLng = poiLatLngs.minOfOrNull { it.lon } ?: 0.0
        val lngSpan = abs(maxLng - minLng)

        // Cards at latitudes 10 and 70 give latSpan 60, which exceeds 55, so the camera jumps to
        // the first point at zoom 3; spans within 55 latitude and 65 longitude degrees are fitted
        // instead.
        if (latSpan > 55.0 || lngSpan > 65.0) {
            mapController.animateTo(ListUtils3.firstElement(poiLatLngs), 3f, null)
        } else {
            // A 30 dp margin in pixels keeps edge markers off the map border.
            val padding = DimenUtils.px(DpConverter.dp(30))
            val boundsPoint = poiLatLngs.toTypedArray()
            mapController.fitBounds(padding, null, *boundsPoint)
        }
    }

    /**
     * First centres the camera on the user when both coordinates are present and non-zero. Then it
     * picks one location visual: with showCircle and the feature flag on, the controller's
     * location layer is toggled by showMarker and refreshed; with only showMarker, a drawn circle;
     * with neither, any circle is removed.
     */
    override fun updateMyLocation(showCircle: Boolean, showMarker: Boolean) {
        "Map Assem drawMyLocation, isPrecise=$showCircle"
        val myLatitude = pageVM.latitude
        val myLongitude = pageVM.longitude
        if (myLatitude != null && myLongitude != null && myLatitude != 0.0 && myLongitude != 0.0) {
            mapView?.sessionReady = true
            mapController?.let { controller ->
                val coordinates = LatLng2(myLatitude, myLongitude)
                val zoomLevel = 15f
                val animationOptions = AnimationOptions().apply {
                    animate = true
                    duration = 300L
                    onStart = { mapView?.sessionReady = true }
                    onEnd = { mapView?.sessionReady = false }
                }
                controller.animateTo(coordinates, zoomLevel, animationOptions)
            }
        }

        if (showCircle) {
            if (MapFeatureFlags.isEnabled()) {
                mapController?.let { controller ->
                    controller.setMyLocationEnabled(showMarker)
                    controller.getMyLocation().refresh()
                }
            }
        } else if (showMarker) {
            val controller = mapController ?: return
            val latitude = pageVM.latitude ?: return
            val longitude = pageVM.longitude ?: return

            // Here one non-zero coordinate is enough to draw.
            if (latitude != 0.0 || longitude != 0.0) {
                locationCircle?.remove()
                // Radius 800 with a 2 px stroke; zIndex -1 puts the circle beneath layers with a
                // higher z.
                val mapCircleOptions = MapConfig().apply {
                    center = LatLng3(latitude, longitude)
                    radius = 800.0
                    strokeWidth = 2f
                    zIndex = -1f

                    // Colours come from theme attributes; without a context, or when an attribute
                    // does not resolve, MapConfig keeps its own colours.
                    context?.let { ctx ->
                        AttrResolver.resolveInt(R.attr.a10, ctx)?.let { value ->
                            fillColor = value
                        }
                        AttrResolver.resolveInt(R.attr.c4, ctx)?.let { value ->
                            strokeColor = value
                        }
                    }
                }
                // Stored so the next call can remove it.
                locationCircle = controller.addCircle(mapCircleOptions)
            }
        } else {
            locationCircle?.remove()
            locationCircle = null
        }
    }

    /**
     * Passes 8, 48 and 8 dp converted to pixels for the fixed sides, and the caller's value
     * unchanged as the last, bottom argument.
     */
    fun setMapBottomPadding(padding: Int) {
        "updateMapBottomPadding=$padding"
        mapController?.setPadding(
            DimenUtils.px(DpConverter.dp(8)),
            DimenUtils.px(DpConverter.dp(48)),
            DimenUtils.px(DpConverter.dp(8)),
            padding
        )
    }

    /**
     * Refits the camera after new data loads; this does nothing before the controller exists.
     */
    override fun onDataRefreshed() {
        mapController?.let { controller ->
            boundsPoi(controller, mapLayout)
        }
    }

    /**
     * Finds the map views, embeds the map fragment, waits for the controller and subscribes to the
     * view-model events that redraw or refit.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        mapView = view.findViewById(R.id.s_z)
        mapLayout = view.findViewById(R.id.s_l)
        // A cell callback from the map view turns highlighting off.
        mapView?.cellCallback = { highlightEnabled = false }

        val service = MapServiceLocator.getService()
        val mapOptions = MapOptions().apply {
            mapType = MapType.MAP_TYPE_NORMAL
            showCompass = false
            showZoomControls = false
            showScale = false
            padding = MapDefaults.getDefaultStyle(context)
        }
        val manager = service.getIMapManager(MapRequest(mapOptions))

        // The fragment is placed in the s_l container through the activity's fragment manager;
        // this is skipped if there is no fragment, context or activity.
        manager.getFragment()?.let { fragment ->
            context?.let { ctx ->
                ContextUtils.activity(ctx)?.supportFragmentManager?.beginTransaction()?.let { transaction ->
                    transaction.replace(R.id.s_l, fragment)
                    transaction.commit()
                }
            }
        }

        // The first redraw and bounds fit must wait for the controller, because events that arrive
        // earlier hit the null checks.
        manager.onReady { controller ->
            mapController = controller
            mapReady = true
            refreshAfterZoom()
            boundsPoi(controller, mapLayout)
        }

        // State changes, list updates and selections all lead to a full marker redraw.
        SubscribeHelper.subscribe(this, mapVM, MapStateEvent) { refreshAfterZoom() }

        pageVM.poiListLiveData.observe(this) { refreshAfterZoom() }
        pageVM.poiDataLiveData.observe(this, PoiDataObserver(this))

        // A load event refits the camera instead of only redrawing.
        SubscribeHelper.subscribe(this, pageVM, PoiLoadEvent) { onDataRefreshed() }

        SubscribeHelper.subscribe(this, pageVM, MapSelectEvent) { refreshAfterZoom() }

        // A retry asks for both the location layer and the marker.
        SubscribeHelper.subscribe(this, pageVM, PoiRetryEvent) {
            updateMyLocation(showCircle = true, showMarker = true)
        }

        // Register this assem as the map ability, merging with an already registered one through a proxy
        val abilityHost = pageVM.changeAvatarApi
        // Without a host, no ability is registered.
        if (abilityHost != null) {
            val existingAbility = AbilityLocator.locate(abilityHost, IPoiRevisitMapAssemAbility::class.java, null)
            if (existingAbility != null) {
                try {
                    // getInvocationHandler throws IllegalArgumentException when the bound ability
                    // is not a proxy, for example another assem bound directly; that case and the
                    // explicit throw for foreign handlers both reach the catch block.
                    val handler = Proxy.getInvocationHandler(existingAbility)
                    if (handler is AbilityInvokeHandler) {
                        // The existing proxy already fans calls out to its handlers, so adding
                        // this assem makes ability calls reach it too.
                        handler.handlers.add(this@PoiRevisitMapAssem)
                    } else {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                } catch (e: IllegalArgumentException) {
                    val classLoader = IPoiRevisitMapAssemAbility::class.java.classLoader
                    val interfaces = arrayOf<Class<*>>(IPoiRevisitMapAssemAbility::class.java)
                    // The new handler holds this assem and the previously bound ability, and
                    // binding the proxy over the old entry lets both receive calls.
                    val handler = AbilityInvokeHandler().apply {
                        handlers.add(this@PoiRevisitMapAssem)
                        handlers.add(existingAbility)
                    }

                    val proxy = Proxy.newProxyInstance(classLoader, interfaces, handler) as IPoiRevisitMapAssemAbility
                    AbilityLocator.bind(abilityHost, proxy, IPoiRevisitMapAssemAbility::class.java, null, null)
                }
            } else {
                // The first registration binds the assem directly; a later one wraps it through
                // the proxy path above.
                AbilityLocator.bind(abilityHost, this@PoiRevisitMapAssem, IPoiRevisitMapAssemAbility::class.java, null, null)
            }
        }
    }
}
