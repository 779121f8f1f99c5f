/*
 * Shows the quiz points as markers on an embedded map and keeps the markers and camera in step
 * with the page view model. onViewCreated binds the views, attaches the map fragment, stores the
 * map controller once the map is ready, registers an ability on the page's ability host and
 * subscribes to five page-state fields. Each state change rebuilds the markers through updatePois,
 * then runs onPoiSelected, pickInitialPoi and moveInPoiByQuiz in that order. Camera moves go
 * through MapBoundsHelper and set mapSession.isProgrammaticMove while they animate. Sizes, nav
 * height and the presenter are read once and kept in Lazy holders or in nullable fields, depending
 * on lazyFlag, so every accessor checks that flag the same way.
 */
package com.ss.android.ugc.aweme.poi.quiz.assem

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.ActivityResolver
import app.ui.AnimationOptions
import app.ui.AppDispatchers
import app.ui.AssemEventLogger
import app.ui.AssemVMLazyFactory
import app.ui.AssemVMProviders
import app.ui.AssemVMScope
import app.ui.ClickUtils
import app.ui.CoroutineLauncher
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.GradientDrawableBuilder
import app.ui.LazyInitConfig
import app.ui.MapBoundsHelper
import app.ui.MapController
import app.ui.MapDefaults
import app.ui.MapLatLng
import app.ui.MapLatLngBounds
import app.ui.MapOptions
import app.ui.MapRequest
import app.ui.MapServiceLocator
import app.ui.MapSessionState
import app.ui.MapType
import app.ui.MarkerHighlightListener
import app.ui.MarkerManager
import app.ui.NumberUtils
import app.ui.PoiController
import app.ui.PoiErrorType
import app.ui.PoiImageInfo
import app.ui.PoiLatLng
import app.ui.PoiListDataListener
import app.ui.PoiMarkerRegistry
import app.ui.PoiQuizErrorLogger
import app.ui.PoiQuizMapDimens
import app.ui.PoiQuizState
import app.ui.RtlUtils
import app.ui.SubscribeConfigFactory
import app.ui.SurroundPointsPicker
import app.ui.TuxIconParams
import app.ui.ViewVisibility
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.MessageSyncer
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mapapi.IPoiMapService
import com.ss.android.ugc.aweme.poi.quiz.map.PoiQuizMapClusterPicLoader
import com.ss.android.ugc.aweme.poi.quiz.permission.PoiQuizMapPermissionChangeObserver
import com.ss.android.ugc.aweme.poi.quiz.vm.PoiQuizMapVM
import com.ss.android.ugc.aweme.poi.quiz.vm.PoiQuizPageState
import com.ss.android.ugc.aweme.poi.quiz.vm.PoiQuizPageVM
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import java.lang.reflect.Proxy
import online.lihon.tiktok.R

class PoiQuizHomePageMapAssem : UIContentAssem() {
    @JvmField
    var displayMetrics: DisplayMetrics? = null

    @JvmField
    var mapPresenter: PoiController? = null

    /**
     * Plain-field cache for getMapCenter; it holds the view's width and height, e.g. (1080, 1800),
     * as they were on first read.
     */
    @JvmField
    var mapCenter: Pair<Int, Int>? = null

    /**
     * Plain-field cache for the vertical offset used by focusPoi when lazyFlag is not negative.
     */
    @JvmField
    var centerOffsetY: Int? = null

    /**
     * Plain-field cache for the offset used by flyToBounds; it is computed from viewHeight, not
     * from width.
     */
    @JvmField
    var centerOffsetX: Int? = null

    /**
     * Cached height from IPoiQuizNavAbility, or 0 when no such ability is found.
     */
    @JvmField
    var navHeight: Int? = null

    /**
     * Set only in the onMapReady callback, so until then every camera method returns early.
     */
    @JvmField
    var mapView: MapController? = null

    /**
     * Each marker edit in this class is followed by render(), so a batch of updates shows in one
     * pass.
     */
    @JvmField
    var markerManager: MarkerManager<PoiImageInfo>? = null

    /**
     * Its loadJob is replaced each time the markers change, so cluster pictures are rebuilt on a
     * background dispatcher.
     */
    @JvmField
    var clusterPicLoader: PoiQuizMapClusterPicLoader? = null

    @JvmField
    var poiListDataListener: PoiListDataListener? = null

    @JvmField
    var markerHighlightListener: MarkerHighlightListener? = null

    /**
     * Overlay view bound from the layout; its isProgrammaticMove flag marks camera moves started
     * here, and its onSizeChanged callback updates viewWidth and viewHeight.
     */
    @JvmField
    var mapSession: MapSessionState? = null

    @JvmField
    var mapContainer: FrameLayout? = null

    /**
     * Icon that reloads the map when tapped; it is hidden on creation and again whenever focusPoi
     * runs.
     */
    @JvmField
    var scopeIcon: TuxIconView? = null

    /**
     * Both sizes start at 0 and are set from mapSession's measured size: at once, after a posted
     * runnable, or from onSizeChanged.
     */
    @JvmField
    var viewWidth: Int = 0

    @JvmField
    var viewHeight: Int = 0

    @JvmField
    var poiPicked = false

    @JvmField
    var isPending = false

    // A negative mode keeps the values below in lazy holders; otherwise they are cached in plain fields.
    @JvmField
    val lazyFlag: Int = LazyInitConfig.mode

    /**
     * Resolved lazily through the assem VM store, keyed by the class name.
     */
    val pageVM: PoiQuizPageVM by PoiQuizPageVM::class.let { vmClass ->
        AssemVMLazyFactory.create(
            this,
            AssemVMLazyFactory.storeOwnerOf(this, vmClass),
            AssemVMScope,
            AssemVMProviders.DEFAULT,
            { vmClass.java.name },
            { },
            null,
            true,
        )
    }

    val mapVM: PoiQuizMapVM by PoiQuizMapVM::class.let { vmClass ->
        AssemVMLazyFactory.create(
            this,
            AssemVMLazyFactory.storeOwnerOf(this, vmClass),
            AssemVMScope,
            AssemVMProviders.DEFAULT,
            { vmClass.java.name },
            { },
            null,
            true,
        )
    }

    @JvmField
    val messageSyncer = MessageSyncer()

    @JvmField
    val markerRegistry = PoiMarkerRegistry()

    /**
     * Each listener is called with true when the second observer registered in onCreate fires.
     */
    @JvmField
    val mapReadyListeners: Set<(Boolean) -> Unit> = LinkedHashSet()

    @JvmField
    val displayMetricsLazy: Lazy<DisplayMetrics>? = if (lazyFlag < 0) {
        // Metrics of the whole device screen, not of this view.
        lazy { Resources.getSystem().displayMetrics }
    } else {
        null
    }

    @JvmField
    val mapPresenterLazy: Lazy<PoiController?>? = if (lazyFlag < 0) {
        lazy { pageVM.mapPresenter }
    } else {
        null
    }

    @JvmField
    val navHeightLazy: Lazy<Int>? = if (lazyFlag < 0) {
        lazy {
            AbilityLocator.findAbility(
                AbilityLocator.abilityHost(this),
                IPoiQuizNavAbility::class.java,
                null
            )?.getHeight() ?: 0
        }
    } else {
        null
    }

    /**
     * Added to the lifecycle in onViewCreated; a change in location permission reloads the map
     * through the presenter.
     */
    @JvmField
    val permissionObserver = PoiQuizMapPermissionChangeObserver(
        pluggableSpi(ILocationBaseServiceForMT::class.java)?.getLocationPermissionService()
    ) {
        reloadMap()
    }

    @JvmField
    val centerOffsetXLazy: Lazy<Int>? = if (lazyFlag < 0) {
        // Example: viewHeight 1800, panel 600 and top bar 200 give (1800 - 600 - 200) / 2 = 500.
        // The value is fixed at first read, so it reflects the size known at that moment.
        lazy { (viewHeight - PoiQuizMapDimens.panelHeight - PoiQuizMapDimens.topBarHeight) / 2 }
    } else {
        null
    }

    @JvmField
    val mapCenterLazy: Lazy<Pair<Int, Int>>? = if (lazyFlag < 0) {
        lazy { Pair(viewWidth, viewHeight) }
    } else {
        null
    }

    @JvmField
    val centerOffsetYLazy: Lazy<Int>? = if (lazyFlag < 0) {
        // Uses the height held by getMapCenter, which is itself fixed at its first read.
        lazy { (getMapCenter().second - PoiQuizMapDimens.cardHeight - PoiQuizMapDimens.topBarHeight) / 2 }
    } else {
        null
    }

    @JvmField
    var offsetCache: Int? = 0

    /**
     * Moves the camera at the current zoom to the point that MapBoundsHelper.adjustCenter derives
     * from bounds, center, the view size and the centerOffsetX value. A null bounds, a missing map
     * or a null adjusted center ends the call without moving. Exceptions are logged as map errors
     * and not rethrown.
     */
    fun flyToBounds(
        bounds: MapLatLngBounds?,
        center: PoiLatLng?,
        animate: Boolean = true,
        onFinish: (() -> Unit)? = null,
    ) {
        if (bounds == null) {
            return
        }
        try {
            val map = mapView ?: return
            val size = getMapCenter()
            val offset: Int
            if (lazyFlag < 0) {
                offset = centerOffsetXLazy!!.value
            } else {
                var cached = centerOffsetX
                if (cached == null) {
                    cached = (viewHeight - PoiQuizMapDimens.panelHeight - PoiQuizMapDimens.topBarHeight) / 2
                    centerOffsetX = cached
                }
                offset = cached
            }
            val newCenter = MapBoundsHelper.adjustCenter(bounds, center, size, offset) ?: return

            // Marks the move as started by code; onFinish clears the flag again.
            mapSession?.isProgrammaticMove = true

            val target = MapBoundsHelper.toMapLatLng(newCenter)
            val zoom = map.getZoom()
            val options = AnimationOptions()
            options.animate = animate
            // 300 ms, the same duration focusPoi uses.
            options.duration = 300L
            options.onFinish = {
                mapSession?.isProgrammaticMove = false
                onFinish?.invoke()
            }
            // On cancel only the caller's callback runs.
            options.onCancel = {
                onFinish?.invoke()
            }
            map.animateCamera(target, zoom, options)
        } catch (e: Exception) {
            PoiQuizErrorLogger.logError(PoiErrorType.POI_QUIZ_MAP_ERROR, "center poi", null, e)
        }
    }

    /**
     * Looks up IPoiQuizNavAbility on this assem's ability host and caches its height. A missing
     * ability yields 0, which is cached as well, so the lookup runs once.
     */
    fun getNavHeight(): Int {
        if (lazyFlag < 0) {
            return navHeightLazy!!.value
        }
        var height = navHeight
        if (height == null) {
            val ability = AbilityLocator.findAbility(
                AbilityLocator.abilityHost(this),
                IPoiQuizNavAbility::class.java,
                null
            )
            height = ability?.getHeight() ?: 0
            navHeight = height
        }
        return height
    }

    /**
     * Caches pageVM.mapPresenter on first call. In the field path a null result is not kept, so
     * later calls ask pageVM again; the lazy path keeps whatever the first read returned.
     */
    fun getMapPresenter(): PoiController? {
        if (lazyFlag < 0) {
            return mapPresenterLazy!!.value
        }
        var presenter = mapPresenter
        if (presenter == null) {
            presenter = pageVM.mapPresenter
            mapPresenter = presenter
        }
        return presenter
    }

    /**
     * Returns (viewWidth, viewHeight) as seen on the first call; a call made before the overlay is
     * measured yields (0, 0) from then on.
     */
    fun getMapCenter(): Pair<Int, Int> {
        if (lazyFlag < 0) {
            return mapCenterLazy!!.value
        }
        var center = mapCenter
        if (center == null) {
            center = Pair(viewWidth, viewHeight)
            mapCenter = center
        }
        return center
    }

    /**
     * Applies a selection change to the markers: preId is the POI just finished, and state carries
     * the newly selected one. A null state or null poiId does nothing, and an empty poiId
     * deselects every marker.
     */
    fun onPoiSelected(preId: String?, state: PoiQuizState?) {
        if (state == null) {
            return
        }
        val stateId = state.poiId ?: return
        if (stateId.isEmpty()) {
            markerManager?.getData()?.forEach {
                if (it.selected) {
                    markerManager?.update(it, it.copy(selected = false))
                }
            }
            markerManager?.render()
            return
        }
        markerManager?.getData()?.forEach {
            // The finished marker loses its picture, becomes complete with its detail bar shown,
            // and is selected only if it is also the new selection. Example: preId A and stateId B
            // mark A complete and deselected, select B, and clear any other selected marker.
            if (it.id == preId) {
                val newState = if (it.id == stateId) {
                    it.copy(markerPic = null, isComplete = true, needShowDetailBar = true, selected = true)
                } else if (it.selected) {
                    it.copy(markerPic = null, isComplete = true, needShowDetailBar = true, selected = false)
                } else {
                    it.copy(markerPic = null, isComplete = true, needShowDetailBar = true)
                }
                markerManager?.update(it, newState)
                // Cluster pictures are rebuilt for the finished id in the background; LIZ(null) is
                // called on the previous job before the new job is launched.
                clusterPicLoader?.run {
                    loadJob?.LIZ(null)
                    loadJob = CoroutineLauncher.launch(
                        this,
                        AppDispatchers.background,
                        block = { updateCluster(preId) }
                    )
                }
            } else if (it.id == stateId) {
                markerManager?.update(it, it.copy(selected = true))
            } else if (it.selected) {
                markerManager?.update(it, it.copy(selected = false))
            }
        }
        markerManager?.render()
        // Only when the state asks for it does the camera fly to the newly selected marker, using
        // the currently visible bounds.
        if (state.moveCamera) {
            markerManager?.getData()?.forEach {
                if (it.id == stateId) {
                    val bounds = mapView?.getVisibleArea()?.bounds
                    flyToBounds(bounds, it.location, true)
                }
            }
        }
    }

    /**
     * Fits the camera, without animation, to the points SurroundPointsPicker chooses around the
     * initial POI. If no POI matches state.poiId, the center falls back to (0, 0) through
     * NumberUtils.orZero. POIs lacking a coordinate are left out, and errors are logged, not
     * thrown.
     */
    fun pickInitialPoi(state: PoiQuizState?) {
        try {
            val item = pageVM.getPoiList()?.firstOrNull { it.poiId == state?.poiId }
            val center = MapLatLng(
                NumberUtils.orZero(item?.location?.lat?.toDouble()),
                NumberUtils.orZero(item?.location?.lng?.toDouble())
            )

            val surroundPois = pageVM.getPoiList()
                ?.filter {
                    it.location != null && it.location?.lat != null && it.location?.lng != null
                }
                ?.map {
                    MapLatLng(
                        NumberUtils.orZero(it.location?.lat?.toDouble()),
                        NumberUtils.orZero(it.location?.lng?.toDouble())
                    )
                }
            val newPoints = SurroundPointsPicker.pick(surroundPois, center)
            if (newPoints != null) {
                val map = mapView
                if (map != null) {
                    val options = AnimationOptions()
                    options.animate = false
                    map.fitPoints(100, options, *newPoints.toTypedArray())
                }
            }
        } catch (e: Exception) {
            PoiQuizErrorLogger.logError(PoiErrorType.POI_QUIZ_MAP_ERROR, "initial_poi_pick", null, e)
        }
    }

    /**
     * Centres the camera on the marker whose id matches state.poiId, offset by centerOffsetY,
     * which subtracts the card and top bar heights. It hides the scope icon first. A missing
     * marker list, match, location, map or visible area ends the call without moving.
     */
    fun focusPoi(state: PoiQuizState?) {
        scopeIcon?.let {
            ViewVisibility.hide(it)
        }

        val data = markerManager?.getData() ?: return
        val markerData = data.firstOrNull { it.id == state?.poiId } ?: return
        val loc = markerData.location ?: return
        val map = mapView ?: return
        val bounds = map.getVisibleArea()?.bounds ?: return

        val size = getMapCenter()
        val offset: Int
        if (lazyFlag < 0) {
            offset = centerOffsetYLazy!!.value
        } else {
            var cached = centerOffsetY
            if (cached == null) {
                // Example: height 1800, card 500 and top bar 200 give (1800 - 500 - 200) / 2 =
                // 550.
                cached = (getMapCenter().second - PoiQuizMapDimens.cardHeight - PoiQuizMapDimens.topBarHeight) / 2
                centerOffsetY = cached
            }
            offset = cached
        }
        val newCenter = MapBoundsHelper.adjustCenter(bounds, loc, size, offset) ?: return

        mapSession?.isProgrammaticMove = true

        val target = MapBoundsHelper.toMapLatLng(newCenter)
        val zoom = map.getZoom()
        val options = AnimationOptions()
        options.animate = true
        options.duration = 300L
        options.onFinish = {
            mapSession?.isProgrammaticMove = false
        }
        // Unlike flyToBounds, there is no caller callback to run on cancel.
        options.onCancel = {}
        map.animateCamera(target, zoom, options)
    }

    /**
     * Builds bounds around every POI with both coordinates and fits them into the screen area left
     * after the nav bar and panel. It then flies there, centred on the POI matching state.poiId,
     * or on (0, 0) when none matches. An empty point list or a missing map service ends the call
     * early, and errors are logged.
     */
    fun moveInPoiByQuiz(state: PoiQuizState?) {
        try {
            val poiList = pageVM.getPoiList() ?: return
            val points = ArrayList<MapLatLng>()
            for (item in poiList) {
                val lat = item.location?.lat ?: continue
                val lng = item.location?.lng ?: continue
                points.add(MapLatLng(lat.toDouble(), lng.toDouble()))
            }
            if (points.isEmpty()) {
                return
            }
            val service = pluggableSpi(IPoiMapService::class.java) ?: return
            val bounds = service.getBounds(points) ?: return

            val heightMetrics = if (lazyFlag < 0) {
                displayMetricsLazy!!.value
            } else {
                displayMetrics ?: Resources.getSystem().displayMetrics.also { displayMetrics = it }
            }
            // Example: screen height 2340, nav 150 and panel 600 leave 1590 px of height for the
            // map.
            val mapHeight = heightMetrics.heightPixels - getNavHeight() - PoiQuizMapDimens.panelHeight
            val widthMetrics = if (lazyFlag < 0) {
                displayMetricsLazy!!.value
            } else {
                displayMetrics ?: Resources.getSystem().displayMetrics.also { displayMetrics = it }
            }
            // Padding of 10 dp and 30 dp is rounded to whole pixels before fitting.
            val newBounds = MapBoundsHelper.fitBounds(
                bounds,
                Pair(widthMetrics.widthPixels, mapHeight),
                getMapCenter(),
                DensityUtils.round(DimensionUtils.dp(10)),
                DensityUtils.round(DimensionUtils.dp(30)),
            ) ?: return

            val focused = pageVM.getPoiList()?.firstOrNull { it.poiId == state?.poiId }
            val lat = focused?.location?.lat?.toDouble() ?: 0.0
            val lng = focused?.location?.lng?.toDouble() ?: 0.0
            flyToBounds(newBounds, PoiLatLng(lat, lng))
        } catch (e: Exception) {
            PoiQuizErrorLogger.logError(PoiErrorType.POI_QUIZ_MAP_ERROR, "move in poi pick", null, e)
        }
    }

    /**
     * Replaces all markers with one per POI that has both coordinates. focusId picks the selected
     * marker, forceClear sets showSubTitle and center sets needShowDetailBar on every marker.
     * order counts down from the list size, e.g. three POIs get 3, 2, 1 in list order, and a
     * skipped POI still uses up its number.
     */
    fun updatePois(
        focusId: String?,
        forceClear: Boolean,
        center: Boolean
    ) {
        val poiList = pageVM.getPoiList() ?: return
        val newData = ArrayList<PoiImageInfo>()

        poiList.forEachIndexed { index, poiInfo ->
            val lat = poiInfo.location?.lat ?: return@forEachIndexed
            val lng = poiInfo.location?.lng ?: return@forEachIndexed
            newData.add(
                PoiImageInfo(
                    id = poiInfo.poiId.orEmpty(),
                    isComplete = poiInfo.isFinishPoiQuiz == true,
                    needShowDetailBar = center,
                    title = poiInfo.poiName.orEmpty(),
                    selected = poiInfo.poiId == focusId,
                    showSubTitle = forceClear,
                    order = poiList.size - index,
                    location = PoiLatLng(lat.toDouble(), lng.toDouble()),
                    poiTitleImg = poiInfo.poiTitleImg,
                    poiTitleFinishImg = poiInfo.poiTitleFinishImg,
                )
            )
        }
        // Clearing before adding drops markers for POIs that are no longer in the list.
        markerManager?.clearData()
        markerManager?.addAll(newData)
        markerManager?.render()

        // Cluster pictures are rebuilt from the full new data on a background dispatcher.
        clusterPicLoader?.run {
            loadJob?.LIZ(null)
            loadJob = CoroutineLauncher.launch(
                this,
                AppDispatchers.background,
                block = { updateCluster(newData) }
            )
        }
    }

    /**
     * Registers with the event logger under poi_quiz. The first observer rebuilds the markers with
     * no selection and the detail bar shown; the second calls every map-ready listener with true.
     */
    override fun onCreate() {
        super.onCreate()
        AssemEventLogger.register(this, "poi_quiz")
        AssemEventLogger.observe(this) {
            updatePois(null, false, true)
        }
        AssemEventLogger.observe(this) {
            mapReadyListeners.forEach { listener -> listener(true) }
        }
    }

    /**
     * Views are bound first so the size callback and icon exist. The presenter gets mapVM before
     * the permission observer can call reloadMap. The state subscription is set up last, after the
     * map fragment has been requested.
     */
    override fun onViewCreated(containerView: View) {
        super.onViewCreated(containerView)
        mapSession = containerView.findViewById(R.id.s6i)
        mapContainer = containerView.findViewById(R.id.s6f)
        scopeIcon = containerView.findViewById(R.id.s6g)

        // Keeps the size fields current after later layout changes; the cached center and offsets
        // are not recomputed from them.
        mapSession?.onSizeChanged = { width, height ->
            viewWidth = width
            viewHeight = height
        }

        // Draws a 20 dp icon over a 36 dp shape with an 18 dp radius, which makes a circle behind
        // the icon.
        scopeIcon?.let {
            ViewVisibility.hide(it)
            val params = TuxIconParams()
            params.width = DensityUtils.round(DimensionUtils.dp(20))
            params.height = DensityUtils.round(DimensionUtils.dp(20))
            params.iconResId = R.raw.icon_scope
            params.iconTintColorId = R.attr.a2a
            val drawable = params.build(it.context)
            val backgroundBuilder = GradientDrawableBuilder()
            backgroundBuilder.width = DensityUtils.round(DimensionUtils.dp(36))
            backgroundBuilder.height = DensityUtils.round(DimensionUtils.dp(36))
            backgroundBuilder.fillColorResId = R.attr.bx
            backgroundBuilder.radius = DimensionUtils.dp(18)
            it.background = RtlUtils.combine(drawable, backgroundBuilder.build(it.context))

            // Debounced, so repeated taps do not start several reloads.
            ClickUtils.setOnDebouncedClick({ reloadMap() }, it)
        }

        // init map controller and presenter
        getMapPresenter()?.mapVM = mapVM

        lifecycle.addObserver(permissionObserver)

        val mapService = MapServiceLocator.getMapService()
        val mapOptions = MapOptions()
        // Normal map type with map and inertial animations turned off; the custom style comes from
        // the current context.
        mapOptions.mapType = MapType.MAP_TYPE_NORMAL
        mapOptions.useDelegateEngine = false
        mapOptions.enableMapAnimation = false
        mapOptions.enableInertialAnimation = false
        mapOptions.customStyle = MapDefaults.getCustomStyle(getContext_2())
        val mapManager = mapService.getIMapManager(MapRequest(mapOptions))
        val fragment = mapManager.getMapFragment()
        // The fragment goes into the container view through the activity's fragment manager;
        // nothing is attached if the fragment, the context or the transaction is missing.
        if (fragment != null) {
            val context = getContext_2()
            if (context != null) {
                val transaction = ActivityResolver.findFragmentActivity(context)
                    ?.supportFragmentManager
                    ?.LJIIJ()
                if (transaction != null) {
                    transaction.LIZIZ(R.id.s6f, fragment)
                    transaction.LJIIJ()
                }
            }
        }

        // Until this callback runs, mapView is null.
        mapManager.onMapReady {
            mapView = it
        }

        // Runs once the overlay has been measured.
        val sessionView: View? = mapSession
        val onSizeReady: (Int, Int) -> Unit = { width, height ->
            viewWidth = width
            viewHeight = height
        }
        // A null overlay gives a size of 0 x 0, and a measured one is read at once; otherwise the
        // read waits for a runnable posted to the view.
        if (sessionView == null) {
            onSizeReady(0, 0)
        } else if (sessionView.width > 0) {
            onSizeReady(sessionView.width, sessionView.height)
        } else {
            HandlerHook.viewPost(sessionView, Runnable { onSizeReady(sessionView.width, sessionView.height) })
        }

        // Registers this assem's IPoiQuizMapAssemAbility on the page's ability host, alongside any
        // handler already bound there.
        val taskScheduler = pageVM.abilityHost
        if (taskScheduler != null) {
            val ability = loadAbility()
            val eventHandler = AbilityLocator.findAbility(taskScheduler, IPoiQuizMapAssemAbility::class.java, null)
            if (eventHandler == null) {
                AbilityLocator.bindAbility(
                    taskScheduler,
                    ability,
                    IPoiQuizMapAssemAbility::class.java,
                    null,
                    null
                )
            } else {
                // Proxy.getInvocationHandler throws IllegalArgumentException for an object that is
                // not a proxy, and the explicit throw covers proxies with another handler, so both
                // cases reach the catch.
                try {
                    val invocationHandler = Proxy.getInvocationHandler(eventHandler)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    (invocationHandler as AbilityInvokeHandler<IPoiQuizMapAssemAbility>).delegates.add(ability)
                } catch (ex: IllegalArgumentException) {
                    // Not a proxy backed by AbilityInvokeHandler: wrap both abilities in a new one
                    val handler = AbilityInvokeHandler<IPoiQuizMapAssemAbility>()
                    handler.delegates.add(ability)
                    handler.delegates.add(eventHandler)
                    // The new proxy replaces the existing binding and dispatches to both this
                    // assem's ability and the previous handler.
                    AbilityLocator.bindAbility(
                        taskScheduler,
                        Proxy.newProxyInstance(
                            IPoiQuizMapAssemAbility::class.java.classLoader,
                            arrayOf<Class<*>>(IPoiQuizMapAssemAbility::class.java),
                            handler
                        ) as IPoiQuizMapAssemAbility,
                        IPoiQuizMapAssemAbility::class.java,
                        null,
                        null
                    )
                }
            }
        }

        val model = pageVM
        // A change to any of the five fields re-runs the whole block with their current values.
        selectSubscribe(
            model,
            PoiQuizPageState::poiList,
            PoiQuizPageState::finishedPoiId,
            PoiQuizPageState::selectedPoi,
            PoiQuizPageState::initialPoi,
            PoiQuizPageState::moveInPoi,
            SubscribeConfigFactory.create(model.usedInReusedScene),
            null,
        ) { poiList, finishedPoiId, selectedPoi, initialPoi, moveInPoi ->
            if (poiList != null) {
                // Markers are rebuilt before the selection and camera steps, so those steps read
                // the fresh marker data.
                updatePois(selectedPoi?.poiId, false, true)
            }
            onPoiSelected(finishedPoiId, selectedPoi)
            pickInitialPoi(initialPoi)
            moveInPoiByQuiz(moveInPoi)
        }
    }

    /**
     * Returns an empty implementation that has only the interface's default members.
     */
    private fun loadAbility(): IPoiQuizMapAssemAbility = object : IPoiQuizMapAssemAbility {}

    /**
     * Does nothing without a presenter. If the presenter holds no data, it requests data and
     * passes two callbacks: one notifies listener.onDataReady and the other stores the result in
     * presenter.data. Otherwise it notifies the listener at once with the cached data.
     */
    fun reloadMap() {
        val presenter = getMapPresenter() ?: return
        if (presenter.data == null) {
            presenter.requestData(
                { presenter.listener.onDataReady(presenter) },
                { presenter.data = it }
            )
            return
        }
        presenter.listener.onDataReady(presenter)
    }
}
