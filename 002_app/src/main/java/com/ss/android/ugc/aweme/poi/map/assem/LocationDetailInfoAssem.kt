/*
 * Shows the place name from the map view model's detail response in a tappable block that opens a
 * map dialog, and hides the block when there is no name. onViewCreated binds the views and sets
 * their text direction. It then subscribes to LocationDetailEvents on the view model, so each
 * event re-reads the response and refreshes the text. LCP tracking is also registered there. The
 * click handler, the event handler and the tracker callback all read the current response through
 * getPoiDetailResponse, not a cached copy.
 */
package com.ss.android.ugc.aweme.poi.map.assem

import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemLazyValue
import app.ui.AssemViewModelFactory
import app.ui.DetailStateFactory
import app.ui.ExperimentHelper
import app.ui.LcpTracker
import app.ui.LocationDetailEvents
import app.ui.LocationDetailHierarchyData
import app.ui.StateProviderFactory
import app.ui.ViewUtils
import app.ui.bindEvent
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.map.PoiMapViewModel
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import online.lihon.tiktok.R

class LocationDetailInfoAssem : UIContentAssem() {
    private val hierarchyData: LocationDetailHierarchyData by AssemLazyValue(
        checkSupervisorPrepared(),
        StateProviderFactory(this, LocationDetailHierarchyData::class.java, "LocationDetailInfoHierarchyData"),
    )
    /**
     * The key lambda returns the view model's class name, the same key the other map assems in
     * this package pass to the factory.
     */
    private val mapViewModel: PoiMapViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.viewModelStoreOwner(this, PoiMapViewModel::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        { PoiMapViewModel::class.java.name },
        DetailStateFactory,
        null,
        true,
    )

    /**
     * These three are assigned only in onViewCreated, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var container: FrameLayout
    lateinit var poiNameView: TextView
    lateinit var poiAddressView: TextView

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val layout = view.findViewById<FrameLayout>(R.id.in1)
        ViewUtils.bindClickListener({
            // The response is read at tap time, so the dialog gets whatever the view model holds
            // then, which may still be null.
            PoiUtils.showMapDialog(layout.context, getPoiDetailResponse())
        }, layout)
        container = layout
        poiNameView = view.findViewById(R.id.tv_poi_name)
        poiAddressView = view.findViewById(R.id.tv_poi_address)

        // 4 = right-to-left, 3 = left-to-right
        context?.let { context ->
            poiNameView.textDirection = if (ExperimentHelper.isRtl(context)) 4 else 3
            poiAddressView.textDirection = if (ExperimentHelper.isRtl(context)) 4 else 3
        }
        bindEvent(
            viewModel = mapViewModel,
            eventData = LocationDetailEvents,
        ) {
            val poiDetailResponse = getPoiDetailResponse()

            val poiData = poiDetailResponse?.poiBaseInfo
            // A missing response, base info or address info at any level gives "", which hides the
            // container at the end of this block.
            val name = poiData?.addrInfo?.name ?: ""

            poiNameView.text = name
            poiAddressView.text = ""
            // For example, a name of "Cafe" shows the block, while null address info gives "" and
            // sets the container to GONE.
            container.isVisible = name.isNotEmpty()
        }
        LcpTracker.track(
            assem = this,
            category = "poi_map_detail_main",
            firstScreen = true,
        )
        LcpTracker.trackCallback(this) {
            // Tracking counts the screen as ready only once the view model holds a non-null
            // response.
            getPoiDetailResponse() != null
        }
    }

    /**
     * This returns null until the view model state holds a response.
     */
    fun getPoiDetailResponse(): PoiListApi.PoiDetailResponse? {
        return mapViewModel.state.response.invoke()
    }
}
