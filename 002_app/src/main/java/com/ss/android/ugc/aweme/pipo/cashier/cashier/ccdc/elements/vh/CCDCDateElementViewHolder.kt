/*
 * Binds a date field as an ExpiryDateInputView. It sets padding, wires the callbacks (which use
 * the view's own element rather than the view model), prefills and binds when the view model has
 * this element type, and formats the text after each change.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh

import app.ui.BaseElementView
import app.ui.DateElementPowerItem
import app.ui.ExpiryDateInputView
import app.ui.dp

import android.view.ViewGroup

class CCDCDateElementViewHolder :
    CCDCBaseElementViewHolder<DateElementPowerItem, BaseElementView>() {

    override fun createElementView(parent: ViewGroup): BaseElementView {
        return ExpiryDateInputView(parent.context)
    }

    override fun onBindItemView(item: DateElementPowerItem) {
        super.onBindItemView(item)

        // The relative end padding of 12dp is set before applyItemPadding, which then applies its
        // bottom of 0dp and its default end of 16dp through ViewPaddingHelper.
        itemView.setPaddingRelative(0, 0, 12.dp, 0)

        applyItemPadding(
            viewHolder = this,
            bottomPadding = 0.dp,
        )

        (itemView as ExpiryDateInputView).apply {
            bindElementState(item, this)

            onValueChange = { value ->
                item.onValueChange(
                    inputValue = value,
                    element = element
                )
            }
            // Each text change is passed to formatInput, which formats the text as it is typed.
            afterTextChanged = { editable ->
                formatInput(editable)
            }
            onVerify = { item.onVerify(element) }
            onErrorClear = { item.onErrorClear() }

            viewModel.getElement(item.elementType())?.let {
                setPrefilledValue(getDisplayValue(item))
                bind(
                    element = it,
                    viewApmInfo = item.dataProvider(),
                    entrySessionID = viewModel.cashierParams?.data?.payRequestId,
                    imeAction = item.imeAction,
                )
            }

            editText.setSingleLine()
        }
    }
}
