/*
 * Reloads the cashier page's basic info for a view model, reusing its bind input and enter params
 * and sending results back to the model through new PayCallbacks.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.pipo.cashier.cashier.CashierKey
import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierViewModel
import kotlin.jvm.internal.AwS566S0100000_32_I1
import kotlin.jvm.internal.AwS627S0100000_32_I1

suspend fun CashierViewModel.refreshPage(context: Context) {
    TraceLogger.begin("CashierViewModel@ddc8.refreshPage\$2")
    val reqParams = paymentData?.bindInput
    val payParams = enterParams?.payStartParams
    // With either input missing there is nothing to reload, so the error is logged and the trace
    // is closed before returning.
    if (reqParams == null || payParams == null) {
        Logger5.error("refresh page in cashier page error: reqParams or payParams null")
        TraceLogger.end("CashierViewModel@ddc8.refreshPage\$2")
        return
    }
    val callbacks2 = PayCallbacks(AwS566S0100000_32_I1(this, 205), AwS627S0100000_32_I1(this, 5))

    val params = enterParams
    if (params != null) {
        // The dispatcher's operator must implement CashierLoaderContract, or the cast throws;
        // payStartParams fills the slot where openCashierRequest passes params.extra.
        val contract = eventDispatcher.value.operator as CashierLoaderContract
        contract.fetchBasicInfo(
            context,
            params.paymentData,
            params.cardInfo?.bindType,
            reqParams,
            payParams,
            params.key,
            params.staticConfig,
            params.mode,
            params.dataExtras,
            CashierConfig.eventName("cashier", "payment"),
            callbacks2
        )
    }
    TraceLogger.end("CashierViewModel@ddc8.refreshPage\$2")
}
