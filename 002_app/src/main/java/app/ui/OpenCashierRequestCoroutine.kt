/*
 * Starts the basic-info request that opens the cashier, using a fresh CashierRepository loader and
 * no existing payment data.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.cashier.CashierKey

suspend fun CashierFragmentStarter.openCashierRequest(
    params: CashierStartParams,
    key: CashierKey,
    callbacks2: PayCallbacks
) {
    TraceLogger.begin("CashierFragmentStarter@5926.openCashierFragmentFromSchema\$requestJob\$1")
    CashierRepository().loader.fetchBasicInfo(
        context,
        null,
        params.cardInfo.bindType,
        params.bindInput,
        params.extra,
        key,
        params.staticConfig,
        params.mode,
        params.dataExtras,
        CashierConfig.eventName("cashier", "payment"),
        callbacks2
    )
    // Reached only after fetchBasicInfo returns, so the trace span covers the whole request.
    TraceLogger.end("CashierFragmentStarter@5926.openCashierFragmentFromSchema\$requestJob\$1")
}
