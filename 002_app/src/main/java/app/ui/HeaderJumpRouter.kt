/*
 * Handles waist jumps for a US header view holder. navigate first passes the header's item view to
 * ViewBinder6.bindClick with a jump click event, then hands the schema to the view model's jump
 * handler. trackBannerClick only does the binding step, with a reminder click event.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.WaistJumpSchema
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.UsHeaderVH
import kotlin.jvm.internal.AwS25S2100000_16_I1

class HeaderJumpRouter(
    @JvmField val header: UsHeaderVH
) : WaistJumpNavigator {
    override fun navigate(
        context: Context,
        waistJumpSchema: WaistJumpSchema,
        name: String,
        entrance: String
    ) {
        ViewBinder6.bindClick(
            header.itemView,
            JumpClickEvent(),
            AwS25S2100000_16_I1(name, header, entrance, 4)
        )
        // The tracking extras are rebuilt on every call from the view model's current track key.
        header.viewModel.waistJumpHandler.jump(
            header.fragment,
            context,
            header.viewModel.delegatedProperties,
            waistJumpSchema,
            header.viewModel.trackExtra(header.viewModel.trackKey()),
            entrance
        )
    }

    override fun trackBannerClick(waist: String, scene: String) {
        ViewBinder6.bindClick(
            header.itemView,
            ReminderClickEvent(),
            AwS25S2100000_16_I1(waist, header, scene, 5)
        )
    }
}
