/*
 * Runs when a map presenter arrives for a thumbnail map holder. It stores the presenter, moves it
 * to the point, resizes the container, sends a map module event and logs the load time once.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressLocation
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.ThumbnailMapViewHolder
import kotlin.jvm.internal.AwS561S0100000_27_I1

class MapLoadCallback(
    val holder: ThumbnailMapViewHolder,
    val latLng: LatLngPoint,
    val container: ViewGroup?,
    val startTime: Long
) : (MapPresenter?) -> Unit {
    override fun invoke(mapPresenter: MapPresenter?) {
        holder.mapPresenter = mapPresenter

        // Zoom is the item's AddressLocation defaultZoomLevel, else 18. A null presenter skips the
        // move, but every later step still runs.
        mapPresenter?.moveTo(
            latLng,
            ((holder.item as AddressItemVO).extra as? AddressLocation)?.defaultZoomLevel?.toFloat()
                ?: 18F,
            null
        )

        // The layout params are edited in place and then reapplied. With no container, every
        // container step is skipped.
        val orgLP = container?.layoutParams
        orgLP?.width = ViewGroup.LayoutParams.MATCH_PARENT
        orgLP?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        container?.run { LayoutUtils.setTopMargin(16.dp, this) }
        container?.run { ViewUtils.setLayoutParams(orgLP, this) }
        container?.run { ViewUtils.setPaddingTop(0, this) }

        val extraParams = holder.viewModel.extraParams
        AddressEditFragment.currentFragment?.let {
            MapModuleEvent().send(it, AwS561S0100000_27_I1(extraParams, 391))
        }

        // Duration is the current time minus startTime: a start at 1000 ms and a call at 1450 ms
        // logs 450. A missing enter_from logs as an empty string. needsLog is cleared afterwards,
        // so later calls don't log again.
        if (holder.needsLog) {
            AddressTracker.logDuration(
                System.currentTimeMillis() - startTime,
                "address_edit_map_module",
                (holder.viewModel.extraParams?.get("enter_from")?.toString() ?: "")
            )

            holder.needsLog = false
        }
    }
}
