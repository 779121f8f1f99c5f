/*
 * Hosts a map fragment supplied by the map service and logs a "poi_map" event with the POI id when
 * the map manager calls back. onViewCreated builds normal-type map options with the search box off
 * and a default position for the context. It asks the service for a map manager and swaps the
 * manager's fragment into R.id.in_ through the activity's fragment manager. Finally it registers
 * the callback that reports the event. The swap runs only if the fragment, context, activity,
 * fragment manager and transaction are all non-null, but the callback is registered either way.
 */
package com.ss.android.ugc.aweme.poi.map.assem

import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemLazyValue
import app.ui.AssemViewModelFactory
import app.ui.CameraPosition
import app.ui.FragmentUtils2
import app.ui.MapDefaults
import app.ui.MapOptions
import app.ui.MapRequest
import app.ui.MapServiceLocator
import app.ui.MapType
import app.ui.PoiDynamicStateFactory
import app.ui.PoiIdHolder
import app.ui.SearchLogger3
import app.ui.StateProviderFactory
import app.ui.resolveActivity2
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.mapapi.IPoiMapService
import com.ss.android.ugc.aweme.poi.map.PoiMapViewModel
import online.lihon.tiktok.R

/**
 * 展示 动态地图
 */
class PoiDynamicMapAssem : UIContentAssem() {
    /**
     * The fragment is placed by the id R.id.in_, not through this reference.
     */
    lateinit var mapContainer: FrameLayout

    val mapViewModel: PoiMapViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.viewModelStoreOwner(this, PoiMapViewModel::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        { PoiMapViewModel::class.java.name },
        PoiDynamicStateFactory,
        null,
        true,
    )

    /**
     * This is resolved lazily from the supervisor's state provider and read only when the event is
     * reported.
     */
    private val hierarchyData: PoiIdHolder by AssemLazyValue(
        checkSupervisorPrepared(),
        StateProviderFactory(this, PoiIdHolder::class.java, "PoiDynamicMapHierarchyData"),
    )

    lateinit var mapManager: CameraPosition

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        mapContainer = view.findViewById(R.id.in_)

        var mapService: IPoiMapService = MapServiceLocator.getService()
        val iMapManager = mapService.getIMapManager(
            MapRequest(
                MapOptions().apply {
                    mapType = MapType.MAP_TYPE_NORMAL
                    disableSearchBox = true
                    defaultPosition = MapDefaults.defaultFor(view.context)
                },
            ),
        )
        // When this is null, no transaction is made and the container stays as inflated.
        val fragment: Fragment? = iMapManager.getFragment()

        fragment?.let { fragment ->
            context?.let { context ->
                context.resolveActivity2()?.let { activity ->
                    activity.supportFragmentManager?.let { fm ->
                        fm.beginTransaction()?.let { transaction ->
                            transaction.replace(R.id.in_, fragment)
                            // commit() applies the replace asynchronously and throws if the
                            // activity has already saved its state.
                            transaction.commit()
                        }
                    }
                }
            }
        }

        // Each callback from the map manager logs one event.
        iMapManager.setCallback {
            reportPoiMapEvent()
        }
    }

    fun reportPoiMapEvent() {
        // The delegate is read once into a local before the call.
        val hierarchyData = hierarchyData
        SearchLogger3.logEvent(
            PageFinder.via(FragmentUtils2.resolvePage(this)),
            "poi_map",
            hierarchyData.poiId,
        )
    }
}
