/*
 * Copies order-submit state into this controller's own view model on bind and on refresh. Each
 * pass writes the quantity enablement and text, then the voucher, address, shipping mode and hint
 * fields through refreshState. It then requests order creation and stores the authorization
 * statement. Refresh runs the same sequence but first clears the agreement text and finishes by
 * setting isCheckoutReady; a null model on refresh changes nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

class OrderSubmitController : BaseAssemCell<OspBottomViewModel>(), OrderSubmitCallback3 {

    override fun onBindModel(model: OrderSubmitAssemViewModel) {
        // Quantity is enabled only when some item is reachable, a quantity is known and
        // isPendingShow is false; the text stays null for zero or negative counts.
        model.withState { state ->
            val enable = state.reachableAny == true
                    && state.skuTotalQuantity != null && !viewModel.isPendingShow

            var quantityText: String? = null
            state.skuTotalQuantity?.let {
                if (it > 0) {
                    quantityText = viewModel.formatQuantityText(it).toString()
                }
            }
            viewModel.setState {
                copy(quantityEnabled = enable, quantityText = quantityText)
            }
        }

        refreshState(model)
        // The variable is never reassigned, so reqCreateOrder always receives true here.
        var createOrderEnabled = true
        model.withState { state ->
            reqCreateOrder(state, createOrderEnabled)
        }
        // The statement is read from bill data outside withState and may be null, in which case
        // the agreement text is cleared.
        val authorizationStatement = model.billInfoData?.ospButtonInfo?.authorizationStatement
        model.withState {
            viewModel.setState {
                copy(userAgreementRichInfo = authorizationStatement)
            }
        }
    }

    override fun onRefreshModel(model: OrderSubmitAssemViewModel?) {
        if (model != null) {
            // The agreement text is reset before anything else and set again from bill data at the
            // end of the refresh.
            viewModel.setState {
                copy(userAgreementRichInfo = null)
            }
            model.withState { state ->
                val enable = state.reachableAny == true
                        && state.skuTotalQuantity != null && !viewModel.isPendingShow

                var quantityText: String? = null
                state.skuTotalQuantity?.let {
                    if (it > 0) {
                        quantityText = viewModel.formatQuantityText(it).toString()
                    }
                }
                viewModel.setState {
                    copy(quantityEnabled = enable, quantityText = quantityText)
                }
            }
            refreshState(model)
            var createOrderEnabled = true
            model.withState { state ->
                reqCreateOrder(state, createOrderEnabled)
            }
            val authorizationStatement = model.billInfoData?.ospButtonInfo?.authorizationStatement
            model.withState {
                viewModel.setState {
                    copy(userAgreementRichInfo = authorizationStatement)
                }
            }
            // isCheckoutReady is set only here, after every other state write, so binding alone
            // leaves it unchanged.
            viewModel.isCheckoutReady = true
        }
    }

    /**
     * The locals are filled inside withState and copied in one setState. shipModeFlag starts at 0
     * but always takes the state's value, which may be null.
     */
    fun refreshState(model: OrderSubmitAssemViewModel) {
        var preVoucherId: String? = null
        var preAddressId: String? = null
        var shipModeFlag: Int? = 0
        var notReachTip: String? = null
        var supportPayAfterDelivery = false
        var tapButtonHint: String? = null
        model.withState { state ->
            preVoucherId = state.selectedVoucherState?.voucherId
            preAddressId = state.address?.id
            shipModeFlag = state.selectedShipModeFlag
            notReachTip = state.notReachTip
            supportPayAfterDelivery = state.supportPayAfterDelivery
            tapButtonHint = state.tapButtonHint
            viewModel.setState {
                copy(
                    voucherId = preVoucherId,
                    addressId = preAddressId,
                    shipModeFlag = shipModeFlag,
                    notReachTip = notReachTip,
                    supportPayAfterDelivery = supportPayAfterDelivery,
                    tapButtonHint = tapButtonHint,
                )
            }
        }
    }
}
