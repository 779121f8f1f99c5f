/*
 * Passes the deferred Gson value, the context and the payment ids to
 * PaymentResultCache.processResult, with trace markers recorded before and after the call.
 */
package app.ui

import android.content.Context
import com.google.gson.n_2

internal class PaymentResultSuspend(
    private val deferred: Deferred<n_2>,
    private val context: Context,
    private val paymentIds: List<String>,
) {
    suspend fun run() {
        TraceLogger.begin("PaymentResultProcess@6ad4.payResultProcess\$5")
        PaymentResultCache.processResult(this.deferred, this.context, this.paymentIds)
        TraceLogger.end("PaymentResultProcess@6ad4.payResultProcess\$5")
    }
}
