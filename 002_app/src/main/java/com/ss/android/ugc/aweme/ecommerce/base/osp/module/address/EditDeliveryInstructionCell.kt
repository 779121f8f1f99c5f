/*
 * Binds the delivery-instructions row of the order form. A saved instruction is shown inside a
 * template string with one font; otherwise an add-instructions prompt is shown with another.
 * Tapping the row hands the bound item's instruction info to the shared order-submit view model
 * for editing.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.address

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.DeliveryInstructionItem
import app.ui.ListItem2
import app.ui.PreloadHelper
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import online.lihon.tiktok.R

class EditDeliveryInstructionCell : ECPowerCell() {
    private val viewModel by assemViewModel(OrderSubmitAssemViewModel::class)

    override fun onCreateItemView(parent: ViewGroup): View {
        return PreloadHelper.inflate(parent.context, R.layout.aqf, parent, false)
    }

    override fun onBindItemView(item: ListItem2) {
        // The cast throws if any other item type is bound to this cell.
        val data = item as DeliveryInstructionItem
        // A null or empty instruction takes the fallback branch. Otherwise the placeholder is
        // replaced, so "Leave at door" fills {{instructions}}.
        val title = data.info?.instruction?.takeIf { it.isNotEmpty() }?.run {
            itemView.findViewById<TuxTextView>(R.id.tvDeliveryTitle).setTuxFont(41)
            itemView.resources.getString(R.string.ecommerce_delivery_instructions_x).replace(
                "{{instructions}}",
                this,
                false
            )
        } ?: run {
            itemView.findViewById<TuxTextView>(R.id.tvDeliveryTitle).setTuxFont(42)
            itemView.resources.getString(R.string.Multiple_add_delivery_instructions_action)
        }
        itemView.findViewById<TextView>(R.id.tvDeliveryTitle).text = title

        ViewUtils.setOnClick({
            // The bound info, which may be null, is passed on as is.
            viewModel.editEnterInfo {
                editDeliveryInstructionInfo = data.info
            }
        }, itemView)
    }
}
