/*
 * Binds a billing-state field as a DistrictInputView: it wires the view's callbacks to the item
 * with the shared view model, prefills it from getDisplayValue and binds it only when the view
 * model has an element of this type, then lifts the edit text's length limit and keeps it on one
 * line.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh

import app.ui.BaseElementView
import app.ui.BillingStateElementPowerItem
import app.ui.DistrictInputView
import app.ui.setMaxLength

import android.view.ViewGroup

class CCDCBillingStateElementViewHolder :
    CCDCBaseElementViewHolder<BillingStateElementPowerItem, BaseElementView>() {

    override fun createElementView(parent: ViewGroup): BaseElementView = DistrictInputView(
        parent.context
    )

    override fun onBindItemView(item: BillingStateElementPowerItem) {
        super.onBindItemView(item)

        applyItemPadding(this)

        (itemView as? DistrictInputView)?.apply {
            bindElementState(item, this)

            onValueChange = { item.onValueChange(viewModel) }
            onSelectFinish = { item.onSelectFinish(viewModel) }
            onVerify = {
                item.onVerify(viewModel)
            }
            onErrorClear = {
                item.onErrorClear()
            }

            // If the view model has no element of this type, no prefill or bind happens, but the
            // callbacks above stay set.
            viewModel.getElement(item.elementType())?.let {
                setPrefilledValue(getDisplayValue(item))
                bind(
                    element = it,
                    viewApmInfo = item.dataProvider(),
                    entrySessionID = viewModel.cashierParams?.data?.payRequestId,
                    imeAction = 1,
                )
            }

            editText.apply {
                // Integer.MAX_VALUE leaves the length effectively unbounded.
                setMaxLength(Integer.MAX_VALUE)
                setSingleLine()
            }
        }
    }
}
