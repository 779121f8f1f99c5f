/*
 * Binds the address-form row that summarizes delivery instructions. It sets the form field's
 * verify result and uses InstructionFormatter to choose an add or edit button type, which it
 * reports once per holder. The row then shows the title with either the filled-in instruction text
 * or the row's hint. The title and description views are looked up once and cached, and the click
 * listener receives the button type and instruction info from this bind.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery

import android.view.ViewGroup
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.DeliveryInstructionInfo
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.BaseViewHolder
import app.ui.ActionType
import app.ui.ButtonBinder
import app.ui.ButtonConfigBuilder
import app.ui.DeliveryInstructionClickListener
import app.ui.FormFieldView
import app.ui.InputItemState
import common.InstructionFormatter
import common.ViewUtils
import common.reportUserAction
import online.lihon.tiktok.R

class DeliveryInstructionViewHolder(group: ViewGroup) :
    BaseViewHolder(
        ViewUtils.inflate(ViewUtils.getLayoutInflater(group.context), R.layout.aip, group, false)
    ) {

    var titleViewCache: TuxTextView? = null
    val titleView: TuxTextView
        get() {
            var view = titleViewCache
            if (view == null) {
                view = itemView.findViewById(R.id.tvDeliveryTitle)
                titleViewCache = view
            }
            return view!!
        }

    var descTextCache: TuxTextView? = null
    val descText: TuxTextView
        get() {
            var view = descTextCache
            if (view == null) {
                view = itemView.findViewById(R.id.tvDeliverDesc)
                descTextCache = view
            }
            return view!!
        }

    /**
     * This is a Lazy wrapper, so the view model is resolved only when .value is read for the
     * one-time report.
     */
    val addressViewModelLazy = viewModel<AddressEditViewModel>()
    /**
     * The flag belongs to the holder instance: rebinding a recycled holder does not resend the
     * event, while a newly created holder sends it again.
     */
    var reported = false

    override fun onBind(bindData: InputItemState) {
        super.onBind(bindData)
        val config = ButtonConfigBuilder()
        config.actionType = ActionType.BUTTON
        config.icon = null
        ButtonBinder.bind(itemView, config.build())
        itemView.findViewById<FormFieldView>(R.id.lcw).setVerifyResult(bindData.verifyResult)
        // A payload that is not a DeliveryInstructionInfo casts to null. Any formatter result
        // other than "add" gives the edit button type.
        val deliveryInstructionInfo = bindData.data as? DeliveryInstructionInfo
        val buttonType = if (InstructionFormatter.format(deliveryInstructionInfo) == "add") {
            "add_delivery_instructions"
        } else {
            "edit_delivery_instructions"
        }
        if (!reported) {
            reported = true
            addressViewModelLazy.value.inputTracker.reportUserAction(
                "delivery_instructions",
                mapOf("button_type" to buttonType)
            )
        }
        val instruction = deliveryInstructionInfo?.instruction
        // A non-empty instruction is put into the resource string in place of its {{instructions}}
        // placeholder. A null info, or a null or empty instruction, falls back to the dto hint.
        val desc = if (deliveryInstructionInfo != null && !instruction.isNullOrEmpty()) {
            itemView.resources.getString(2131833469).replace("{{instructions}}", instruction)
        } else {
            bindData.dto.hint
        }
        titleView.text = bindData.dto.title
        descText.text = desc
        ViewUtils.bindClickListener(
            DeliveryInstructionClickListener(
                this,
                buttonType,
                deliveryInstructionInfo
            ), itemView
        )
    }
}
