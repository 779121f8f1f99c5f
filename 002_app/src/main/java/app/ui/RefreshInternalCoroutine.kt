package app.ui

import kotlin.jvm.functions.Function1
import kotlinx.coroutines.withContext

/**
 * Refreshes the bridge for [requestParams] in the background, rebinds the cashier view on success
 * and reports the result to [callback].
 */
suspend fun PIPOCashierAgentBridgeImpl.refreshInternal(
    requestParams: CashierRequestParams,
    callback: Function1<Boolean, Unit>?,
) {
    TraceLogger.begin("PIPOCashierAgentBridgeImpl@ef2c.refreshInternal\$1")
    val success = withContext(AppDispatchers.background) {
        refreshSuccess(requestParams)
    }
    if (success) {
        val bridge = cashierBridge
        if (bridge == null) {
            TraceLogger.end("PIPOCashierAgentBridgeImpl@ef2c.refreshInternal\$1")
            return
        }
        // Rebinding needs a context and a non-null view; without them, success is still reported.
        if (context != null) {
            view?.let { bridge.bindFragment(it, fragment) }
        }
    }
    // A false result skips rebinding. Either way the callback, if given, receives the flag.
    callback?.invoke(success)
    TraceLogger.end("PIPOCashierAgentBridgeImpl@ef2c.refreshInternal\$1")
}
