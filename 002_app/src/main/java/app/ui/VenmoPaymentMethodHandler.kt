/*
 * Handles one payment method code. After checking the option and clearing stored device data, it
 * routes binding through PipoBindGate, and the gate reports its failures with ERROR_BASE_CODE.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.POPayElement
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.PaymentOption
import kotlin.jvm.internal.AwS162S0400000_32_I1
import kotlin.jvm.internal.AwS397S0200000_32_I1

object VenmoPaymentMethodHandler : PaymentMethodHandler {

    /**
     * Always false here, whatever the option.
     */
    override val isAvailable: Boolean
        get() = false

    override fun accepts(option: PaymentOption?): Boolean =
        option?.methodCode == VENMO_METHOD_CODE

    override fun handle(
        context: Context,
        paymentData: PaymentData3,
        option: PaymentOption,
        callback: PaymentResultCallback
    ) {
        // A wrong code, or deviceData that is null or empty, ends with PAYMENT_ERROR and the
        // unsupported-method message before any binding.
        if (option.methodCode != VENMO_METHOD_CODE || option.deviceData.isNullOrEmpty()) {
            callback(
                CheckoutStatus2.PAYMENT_ERROR,
                null,
                context.getString(R.string.debug_payment_unsupported_method),
                "VENMO_ERROR_UNSUPPORTED"
            )
            return
        }
        // Clears the device data held in paymentData for this option's pmKey, not the option's own
        // deviceData.
        paymentData.paymentInfoFor(option.pmKey).pmDeviceData = null

        PipoBindGate.bindOrFallback(
            context,
            ERROR_BASE_CODE,
            AwS162S0400000_32_I1(context, paymentData, option, callback, 2),
            AwS397S0200000_32_I1(context, callback, 75)
        )
    }

    private const val VENMO_METHOD_CODE = "pm_pi_ew_venmo_c_d"
    private const val ERROR_BASE_CODE = "VENMO_ERROR_DF_OPEN_FAIL"
}
