/*
 * Option controller for one publish-page cell that shows an icon, a title and a subtitle. It also
 * hands the cell's accessory to a pluggable service's bindPage, together with the activity and
 * edit model taken from EditPageItem. The bound flag limits this setup to once per created holder:
 * createViewHolder clears it, and the first bindViewHolder sets it once binding is done.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import cell.CellViewHolder
import com.ss.android.ugc.aweme.commerce.tools.tcm.service.ICommerceToolsTcmService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionContext
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionController
import online.lihon.tiktok.R

class CommerceToolsBinder(
    val editPageItem: EditPageItem
) : OptionController<CellModel2.Holder, PublishPageState, PublishPageViewState>() {

    var bound = false

    override fun createViewHolder(
        context: Context,
        group: ViewGroup
    ): OptionViewHolder {
        bound = false
        return CellModel2.Holder(CellViewFactory.create(context, group))
    }

    override fun bindViewHolder(
        holder: OptionViewHolder,
        optionContext: OptionContext,
        store: ModelHolder2,
        state: PublishPageViewState
    ) {
        holder as CellViewHolder
        // Later binds on the same holder return here, so the texts are not set again and bindPage
        // is not called again.
        if (bound) return

        holder.accessory.apply {
            setIcon(TuxIconParams().apply {
                resId = R.raw.icon_film_star
            })
            setTitle(context.getString(2131851650))
            setSubtitle(context.getString(2131851649))
        }

        // If the service lookup yields null, the safe call skips bindPage, but bound is still set
        // to true on the next line.
        pluggableSpi(ICommerceToolsTcmService::class.java)?.bindPage(holder.accessory, editPageItem.fragmentActivity, editPageItem.model)
        bound = true
    }

}
