/*
 * Shows a small, fixed map popup with points for discovery cards and registers itself as the
 * fragment's PoiDetailDiscoveryMapPopupAbility. onViewCreated registers the ability, either
 * directly or by joining other implementations behind one dynamic proxy, then finds the popup and
 * touch layouts. onPoiCardListLoaded stores the response and keeps the first four cards. It draws
 * their points at once if a map controller exists; otherwise it attaches a map fragment and draws
 * once the map reports ready. It then posts a task asking the view model to show the matching card
 * at an offset chosen by that card's position.
 */
package com.ss.android.ugc.aweme.poi.detail.discovery.mapmode

import common.AbilityInvokeHandler
import common.AbilityLocator
import common.AbilityScopes
import app.ui.AnimationOptions
import common.AssemUtils
import app.ui.AssemVMFactory
import common.ComponentItem
import app.ui.ContextUtils
import common.DefaultStateArgs
import common.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import common.ListUtils
import app.ui.MapController
import common.MapLatLng
import app.ui.MapOptions
import app.ui.MapRequest
import app.ui.MapServiceLocator
import app.ui.MapType
import common.VMStoreProviders
import common.ViewUtils

import android.view.View
import android.widget.FrameLayout

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.getSafeFragmentManager
import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi.PoiDiscoveryCardListResponse
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiDiscoveryCard

import java.lang.reflect.Proxy

import online.lihon.tiktok.R

class PoiDetailDiscoveryMapPopupAssem : UIContentAssem(), PoiDetailDiscoveryMapPopupAbility {

    /**
     * Dp margins converted to pixels once and shared by offsetPairs.
     */
    companion object {
        val marginLarge: Int =
            DimenUtils.toPx(DpConverter.toDp(20))
        val marginSmall: Int =
            DimenUtils.toPx(DpConverter.toDp(16))
    }

    /**
     * View model from AssemVMFactory; its showMapModeCardList renders the popup cards.
     */
    val poiDetailDiscoveryMapVM: PoiDetailDiscoveryMapViewModel by PoiDetailDiscoveryMapViewModel::class.let { viewModelClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerOf(this, viewModelClass),
            DefaultVMScope,
            VMStoreProviders.DEFAULT,
            { viewModelClass.java.name },
            DefaultStateArgs,
            null,
            true
        )
    }

    /**
     * Holds the latest response, null when the load delivered none.
     */
    var cardListResponse: PoiDiscoveryCardListResponse? = null
    /**
     * Set only by the map-ready listener; while it is null, onPoiCardListLoaded builds the map
     * before drawing.
     */
    var pointOverlay: MapController? = null

    var popupLayout: FrameLayout? = null
    var touchLayout: FrameLayout? = null

    val cachedItems = mutableListOf<ComponentItem>()

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemUtils.getFragment(this)?.let { fragment ->
            val abilityScope = AbilityScopes.of(fragment, null)
            // Looks for an implementation already registered in this fragment's ability scope.
            val registered = AbilityLocator.find(
                abilityScope,
                PoiDetailDiscoveryMapPopupAbility::class.java,
                null
            )
            // The first implementation registers itself directly.
            if (registered == null) {
                AbilityLocator.register(
                    abilityScope,
                    this,
                    PoiDetailDiscoveryMapPopupAbility::class.java,
                    null,
                    null
                )
            } else {
                // Another implementation is already registered: join it behind a shared proxy
                try {
                    // getInvocationHandler throws IllegalArgumentException when registered is not
                    // a proxy, so both that case and a foreign handler end in the catch block.
                    val invocationHandler = Proxy.getInvocationHandler(registered)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    val handler = invocationHandler as AbilityInvokeHandler<PoiDetailDiscoveryMapPopupAbility>
                    // Joining the existing handler's list lets calls through the registered proxy
                    // reach this instance as well.
                    handler.abilities.add(this)
                } catch (e: IllegalArgumentException) {
                    // registered is a plain implementation, so a new handler holds both, and a
                    // proxy for the interface is registered in the same scope.
                    val handler = AbilityInvokeHandler<PoiDetailDiscoveryMapPopupAbility>()
                    handler.abilities.add(this)
                    handler.abilities.add(registered)
                    val proxy = Proxy.newProxyInstance(
                        PoiDetailDiscoveryMapPopupAbility::class.java.classLoader,
                        arrayOf<Class<*>>(PoiDetailDiscoveryMapPopupAbility::class.java),
                        handler
                    ) as PoiDetailDiscoveryMapPopupAbility
                    AbilityLocator.register(
                        abilityScope,
                        proxy,
                        PoiDetailDiscoveryMapPopupAbility::class.java,
                        null,
                        null
                    )
                }
            }
        }
        popupLayout = view.findViewById(R.id.sib)
        touchLayout = view.findViewById(R.id.in7)
        // A tap on the touch layout hides the popup.
        touchLayout?.let {
            ViewUtils.setOnSafeClickListener(it, View.OnClickListener {
                popupLayout?.let { layout -> ViewUtils.hide(layout) }
            })
        }
    }

    override fun onPoiCardListLoaded(
        poiId: String,
        response: PoiDiscoveryCardListResponse?
    ) {
        cardListResponse = response
        val cardList = response?.poiList
        if (cardList != null) {
            // The popup shows at most four cards
            val finalList = ListUtils.takeFirst(cardList, 4)
            // With a ready controller the points are drawn now; otherwise drawing waits for the
            // map-ready callback.
            if (pointOverlay != null) {
                drawPoiPoints(finalList)
            } else {
                val onMapReady = {
                    drawPoiPoints(finalList)
                }
                val service = MapServiceLocator.getService()
                // All gestures are off, so the map works as a fixed preview.
                val options = MapOptions().apply {
                    rotateEnabled = false
                    scrollEnabled = false
                    zoomEnabled = false
                    tiltEnabled = false
                    mapType = MapType.MAP_TYPE_NORMAL
                    mapSource = MapServiceLocator.getService().getMapSource(context)
                }
                val mapManager = service.getIMapManager(MapRequest(options))
                val manager = context
                    ?.let { ContextUtils.findActivity(it) }
                    ?.let { getSafeFragmentManager(it) }
                val mapFragment = mapManager.getMapFragment()
                if (mapFragment != null && manager != null) {
                    manager.LJIIJ()?.let { transaction ->
                        transaction.LIZIZ(R.id.ina, mapFragment)
                        transaction.LJIIJJI()
                    }
                }
                // The controller is stored before onMapReady runs; without it, moveCameraToPoints
                // in drawPoiPoints would be skipped.
                mapManager.setOnMapReadyListener { controller ->
                    pointOverlay = controller
                    onMapReady()
                }
            }
            // The popup stays hidden until the posted task asks the view model to show it.
            popupLayout?.let { ViewUtils.hide(it) }
            popupLayout?.let {
                HandlerHook.viewPost(it, Runnable {
                    // If poiId is not among the first four cards, nothing is shown.
                    val poi = finalList.firstOrNull { card ->
                        card.poiId == poiId
                    } ?: return@Runnable
                    // finalList holds at most four cards, so the index is 0 to 3, with 0 as the
                    // fallback. A match on the third card gives index 2 and the plain
                    // (marginSmall, marginLarge) pair.
                    val index = finalList.indexOf(poi).takeIf { position ->
                        position in 0..3
                    } ?: 0
                    val offset = offsetPairs[index]
                    poiDetailDiscoveryMapVM.showMapModeCardList(
                        popupLayout, poi,
                        response,
                        offset.first,
                        offset.second
                    )
                })
            }
        } else {
            popupLayout?.let { ViewUtils.hide(it) }
        }
    }

    /**
     * Only the first card's pair differs: 12dp is added to marginSmall and 8dp to marginLarge, so
     * both values come to about 28dp.
     */
    val offsetPairs = arrayOf(
        marginSmall + DimenUtils.toPx(DpConverter.toDp(12)) to marginLarge + DimenUtils.toPx(DpConverter.toDp(8)),
        marginSmall to marginLarge,
        marginSmall to marginLarge,
        marginSmall to marginLarge
    )

    fun drawPoiPoints(poiList: List<PoiDiscoveryCard?>?) {
        // A null list draws nothing. Cards without a location, latitude or longitude are skipped,
        // so the camera fits only the points that have coordinates.
        poiList ?: return
        val latlngList = ArrayList<MapLatLng>()
        poiList.forEach { poi ->
            val lat = poi?.location?.lat ?: return@forEach
            val lng = poi.location?.lng ?: return@forEach
            latlngList.add(MapLatLng(lat, lng))
        }
        // Does nothing while no controller is set. Otherwise it moves the camera to the collected
        // points with a 300 duration animation.
        pointOverlay?.moveCameraToPoints(
            0, AnimationOptions().apply {
                isDrop = true; duration = 300
            },
            *latlngList.toTypedArray()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cached items are released with the assem.
        cachedItems.clear()
    }
}
