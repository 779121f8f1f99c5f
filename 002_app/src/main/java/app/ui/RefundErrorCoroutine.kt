package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierViewModel
import kotlin.jvm.internal.AFwS205S0000000_32_I1

/** Updates the refund state. */
suspend fun RefundCashierViewModel.refundError() {
    TraceLogger.begin("RefundCashierViewModel@2a78.requestRefund\$2\$2\$2\$1")
    setState(AFwS205S0000000_32_I1.`get$arr$`(469))
    TraceLogger.end("RefundCashierViewModel@2a78.requestRefund\$2\$2\$2\$1")
}
