/*
 * Reacts to the age-confirmation checkbox being toggled. It writes the new checked value into the
 * cell's view model and clears the mismatch flag. It then binds an exposure track on the cell's
 * view that carries the view model's source and ids, the module's daInfo, and whether the box is
 * now checked.
 */
package app.ui

import android.widget.CompoundButton
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.eu.ageconfirm.AgeConfirmCell

class AgeConfirmCheckListener(val cell: AgeConfirmCell) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        cell.viewModel.setState {
            copy(checked = isChecked, mismatch = false)
        }
        val module = cell.ageConfirmModule
        val daInfo = module?.daInfo
        ViewBinder3.bind(
            cell.itemView, ExposureConfig()
        ) {
            AgeConfirmExposureTrack(
                checkClickTrackData = AgeConfirmShowTrackData(
                    source = cell.viewModel.getSource(),
                    source_id = cell.viewModel.getSourceId(),
                    relate_item_id = cell.viewModel.getRelateItemId(),
                    order_id = cell.viewModel.getOrderId(),
                    show_id = daInfo,
                    didShow = isChecked
                )
            )
        }
    }
}
