/*
 * Sets up the map area of the place map-mode page once its view exists. It binds the map session
 * view, container and locate button, then builds a normal map with location, traffic and zoom
 * controls off and adds the map fragment to the container. A PoiMapModel presenter gets the map
 * and page view models and is then driven by subscriptions: point lists from the map view model,
 * page state and mode fields from the page view model, and location permission changes. The map
 * controller arrives only through the ready callback, so camera-based values read as null until
 * then. The assem also publishes camera position and bounds to the page as a map ability.
 */
package com.ss.android.ugc.aweme.poi.mapmode.assem

import android.view.View
import android.widget.FrameLayout
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.AnchorFlags
import app.ui.AssemAbility
import app.ui.AssemUtils
import app.ui.AssemVMFactory
import app.ui.AwemeConfigHolder
import app.ui.ContextUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableUtils
import app.ui.GradientDrawableBuilder
import app.ui.HostVMScope
import app.ui.ImageRequestData
import app.ui.LocationFlags
import app.ui.LocationType
import app.ui.MapBoundsConverter
import app.ui.MapController
import app.ui.MapDefaults
import app.ui.MapLatLng
import app.ui.MapLayerManager
import app.ui.MapOptions
import app.ui.MapRequest
import app.ui.MapServiceLocator
import app.ui.MapSessionListener
import app.ui.MapSessionState
import app.ui.MapType
import app.ui.MapVmSelector
import app.ui.MapVmSubscribeSelector
import app.ui.MarkerCollection
import app.ui.MarkerManager
import app.ui.PageFieldSelector
import app.ui.PageFinderSettings
import app.ui.PageStateSelector
import app.ui.PageStateTransform
import app.ui.PageVmSelector
import app.ui.PoiMapModel
import app.ui.ReusedSceneConfig
import app.ui.ServiceStatus
import app.ui.SubscribeConfig
import app.ui.SubscribeHelper
import app.ui.TuxIconParams
import app.ui.VMStoreOwnerProviders
import app.ui.ViewUtils
import app.ui.logStart
import app.ui.onLogReady
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.MessageSyncer
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mapapi.IPoiMapService
import com.ss.android.ugc.aweme.placediscovery.param.MapBounds
import com.ss.android.ugc.aweme.poi.mapmode.map.PoiMapModeClusterPicLoader
import com.ss.android.ugc.aweme.poi.mapmode.map.permission.MapModePermissionChangeObserver
import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModeMapVM
import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModePageVM
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import com.ss.android.ugc.tiktok.location_api.service.api.ILocationServiceForLS
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import online.lihon.tiktok.R

class PoiMapModeMapAssem : UIContentAssem() {

    /**
     * Filled on the first read of pageFinder when mode is zero or above; it stays null when mode
     * is negative, since that path uses pageFinderLazy instead.
     */
    var pageFinderCache: PageFinder? = null
    var mapView: MapSessionState? = null
    private var mapContainer: FrameLayout? = null
    private var locationIcon: TuxIconView? = null
    /**
     * Set only from the map manager's ready callback; before that the ability's latLon and
     * mapBounds return null through the safe calls.
     */
    var mapController: MapController? = null
    /**
     * Read together with the page state: when both are true it is reset to false before
     * addMarkerFor(false) runs, so each true value places the marker once.
     */
    var isLocationEnabled = false

    lateinit var mapSettings: MapLayerManager
    var mapPresenter: PoiMapModel? = null

    lateinit var mapStateLiveData: MarkerManager<ImageRequestData>

    lateinit var mapState: MarkerCollection

    /**
     * Read once at construction; its sign chooses between the lazy and the cached way of resolving
     * pageFinder.
     */
    val mode: Int = PageFinderSettings.mode

    /**
     * Built in HostVMScope with PageVmSelector; the button and nav tab assems request the same
     * view model class in the same scope with their own selectors.
     */
    val pageVM: PoiMapModePageVM by run {
        val vmClass = PoiMapModePageVM::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, vmClass),
            HostVMScope,
            VMStoreOwnerProviders.DEFAULT,
            { vmClass.java.name },
            PageVmSelector,
            null,
            true,
        )
    }
    /**
     * Also built in HostVMScope, here with MapVmSelector; its point lists feed parsePoiWithZoom2
     * through the subscription at the end of onViewCreated.
     */
    val mapVM: PoiMapModeMapVM by run {
        val vmClass = PoiMapModeMapVM::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, vmClass),
            HostVMScope,
            VMStoreOwnerProviders.DEFAULT,
            { vmClass.java.name },
            MapVmSelector,
            null,
            true,
        )
    }

    lateinit var clusterPicLoader: PoiMapModeClusterPicLoader

    private val messageSyncer = MessageSyncer()

    /**
     * Filled through the registered ability's addPermissionCallback; being a set, adding the same
     * lambda instance twice keeps a single entry.
     */
    private val permissionCallbacks = mutableSetOf<(Boolean) -> Unit>()

    // Only used when the page finder must be resolved lazily (negative mode)
    private val pageFinderLazy: Lazy<PageFinder>? = if (mode < 0) lazy {
        PageFinder.via(AssemUtils.fragmentOf(this))
    } else {
        null
    }

    /**
     * Starts from the location permission state read at construction and forwards changes to the
     * presenter; if it fires while mapPresenter is null, the safe call drops the change.
     */
    private val permissionObserver = MapModePermissionChangeObserver(
        ServiceManager.get().getService(
            ILocationBaseServiceForMT::class.java,
        ).getLocationPermissionState()
    ) {
        mapPresenter?.onLocationPermissionChanged()
    }

    var retryCount: Int? = 0

    /**
     * With a negative mode the lazy value is built on first access and then reused; otherwise the
     * finder is stored in pageFinderCache on first read and returned from there afterwards.
     */
    val pageFinder: PageFinder
        get() {
            if (mode < 0) {
                // The !! holds because pageFinderLazy is non-null exactly when mode < 0, and mode
                // is a fixed val.
                return pageFinderLazy!!.value
            }
            var finder = pageFinderCache
            if (finder == null) {
                finder = PageFinder.via(AssemUtils.fragmentOf(this))
                pageFinderCache = finder
            }
            return finder
        }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        logStart(
            "poi_detail_map_mode_map_sdk",
            blockIdle = true
        )
        onLogReady { view.requestLayout() }
        mapView = view.findViewById(R.id.zo9)
        mapContainer = view.findViewById(R.id.op8)
        locationIcon = view.findViewById(R.id.opa)

        mapView?.listener = MapSessionListener(
            this@PoiMapModeMapAssem
        )

        // False when the config is off. With LocationFlags on, it is true only when the pluggable
        // location service exists and reports SUCCESS for DEFAULT; a missing service compares null
        // to SUCCESS and gives false. Otherwise the poi/anchor flag decides.
        val locationEnabled = run {
            if (!AwemeConfigHolder.get().enable()) {
                return@run false
            }
            if (LocationFlags.isEnabled()) {
                val locationService = pluggableSpi(ILocationServiceForLS::class.java)
                locationService?.checkLocationStatus(LocationType.DEFAULT) == ServiceStatus.SUCCESS
            } else {
                AnchorFlags.isEnabled("poi", "anchor")
            }
        }

        // INVISIBLE rather than GONE, so the hidden button keeps its space in the layout.
        if (locationEnabled.not()) {
            locationIcon?.let { ViewUtils.setVisibilitySafely(it, View.INVISIBLE) }
        }
        // The background combines a 20dp scope icon with a 36dp shape whose Float.MAX_VALUE radius
        // rounds it fully into a circle.
        locationIcon?.let { icon ->
            val iconDrawable = TuxIconParams().apply {
                width = DpConverter.round(DimenUtils.dp2px(20))
                height = DpConverter.round(DimenUtils.dp2px(20))
                iconRes = R.raw.icon_scope
                tintAttr = R.attr.a2a
            }.build(icon.context)
            icon.background = DrawableUtils.layer(
                iconDrawable,
                GradientDrawableBuilder().apply {
                    width = DpConverter.round(DimenUtils.dp2px(36))
                    height = DpConverter.round(DimenUtils.dp2px(36))
                    colorAttr = R.attr.c3
                    radius = Float.MAX_VALUE
                }.build(icon.context)
            )
        }
        locationIcon?.let {
            // A tap calls addMarkerFor(true), while the page-state observer below passes false.
            ViewUtils.setClickListener(it, View.OnClickListener {
                mapPresenter?.addMarkerFor(true)
            })
        }

        // The presenter must hold both view models before the subscriptions at the end of this
        // method start delivering data to it.
        mapPresenter = PoiMapModel(context)
        mapPresenter?.mapVm = mapVM

        mapPresenter?.pageVm = pageVM

        // Added only after mapPresenter exists, so permission changes reported from here on reach
        // the presenter.
        lifecycle.addObserver(permissionObserver)

        val service: IPoiMapService = MapServiceLocator.locate()

        val iMapManager = service.getIMapManager(MapRequest(
            MapOptions().apply {
                mapType = MapType.MAP_TYPE_NORMAL
                showLocation = false
                showTraffic = false
                showZoom = false
                padding = MapDefaults.forContext(context)
            }
        ))
        // The fragment is placed into the op8 container through the hosting activity's fragment
        // manager. When context is null or no activity is found, the chain stops and nothing is
        // added.
        iMapManager.getMapFragment()?.also { fragment ->
            context?.let { ContextUtils.findActivity(it) }
                ?.supportFragmentManager
                ?.beginTransaction()
                ?.apply {
                    LIZIZ(R.id.op8, fragment)
                    LJIIJ()
                }
        }

        // Camera reads and presenter map work depend on this controller, which is set only when
        // the map reports ready.
        iMapManager.setReadyCallback {
            mapController = it
        }

        // No existing entry means a direct registration. An existing proxy built on
        // AbilityInvokeHandler gets this ability added to its listeners. Any other existing object
        // is wrapped in a new proxy whose handler lists this ability first and the old one second,
        // so both stay reachable.
        pageVM.abilityHost?.also { host ->
            val ability = object : IPoiMapModeMapAssemAbility {
                override fun addPermissionCallback(callback: (Boolean) -> Unit) {
                    permissionCallbacks.add(callback)
                }

                override val latLon: MapLatLng?
                    get() = mapController?.cameraPosition()?.latLon

                override val mapBounds: MapBounds?
                    get() = mapController?.cameraState()?.bounds?.let {
                        MapBoundsConverter.convert(it)
                    }
            }
            val handler = AbilityLocator.find(host, IPoiMapModeMapAssemAbility::class.java, null)
            if (handler == null) {
                AbilityLocator.register(host,
                    ability,
                    IPoiMapModeMapAssemAbility::class.java,
                    null,
                    null)
            } else {
                try {
                    // Proxy.getInvocationHandler throws IllegalArgumentException when handler is
                    // not a proxy, so that case also lands in the catch, together with the
                    // wrong-handler case.
                    val invocationHandler: InvocationHandler = Proxy.getInvocationHandler(handler)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException(
                            "Proxy instance not create" +
                                    " from AbilityInvokeHandler"
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    (invocationHandler as AbilityInvokeHandler<AssemAbility>).listeners.add(ability)
                } catch (e: IllegalArgumentException) {
                    AbilityLocator.register(
                        host,
                        Proxy.newProxyInstance(
                            IPoiMapModeMapAssemAbility::class.java.classLoader,
                            arrayOf(IPoiMapModeMapAssemAbility::class.java),
                            AbilityInvokeHandler<AssemAbility>().apply {
                                listeners.add(ability)
                                listeners.add(handler)
                            }
                        ) as IPoiMapModeMapAssemAbility,
                        IPoiMapModeMapAssemAbility::class.java,
                        null,
                        null,
                    )
                }
            }
        }
        val vm = mapVM
        val config = SubscribeConfig<Any?>()
        config.diffChecker = { oldValue, newValue -> oldValue == newValue }
        SubscribeHelper.subscribe(this, vm, MapVmSubscribeSelector, config, { pois ->
            mapPresenter?.parsePoiWithZoom2(pois)
        }, 4)
        // Only a true page state combined with a pending isLocationEnabled triggers the one-off
        // marker placement.
        pageVM.pageState.observe(this) {
            if (isLocationEnabled && it) {
                isLocationEnabled = false
                mapPresenter?.addMarkerFor(false)
            }
        }
        SubscribeHelper.subscribe(this, pageVM, PageStateSelector, null, { state ->
            mapPresenter?.onPageStateChanged(state)
        }, 6)
        val model = pageVM
        // Passes usedInReusedScene into the subscription config, so mode updates follow the page's
        // reuse setting.
        selectSubscribe(
            model,
            PageFieldSelector,
            PageStateTransform,
            ReusedSceneConfig.create(model.usedInReusedScene),
            null
        ) { field, state ->
            mapPresenter?.updateMapMode(field, state)
        }
    }
}
