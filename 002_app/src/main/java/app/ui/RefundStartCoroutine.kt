package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierViewModel
import kotlin.jvm.internal.AFwS205S0000000_32_I1

/** Updates the refund state. */
suspend fun RefundCashierViewModel.refundStart() {
    TraceLogger.begin("RefundCashierViewModel@2a78.requestRefund\$2\$2\$1\$1")
    setState(AFwS205S0000000_32_I1.`get$arr$`(468))
    TraceLogger.end("RefundCashierViewModel@2a78.requestRefund\$2\$2\$1\$1")
}
