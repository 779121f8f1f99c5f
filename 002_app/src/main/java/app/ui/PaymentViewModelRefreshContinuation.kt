/*
 * Applies a payment-method refresh to a PaymentViewModel. latestResponse supplies the sale region,
 * the stored entry data, the prices and the new state. response supplies the exception UX, plus
 * the data kept on the view model and passed to the silent second-pay filter. The state is
 * published through setState before paymentMethodsData is replaced.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceConfigSettings
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

fun PaymentViewModel.refresh(
    scope: CoroutineScope,
    latestResponse: ChangeResult,
    response: ChangeResult,
) {
    CashierHolder.setPaymentMethodsData(latestResponse.paymentMethodsData?.saleRegion, "payment_method")
    // enterParams.paymentData is overwritten when the setting allows it or the entry data is
    // already bound. A null enterParams is skipped.
    if (PaymentSettings.getConfig().enableUpdateEnterParams || enterParams?.isPaymentDataBound() == true) {
        enterParams?.paymentData = latestResponse.paymentMethodsData
    }
    paymentPrices = latestResponse.paymentPrices
    isLoading = false
    val newState = PaymentStateFactory.updatePaymentState(
        latestResponse.scene,
        latestResponse.paymentMethodsData,
        latestResponse.anchor,
        null,
        enterParams,
        scope,
        true,
        true,
        false
    )
    // canChooseAnotherPaymentMethod is -1 when response carries an exception UX and 0 otherwise.
    val result = newState.copy(
        exceptionUX = response.paymentMethodsData?.exceptionUX,
        canChooseAnotherPaymentMethod = if (response.paymentMethodsData?.exceptionUX != null) -1 else 0
    )
    PaymentLogger.logInfo("[gcash] state from api is $result")
    setState {
        result
    }
    if (enterParams?.isPaymentDataBound() == true) {
        paymentMethodsData = response.paymentMethodsData
    }
    if (EcPaymentIndependentPriceConfigSettings.isEnabled()) {
        val secPaySilentPricingRequest =
            EcPaymentIndependentPriceConfigSettings.getConfig().secPaySilentPricingRequest
        // A null setting counts as enabled, so only an explicit false skips the silent request.
        if (secPaySilentPricingRequest == null || secPaySilentPricingRequest) {
            paymentMethodsData = response.paymentMethodsData
            // The loading indicator is enabled only when secPaySilentLoading is exactly true, and
            // each call gets a new random requestId.
            PaymentMethodFilter.setPaymentMethodData(
                enableLoading = EcPaymentIndependentPriceConfigSettings.isEnabled() &&
                    EcPaymentIndependentPriceConfigSettings.getConfig().secPaySilentLoading == true,
                clonedData = response.paymentMethodsData,
                pipoKey = enterParams?.pipoKey,
                tagList = enterParams?.tagList,
                traceId = enterParams?.traceId,
                scope = scope,
                anchor = PaymentAnchor.SECOND_PAY_SILENT.value,
                requestId = UUID.randomUUID().toString(),
            )
        }
    }
}
