/*
 * Binds the "view all locations" row from a ViewAllLocation. It draws a background with rounded
 * bottom corners, shows the title, and on tap asks the delivery panel view model to open the
 * pickup region list for that data. A button impression is logged on each bind. Child views are
 * looked up lazily and cached, and the view model is resolved from the host on first use.
 */
package com.ss.android.ugc.aweme.ecommerce.base.delivery.vh.sea.pudo

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.BackgroundBuilder
import app.ui.LogisticTracker
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ViewAllLocation
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import online.lihon.tiktok.R

class SeaPudoViewAllViewHolder(viewGroup: ViewGroup) : ECJediViewHolder<Any>(
    ViewUtils.inflate(ViewUtils.inflater(viewGroup.context), R.layout.aom, viewGroup, false)) {

    // Views are looked up once and cached on first access.
    private var backgroundView: FrameLayout? = null
        get() {
            if (field == null) {
                field = itemView?.findViewById(R.id.efr)
            }
            return field
        }

    private var viewAllText: TuxTextView? = null
        get() {
            if (field == null) {
                field = containerView?.findViewById(R.id.tvViewAll)
            }
            return field
        }

    private val viewModel: DeliveryPanelViewModel by run {
        val viewModelClass = DeliveryPanelViewModel::class
        lazy<DeliveryPanelViewModel> { getHostViewModel(viewModelClass.java, viewModelClass.java.name) }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onBind(data: Any) {
        val viewAllData = data as ViewAllLocation

        backgroundView?.let {
            val builder = BackgroundBuilder()
            // Only the bottom-left and bottom-right corners use the b1 radius; the top corners
            // stay square.
            val dimension = itemView.context.resources.getDimension(R.dimen.b1)
            builder.bottomLeftFloat = dimension
            builder.bottomRightFloat = dimension
            // The color comes from a theme attribute, resolved against the item's context when
            // build runs.
            builder.colorAttr = R.attr.a25
            it.background = builder.build(itemView.context)
        }
        // Both text and listener are skipped if tvViewAll is missing from the layout.
        viewAllText?.text = viewAllData.title

        viewAllText?.let {
            // The listener captures this bind's viewAllData, so each rebind replaces it with the
            // current location.
            ViewUtils.setOnClickListener({
                viewModel.routeToPudoRegionList(viewAllData)
            }, it)
        }

        // Logged on every bind, separate from the click. The extras come from a fixed
        // "view_all_locations" value plus the view model's enter method.
        LogisticTracker.logImpression(
            "tiktokec_button_show",
            extras = LogisticTracker.buildExtras("view_all_locations", viewModel.enterMethod),
            elementKey = "button_show_view_all"
        )
    }
}
