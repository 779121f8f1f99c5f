/*
 * Click handler, given 700 by its debounced base. It reports a delivery_instructions event with
 * the button type and stores the given instruction info in the view model state.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.DeliveryInstructionInfo
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionViewHolder

class DeliveryInstructionClickListener(
    val holder: DeliveryInstructionViewHolder,
    val buttonType: String,
    val info: DeliveryInstructionInfo
) : DebouncedClickListener(700) {

    override fun onClick(v: View?) {
        // A null view skips both the report and the state change.
        v ?: return
        holder.viewModel
            .eventReporter
            .reportEvent(
                "delivery_instructions",
                mapOf("button_type" to buttonType)
            )
        // The state is copied, so only deliveryInstruction changes.
        holder.viewModel.setState {
            copy(deliveryInstruction = info)
        }
    }
}
