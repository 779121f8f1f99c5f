/*
 * Turns order-submit state into the bottom bar's view state: each bind or refresh of a non-null
 * model runs updatePlaceOrderState, then updateBottomState, inside one withState snapshot. The
 * place-order update sorts the order into a PlaceOrderState by checking address, payment, POD
 * customization and a customization flag in a fixed priority. From that state it derives whether
 * the button is enabled, a prompt text, an alert and the button content, partly under the
 * strengthen-checkout setting. Results are written through setState copies on this cell's own view
 * model.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import online.lihon.tiktok.R

class OrderSubmitBottomCell : BaseAssemCell<OspBottomViewModel>(), OrderSubmitCallback3 {

    /**
     * Application context from the dependency service, fetched at construction and used only to
     * load the prompt strings.
     */
    val context: Context = ServiceManager.get()
        .getService(IApplicationDependencyService::class.java)
        .applicationContext

    override fun onBindModel(model: OrderSubmitAssemViewModel) {
        model.withState { state ->
            updatePlaceOrderState(state, model)
            updateBottomState(state)
        }
    }

    override fun onRefreshModel(model: OrderSubmitAssemViewModel?) {
        model?.withState { state ->
            updatePlaceOrderState(state, model)
            updateBottomState(state)
        }
    }

    fun updateBottomState(state: OrderSubmitState) {
        // A null reachableAny counts as unreachable, so in that case the label shows only when
        // isPendingShow is set.
        val displayProductLabel = (state.reachableAny == true || viewModel.isPendingShow)
        var productLabelText: String? = null
        // The text stays null for a null or non-positive quantity; for example, 0 items gives no
        // text even when the label itself is displayed.
        state.skuTotalQuantity?.let {
            if (it > 0) {
                productLabelText = viewModel.formatQuantityText(it).toString()
            }
        }
        viewModel.setState {
            copy(
                productLabelDisplayPrice = null,
                displayProductLabel = displayProductLabel,
                productLabelText = productLabelText,
            )
        }
    }

    fun updatePlaceOrderState(state: OrderSubmitState, model: OrderSubmitAssemViewModel) {
        // Two buttons are dropped only when reachableAny is explicitly false, so a null value
        // keeps two buttons.
        var useTwoButton = true
        if (state.reachableAny == false) {
            useTwoButton = false
        }
        val marginLeft = DimenUtils.dpToPx(44)

        // The classification reads model.state afresh, while the button count and the alert use
        // the snapshot passed in.
        val currentState = model.state
        val podCustomizeFlag = customizeFlag(currentState, model)

        // The first matching branch wins: a missing, required address together with incomplete
        // payment reports NO_ADDRESS, and a null address never matches INVALID_ADDRESS.
        val placeOrderState = when {
            !currentState.hasAddress && model.addressManager.isAddressRequired() -> PlaceOrderState.NO_ADDRESS
            currentState.address?.isValid == false -> PlaceOrderState.INVALID_ADDRESS
            // A null userPaymentInfo also lands here, because the safe call yields null, which is
            // not true.
            currentState.userPaymentInfo?.isComplete() != true -> PlaceOrderState.NO_PAYMENT
            currentState.userPaymentInfo?.isValid != true -> PlaceOrderState.INVALID_PAYMENT
            model.podCustomize.selectedItems.isNotEmpty() && model.podCustomize.isCustomizePrompt ->
                PlaceOrderState.LACK_POD_CUSTOMIZE
            // ALL therefore needs available orders, a matching installment plan when installments
            // apply, and POD customization; without these the state is OTHER.
            podCustomizeFlag == 0 -> PlaceOrderState.OTHER
            else -> PlaceOrderState.ALL
        }

        val canPlaceOrder = placeOrderState == PlaceOrderState.ALL

        // With the strengthened checkout flow, a missing address or payment keeps the button clickable
        var placeOrderEnabled: Boolean
        // isPendingShow disables the button whatever the setting says.
        if (viewModel.isPendingShow) {
            placeOrderEnabled = false
        } else if (SettingsManager2.getInstance().getInt(
                31744,
                0,
                "ecom_strengthen_checkout_process",
                true
            ) != 0
        ) {
            // Any non-zero setting keeps the states the user can fix clickable. An invalid address
            // is always disabled, and OTHER falls to canPlaceOrder, which is false there.
            placeOrderEnabled = when (placeOrderState) {
                PlaceOrderState.NO_ADDRESS,
                PlaceOrderState.NO_PAYMENT,
                PlaceOrderState.INVALID_PAYMENT,
                PlaceOrderState.LACK_POD_CUSTOMIZE -> true
                PlaceOrderState.INVALID_ADDRESS -> false
                else -> canPlaceOrder
            }
        } else {
            placeOrderEnabled = canPlaceOrder
        }

        var confirmTip: String? = null
        // The tip needs the setting to be exactly 1, while enablement accepts any non-zero value;
        // with 2, for example, the fixable states stay clickable but show no tip.
        if (SettingsManager2.getInstance().getInt(
                31744,
                0,
                "ecom_strengthen_checkout_process",
                true
            ) == 1 && !canPlaceOrder
        ) {
            // INVALID_ADDRESS and OTHER get no tip, so they fall through to the default button
            // text below.
            when (placeOrderState) {
                PlaceOrderState.NO_ADDRESS -> {
                    confirmTip = context.getString(2131833906)
                }
                PlaceOrderState.NO_PAYMENT, PlaceOrderState.INVALID_PAYMENT -> {
                    confirmTip = context.getString(2131833907)
                }
                PlaceOrderState.LACK_POD_CUSTOMIZE -> {
                    confirmTip = context.getString(2131833382)
                }
                else -> {}
            }
        }

        val checkoutAlert = CheckoutAlertHelper.buildAlert(state.userPaymentInfo, canPlaceOrder)

        val billInfoData = model.billInfoData
        // An alert suppresses the button content entirely (null); otherwise a tip replaces the
        // server text, and only then are the server text, installment tag and shield used.
        val submitButtonState = when {
            checkoutAlert != null -> {
                null
            }

            confirmTip != null -> {
                ButtonContentInfo(
                    buttonText = confirmTip,
                )
            }

            else -> {
                // Missing button text in bill data becomes an empty string, not null.
                val buttonText = billInfoData?.placeOrderButtonText?.value.orEmpty()
                // The installment tag shows only for an order that can be placed and whose benefit
                // emphasis style is 3.
                val shouldDisplayInstallmentTag =
                    canPlaceOrder && billInfoData?.ospPlaceOrderButton?.benefitEmphasisStyle == 3
                val installmentTag = billInfoData?.ospPlaceOrderButton?.subtextArea.takeIf { shouldDisplayInstallmentTag }
                val shieldImage = if (FlagChecker.isShieldEnabled()) {
                    R.raw.icon_shield_tick
                } else {
                    null
                }
                ButtonContentInfo(
                    buttonText = buttonText,
                    installmentTag = installmentTag,
                    shieldImage = shieldImage,
                )
            }
        }

        // All place-order fields are written in one setState copy.
        viewModel.setState {
            copy(
                showTwoButton = useTwoButton,
                marginLeft = marginLeft,
                placeOrderEnabled = placeOrderEnabled,
                buttonContentInfo = submitButtonState,
                alertInfo = checkoutAlert,
            )
        }
    }

    /*
    * Returns 1 when the chosen installment plan (if the payment method has installments) matches
    * one of the offered plans and the order has POD customization, otherwise 0.
    */
    private fun customizeFlag(
        state: OrderSubmitState,
        model: OrderSubmitAssemViewModel
    ): Int {
        // With no available orders the flag is 0 before payment is even inspected.
        if (!state.hasAvailableOrders) return 0
        val userPaymentInfo = state.userPaymentInfo ?: return 0
        val paymentMethod = userPaymentInfo.paymentMethod
        // Without a payment method the installment check is skipped, and POD customization alone
        // decides.
        if (paymentMethod != null) {
            val installmentInfo = paymentMethod.installmentInfo
                ?: paymentMethod.installmentInfoList?.firstOrNull()

            // A method without installment info or with an empty info list also skips the check.
            if (installmentInfo != null) {
                val paymentMethodInfo = userPaymentInfo.paymentMethodInfo ?: return 0
                val tenure = paymentMethodInfo.tenure
                val installmentPlanId = paymentMethodInfo.installmentPlanId
                // Both parts of the choice are required; for example, a tenure set with a null
                // plan id gives 0.
                if (tenure == null || installmentPlanId == null) return 0

                // A null plan list counts as no match.
                val isSelectedInstallments = installmentInfo.installmentPlans
                    ?.any { it.tenure == tenure && it.id == installmentPlanId } ?: false
                if (!isSelectedInstallments) return 0
            }
        }

        val hasPodCustomize = model.hasPodCustomize()
        return if (hasPodCustomize) 1 else 0
    }
}
