package com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh

import app.ui.BaseElementView
import app.ui.CardFocusListener
import app.ui.CardNumberElementPowerItem
import app.ui.CardNumberInputView2
import app.ui.CoveringListener
import app.ui.PaymentData
import app.ui.isValidUrl

import android.content.Context
import android.view.ViewGroup

/**
 * Binds the card-number field as a CardNumberInputView2. It wires value, support-check, focus and
 * covering callbacks to the item and the shared view model, then prefills and binds the view. It
 * also gives the view card brand icons from getCardIcons, both as a provider it can call later and
 * as a list set once at bind time.
 */
class CCDCCardNumberElementViewHolder :
    CCDCBaseElementViewHolder<CardNumberElementPowerItem, BaseElementView>() {

    override fun createElementView(parent: ViewGroup): BaseElementView {
        return CardNumberInputView2(parent.context)
    }

    /**
     * Returns at most one icon when the selected payment option has an icon whose URL passes
     * isValidUrl. Otherwise it gathers every valid icon URL from the action mode resolved for
     * viewApmInfo, which can produce an empty list.
     */
    fun getCardIcons(context: Context, viewApmInfo: PaymentData): List<String> {
        val iconList = mutableListOf<String>()

        // 优先展示已选支付方式的 icon
        viewModel.selectedOption?.displayInfo?.icon?.toPicUrl(context)
            ?.takeIf {
                isValidUrl(it)
            }?.apply {
                iconList.add(this)
                // This return exits getCardIcons from inside apply, so the action-mode icons are
                // skipped.
                return iconList
            }

        val actionMode = viewModel.run {
            resolveActionMode(viewApmInfo)
        }
        actionMode?.displayInfo?.iconList?.forEach {
            it.toPicUrl(context)?.takeIf { url -> isValidUrl(url) }?.let { picUrl ->
                iconList.add(picUrl)
            }
        }

        return iconList
    }

    override fun onBindItemView(item: CardNumberElementPowerItem) {
        super.onBindItemView(item)

        applyItemPadding(this)

        (itemView as? CardNumberInputView2)?.apply {
            bindElementState(item, this)

            onValueChange = { data -> item.onValueChange(data, viewModel) }
            // A blank card number also clears the element's error in the view model, on top of the
            // item's own handling.
            afterValueChanged = { newCardNumber ->
                item.afterValueChanged(newCardNumber, element)
                if (newCardNumber.isBlank()) {
                    viewModel.onErrorClear(item.elementType())
                }
            }
            onCheckingCardIfSupported = { card, bin ->
                item.onCheckingCardIfSupported(card, bin, viewModel)
            }
            onFocusChanged = CardFocusListener(viewModel)
            onTemporaryPageCoveringChanged = CoveringListener(viewModel)
            onVerify = { item.onVerify(viewModel) }
            // The provider recomputes icons on each call, so it reflects the selected option at
            // that moment.
            iconsProvider = { getCardIcons(context, item.dataProvider()) }
            onErrorClear = { item.onErrorClear() }

            viewModel.getElement(item.elementType())?.let {
                setPrefilledValue(getDisplayValue(item))
                bind(
                    element = it,
                    viewApmInfo = item.dataProvider(),
                    entrySessionID = viewModel.cashierParams?.data?.payRequestId,
                    imeAction = item.imeAction
                )
            }

            editText.apply {
                setSingleLine()
            }

            // Sets the initial icons right away, in addition to the provider.
            context?.run {
                setIconList(getCardIcons(context, item.dataProvider()))
            }
        }
    }
}
