/*
 * Decides whether a refreshed payment-method list should auto-select a method. When the bind
 * experiment is on for "bind_not_pay" and the config's bindScene, the flag comes from a setting
 * that defaults to true; otherwise it is false. Both branches return fetchPaymentMethods' result,
 * which is null for a null request.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ListPaymentMethodRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData

suspend fun BindHelper.goPaymentPage(
    paymentListRequest: ListPaymentMethodRequest?,
    entryParams: PayPalConfig,
): PaymentMethodsData? {
    PaymentLogger.logInfo("call refresh in BindHelper for sns")
    return if (BindExperiment.enableAutoSelectDefaultPaymentMethod("bind_not_pay", entryParams.bindScene)) {
        fetchPaymentMethods(
            request = paymentListRequest,
            enableAutoSelect = SettingsManager.getInstance()
                .getBooleanValue(
                    "pipo_tts_bidding_bind_not_pay_default_select",
                    true
                )
        )
    } else {
        fetchPaymentMethods(
            request = paymentListRequest,
            enableAutoSelect = false
        )
    }
}
