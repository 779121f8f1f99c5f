/*
 * Shows a map for picking a position and exposes it to the enclosing fragment as
 * PositionSelectionMapAbility. onViewCreated builds a map manager, attaches its map fragment, and
 * binds this instance as the ability; if one is already bound, both are reached through a proxy
 * that passes each call to all its receivers. A target from updateTargetPosition is applied only
 * once the map-loaded callback has stored the controller and the target is non-zero, so the two
 * can arrive in either order. With location usable, updatePosition stores the target in the shared
 * hierarchy data, marks the selection confirmed, hides the page's confirm button, animates the
 * camera and records the point in the view model; otherwise a circle is drawn around the target.
 */
package com.ss.android.ugc.aweme.poi.map.positionselection

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import online.lihon.tiktok.R
import shared.AbilityInvokeHandler
import app.ui.AnimationOptions
import shared.AssemViewModelLazies
import shared.DefaultViewModelScope
import shared.HierarchyData
import shared.HierarchyDataLazy
import shared.HierarchyDataProvider
import shared.LatLng
import app.ui.MapConfig
import app.ui.MapController
import app.ui.MapDefaults
import shared.MapLatLng
import app.ui.MapMarker
import app.ui.MapOptions
import app.ui.MapRequest
import app.ui.MapType
import shared.PoiMapServiceLocator
import shared.ViewModelKeys
import shared.activityOrNull
import shared.asAbilityHost
import shared.attrColor
import shared.bind
import shared.findAbility
import shared.findFragment
import shared.hostActivity

class PositionSelectionMapAssem : UIContentAssem(), PositionSelectionMapAbility {

    /**
     * Null until the map-loaded callback sets it, and applyTargetPosition returns early while it
     * is null.
     */
    var mapController: MapController? = null
    /**
     * Holds the circle drawn by the fallback branch of applyTargetPosition so that onDestroy can
     * remove it.
     */
    var mapMarker: MapMarker? = null

    val positionSelectionViewModel: PositionSelectionViewModel by run {
        val viewModelClass = PositionSelectionViewModel::class
        AssemViewModelLazies.create(
            this,
            AssemViewModelLazies.storeOwner(this, viewModelClass),
            DefaultViewModelScope,
            ViewModelKeys.DEFAULT,
            { viewModelClass.java.name },
            { it },
            null,
            true,
        )
    }

    val hierarchyData: HierarchyData by HierarchyDataLazy(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, HierarchyData::class.java, "PositionSelectionHierarchyData")
    )

    /**
     * Radius and stroke width passed to MapConfig for the fallback circle.
     */
    val radius = 1700.0
    val strokeWidth = 2f

    var mapLoaded = false
    var positionReady = false
    /**
     * Set by updatePosition and returned by isReady; this class never resets it.
     */
    var isConfirmed = false

    /**
     * Set to true before a target is applied and never cleared in this class, so later targets are
     * stored but do not move the map again.
     */
    @Volatile
    var applyInProgress = false
    var autoLocateEnabled = false
    var targetPosition: LatLng? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val mapManager = PoiMapServiceLocator.get().getIMapManager(
            MapRequest(
                MapOptions().apply {
                    mapType = MapType.MAP_TYPE_NORMAL
                    showZoomControls = false
                    bottomPadding = MapDefaults.convertToPixel(assemContext.getContext())
                }
            )
        )

        // Nothing is attached when the manager has no map fragment or the host context has no
        // activity.
        mapManager.getMapFragment()
            ?.let { fragment ->
                getHostContext()?.activityOrNull()
                    ?.supportFragmentManager
                    ?.LJIIJ()
                    ?.let { transaction ->
                        transaction.LIZIZ(R.id.in_, fragment)
                        transaction.LJIIJ()
                    }
            }
        // The controller is stored before applyTargetPosition runs, so a target that arrived
        // earlier is applied now.
        mapManager.setMapController { controller, error ->
            android.util.Log.e("PMW", "onMapLoaded ")
            mapController = controller
            applyTargetPosition()
        }

        // Without a fragment, no ability is bound.
        findFragment()?.let { fragment ->
            val hostAbility = fragment.asAbilityHost(null)
            val existingAbility = hostAbility.findAbility(PositionSelectionMapAbility::class.java, null)
            if (existingAbility != null) {
                try {
                    val invocationHandler = Proxy.getInvocationHandler(existingAbility)
                    // Both this exception and the one getInvocationHandler throws for a non-proxy
                    // object land in the catch below.
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    val handler = invocationHandler as AbilityInvokeHandler<PositionSelectionMapAbility>
                    // The bound proxy already dispatches to its receivers, so adding this instance
                    // is enough and nothing is rebound.
                    handler.receivers.add(this)
                    return
                } catch (e: IllegalArgumentException) {
                    // The registered ability is not one of our proxies: wrap both in a new one
                    val handler = AbilityInvokeHandler<PositionSelectionMapAbility>()
                    handler.receivers.add(this)
                    handler.receivers.add(existingAbility)
                    val proxy = Proxy.newProxyInstance(
                        PositionSelectionMapAbility::class.java.classLoader,
                        arrayOf<Class<*>>(PositionSelectionMapAbility::class.java),
                        handler
                    ) as PositionSelectionMapAbility
                    // The new proxy replaces the previously bound ability, and that ability
                    // remains reachable as a receiver.
                    hostAbility.bind(proxy, PositionSelectionMapAbility::class.java, null, null)
                    return
                }
            }
            // No ability was bound yet, so this instance is bound directly.
            hostAbility.bind(this, PositionSelectionMapAbility::class.java, null, null)
        }
    }

    fun applyTargetPosition() {
        if (applyInProgress) return
        // These early returns leave applyInProgress false, so a later call can retry, for example
        // a target that arrives before the map is applied by the map-loaded callback.
        val ctrl = mapController ?: return
        val target = targetPosition ?: return
        // 避免在底层默认值（0,0）上应用
        if (target.lat == 0.0 && target.lon == 0.0) return
        applyInProgress = true
        if (isLocationServiceAvailable()) {
            getActualLifecycleOwner()
            // The work starts on IO but switches straight to Main, so updatePosition runs on the
            // main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) { updatePosition(target) }
            }
        } else {
            // Fallback when location is unavailable: the my-location layer is turned off and a
            // circle of the given radius is drawn around the target, with colors set only if a
            // host activity exists.
            ctrl.isMyLocationEnabled(false)
            val config = MapConfig()
            config.center = MapLatLng(target.lat, target.lon)
            config.radius = radius
            config.strokeWidth = strokeWidth
            config.alpha = -1f
            hostActivity()?.let { activity -> attrColor(R.attr.a10, activity) }?.let { config.fillColor = it }
            hostActivity()?.let { activity -> attrColor(R.attr.c4, activity) }?.let { config.strokeColor = it }
            mapMarker = ctrl.addCircle(config)
        }
    }

    override fun updatePosition(latLng: LatLng?) {
        // A null argument keeps the latLng already stored in hierarchyData, and that value is what
        // gets animated to and recorded.
        latLng?.let {
            hierarchyData.latLng = it
        }
        positionReady = true
        val target = hierarchyData.latLng
        autoLocateEnabled = false
        isConfirmed = true

        findFragment()?.let { fragment ->
            fragment.asAbilityHost(null)
                .findAbility(PositionSelectionPageAbility::class.java, null)
                ?.callConfirmBtnVisible(false)
        }
        mapController?.let { ctrl ->
            ctrl.animateTo(target, ctrl.getCurrentZoom(), AnimationOptions().apply {
                isAnimated = true
                durationMs = 300L
            })
        }
        positionSelectionViewModel.updateLastPosition(target.lat, target.lon)
    }

    /**
     * Returns null until the map has loaded.
     */
    override fun getCurrentPosition(): LatLng? {
        return mapController?.getCurrentPosition()?.latLon
    }

    override fun isReady(): Boolean {
        return isConfirmed
    }

    override fun updateTargetPosition(position: LatLng?) {
        if (position != null) {
            targetPosition = position
            applyTargetPosition()
        }
    }

    /**
     * Returns false when there is no host activity or no service; otherwise location must be
     * enabled and the permission check must pass.
     */
    fun isLocationServiceAvailable(): Boolean = hostActivity()
        ?.let { activity ->
            pluggableSpi(ILocationBaseServiceForMT::class.java)
                ?.let { service ->
                    service.isLocationEnable()
                            && service.isLocationPermissionNonBlocking(activity)
                }
        } ?: false

    override fun onDestroy() {
        super.onDestroy()
        // The circle is removed only if the fallback branch drew one.
        mapController?.release()
        mapMarker?.remove()
    }
}
