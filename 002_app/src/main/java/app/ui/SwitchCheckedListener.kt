/*
 * Copies a switch toggle into its model and item, where extra becomes "1" or "0". It then marks
 * the view model dirty and tracks a button click.
 */
package app.ui

import android.widget.CompoundButton
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.SwitchInputItemViewHolder
import kotlin.jvm.internal.AwS395S0200000_30_I1

class SwitchCheckedListener(
    val model: SwitchAccessory,
    val item: AddressItemVO,
    val holder: SwitchInputItemViewHolder,
    val tracker: AccessoryHost
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        model.isChecked = isChecked
        item.extra = if (model.isChecked) "1" else "0"
        // dirty is set on every toggle, including one back to the original value.
        holder.viewModel.dirty = true
        TrackUtils.track(tracker, ButtonClickEvent(), AwS395S0200000_30_I1(model, holder, 62))
    }
}
