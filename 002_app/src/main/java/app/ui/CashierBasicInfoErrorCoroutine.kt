/*
 * Passes a failed basic info request into the refund cashier view model's state by giving the
 * throwable and 235 to AwS566S0100000_32_I1 inside one trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierViewModel
import kotlin.jvm.internal.AwS566S0100000_32_I1

/** Updates the state with the basic info request error. */
suspend fun RefundCashierViewModel.cashierBasicInfoError(error: Throwable) {
    TraceLogger.begin("RefundCashierViewModel@2a78.requestCashierBasicInfo\$2\$2\$2\$1")
    setState(AwS566S0100000_32_I1(error, 235))
    TraceLogger.end("RefundCashierViewModel@2a78.requestCashierBasicInfo\$2\$2\$2\$1")
}
