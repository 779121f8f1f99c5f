/*
 * Delivers a pop product response to a six-argument callback, optionally after a 400 ms delay,
 * with the fourth argument fixed to false. The delay suspends rather than blocks, so cancelling
 * the coroutine during the delay skips both the callback and the trace end.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp

import kotlinx.coroutines.delay

class PopCardDelayCoroutine(
    private val shouldDelay: Boolean,
    private val callback: Function6<PopProductResp, String, Boolean, Boolean, ECommerceMessage, Boolean, Unit>,
    private val popProduct: PopProductResp,
    private val sessionId: String,
    private val isPopStore: Boolean,
    private val message: ECommerceMessage,
    private val fromPending: Boolean
) {

    suspend operator fun invoke() {
        TraceLogger.begin("PopCardRequestManager@6049.requestPopReal\$2\$onResponse\$3\$2")
        if (shouldDelay) {
            delay(400L)
        }
        // The argument order must match the Function6 type: product, session id, store flag, the
        // constant false, message, pending flag.
        callback.invoke(
            popProduct,
            sessionId,
            isPopStore,
            false,
            message,
            fromPending
        )
        TraceLogger.end("PopCardRequestManager@6049.requestPopReal\$2\$onResponse\$3\$2")
    }
}
