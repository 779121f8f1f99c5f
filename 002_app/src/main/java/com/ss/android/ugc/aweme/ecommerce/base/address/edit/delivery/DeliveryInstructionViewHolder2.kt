/*
 * Binds the same delivery-instruction summary row as DeliveryInstructionViewHolder, but with
 * layout aiq and a different description rule. Non-empty displayContent is shown as it is;
 * otherwise the instruction is filled into the resource template; otherwise the dto hint stays.
 * The holder also sets the verify result and reports the add or edit button type once per holder.
 * Only the button type is passed to InstructionClickListener.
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
import app.ui.FormFieldView
import app.ui.InputItemState
import common.InstructionClickListener
import common.InstructionFormatter
import common.ViewUtils
import common.reportUserAction
import online.lihon.tiktok.R

class DeliveryInstructionViewHolder2(group: ViewGroup) :
    BaseViewHolder(
        ViewUtils.inflate(ViewUtils.getLayoutInflater(group.context), R.layout.aiq, group, false)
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

    val addressViewModelLazy = viewModel<AddressEditViewModel>()
    /**
     * The flag is cleared only by creating a new holder instance, so recycled rebinds skip the
     * tracking call.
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
        // Starts from the hint and overwrites it only when the info supplies something to show.
        var desc = bindData.dto.hint
        if (deliveryInstructionInfo != null) {
            if (!deliveryInstructionInfo.displayContent.isNullOrEmpty()) {
                desc = deliveryInstructionInfo.displayContent
            } else if (deliveryInstructionInfo != null) {
                val instruction = deliveryInstructionInfo.instruction
                // Only null is checked here, so an empty instruction still replaces the hint with
                // the template, its placeholder replaced by an empty string. For example, null
                // displayContent with instruction "Ring bell" gives the template with "Ring bell"
                // in place of {{instructions}}.
                if (instruction != null) {
                    desc = itemView.resources.getString(2131833469).replace("{{instructions}}", instruction)
                }
            }
        }
        titleView.text = bindData.dto.title
        descText.text = desc
        ViewUtils.bindClickListener(
            InstructionClickListener(
                this,
                buttonType,
            ), itemView
        )
    }
}
