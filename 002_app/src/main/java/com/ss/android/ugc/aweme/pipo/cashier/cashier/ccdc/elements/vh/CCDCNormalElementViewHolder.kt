/*
 * Binds one text input element of the add-card form to the cashier view model. It casts the item,
 * sets padding, hooks the value, verify and error-clear callbacks, then binds the element config
 * that the view model returns for the item's type. A CVV element also goes through the CVV binder
 * and gets focus and after-change handlers that push the plain text, its length and paste details
 * to the view model. Every other element is reset to a single-line plain text field with no length
 * cap. updateCvvLength is separate from binding and sets a CVV field's max length when called.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh

import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import app.ui.BaseElementView
import app.CashierLogger
import app.ui.CvvFieldBinder
import app.ui.EditTextUtils
import app.ui.ElementTextInputView
import app.ui.ElementType2
import app.EncodedText
import app.ui.ListItem2
import app.ui.NormalElementPowerItem
import app.ui.PayRequestFormatter
import app.dp
import app.setMaxLength
import kotlin.math.max

class CCDCNormalElementViewHolder : CCDCBaseElementViewHolder() {

    override fun createElementView(parent: ViewGroup): BaseElementView = ElementTextInputView(parent.context)

    override fun onBindItemView(u: ListItem2) {
        // The cast throws ClassCastException if this holder is given any item that is not a
        // NormalElementPowerItem.
        u as NormalElementPowerItem
        super.onBindItemView(u)
        applyItemPadding(
            top = if (u.eleVO.elementType == ElementType2.CVV) {
                // CVV 元素使用较小的顶部内边距
                0.dp
            } else {
                // 其他元素使用标准间距
                16.dp
            }
        )
        // 1. 基础配置（状态、校验、事件）
        val itemView = this.itemView as ElementTextInputView
        bindElementState(u, itemView)
        itemView.eleType = u.eleVO.elementType
        // These callbacks are reassigned on every bind, so a recycled view reports to the item it
        // was last bound to.
        itemView.onValueChange = { _, value ->
            // 值变化回调
            viewModel.onElementValueChange(u.elementType, value)
        }

        itemView.onVerify = { _, _ ->
            // 校验回调
            elementTextFieldVerify(itemView, u, true)
        }

        itemView.onErrorClear = {
            u.errorMessage = null
        }

        // 2. 核心数据绑定
        viewModel.getElement(u.elementType)?.let { element ->
            itemView.prefilledValue = getDisplayValue(u)
            // When getElement returns null for this type, both the prefilled value and this bind
            // step are skipped.
            itemView.bind(
                    element = element,              // 元素配置
                    paymentData = u.dataProvider(), // 支付数据
                    reasonCode = viewModel.cashierParams?.payRequest?.payRequestId,
                    initialImeAction = u.imeAction,// IME 动作
            )
        }

        // 3. CVV 特殊配置
        if (itemView.eleType == ElementType2.CVV) {
            this.itemView.setPaddingRelative(12.dp, 0, 0, 0)
            viewModel.getElement(u.elementType)?.let { element ->
                CvvFieldBinder.bindCvvField(
                    element = element,
                    view = itemView,
                    4,
                    reasonCode = viewModel.cashierParams?.payRequest?.payRequestId,
                    paymentData = u.dataProvider(),
                    true,
                    null,
                    null,
                    requestFormatter = viewModel.cashierParams?.cardFormModel?.let { cardFormModel ->
                        PayRequestFormatter.format(cardFormModel)
                    } ?: "",
                    null,
                )
            }
            itemView.setFocusChange { _, isFocus -> viewModel.setCvvFocus(isFocus) }
            // Both reads use the plain text without formatting, so inputLength always equals the
            // length of cvvValue.
            itemView.setAfterValueChanged {
                viewModel.setInputCvvValue(
                    cvvValue = EditTextUtils.getPlainText(itemView),
                    inputLength = EditTextUtils.getPlainText(itemView).length,
                    isPaste = EditTextUtils.isPaste(it),
                    pastePotentialIndex = EditTextUtils.getValidStartIndex(it),
                )
            }
        } else {
            // Non-CVV rows undo anything a recycled CVV view may still carry: start padding goes
            // back to zero, input becomes plain text with no length cap, and the field is single
            // line.
            this.itemView.setPaddingRelative(0, 0, 0 ,0)
            itemView.editText.inputType = InputType.TYPE_CLASS_TEXT
            itemView.editText.setMaxLength(Int.MAX_VALUE)
            itemView.editText.setSingleLine()
        }
    }

    /**
     * The max length becomes the larger of the filtered current text length and the per-option
     * limit, so existing input is never cut off. For example, filtered length 3 with limit 4 gives
     * 4, and filtered length 5 with limit 4 gives 5.
     */
    fun updateCvvLength(cvvEditText: EditText, scene: String) {
        val cvvLength = EditTextUtils.filterText(
            cvvEditText,
            EncodedText(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CA3zMRkEGe2F3/FRz8DHtueHA4i57+swHAT/GA9lW1CFSR8JdN8ABWcXLeq9ZIwhfE+Hs/WqAmHIbUGvnKlECPLA0P2zFgsTieBhLTMXRvRleyGW1V2cvQA51hUh7mlnMPIgcMJQNBepAVhbnnchZgi78Tlr/MKEz996O0ohQu",
                null
            )
        ).toString().length
        // If there is no selected option, no aiLivePhotoApi, or no limit is returned, the limit
        // falls back to 4.
        val paymentOption = viewModel.selectedOption
        // 无法获取长度限制时默认 4 位
        val cvvMaxLength = paymentOption?.let { po ->
            viewModel.aiLivePhotoApi?.getMaxLength(ElementType2.CVV, po)
        } ?: 4
        val max = max(cvvLength, cvvMaxLength)
        CashierLogger.withTag("Cashier").log(4, "update cvv len to $max, scene: $scene")
        cvvEditText.setMaxLength(max)
    }

    companion object {
        const val ITEM_TYPE = 0
    }

}
