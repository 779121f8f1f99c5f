/*
 * Refreshes the panel's current view holder when the panel's data changes. Assem holders get their
 * model state set again. Bound photo holders move to the page index given in the panel's
 * "image_index" argument.
 */
package app.ui

import android.database.DataSetObserver
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.service.IPhotosViewHolderType

class DetailPanelDataObserver(panel: DetailFragmentPanel) :
    DataSetObserver() {
    val panel: DetailFragmentPanel

    override fun onChanged() {
        super.onChanged()
        val viewHolder: DetailViewHolder? =
            panel.currentHolder()
        if (viewHolder is AssemHolder) {
            val model = HolderViewModels.of(viewHolder)
            // Sets the state to a copy of itself, with no field changed.
            model.setState { copy() }
        }
        if (viewHolder != null && viewHolder.isBound && viewHolder is IPhotosViewHolderType) {
            val imageIndex: String? = panel.arguments.getString("image_index")
            // A missing or empty argument leaves the play position as it is.
            if (!imageIndex.isNullOrEmpty()) {
                viewHolder.setCurrentPlayPosition(
                    CastIntegerProtector.parseInt(imageIndex)
                )
            }
        }
    }

    init {
        this.panel = panel
    }
}
