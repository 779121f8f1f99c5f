/*
 * Works like PopCardDelayCoroutine for a callback that has no session id but takes a trailing
 * JSONObject of extras. It optionally waits 400 ms, then invokes the callback with the third
 * argument fixed to false.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp

import kotlinx.coroutines.delay

import org.json.JSONObject

class UsPopCardDelayCoroutine(
    private val shouldDelay: Boolean,
    private val callback: Function6<PopProductResp, Boolean, Boolean, ECommerceMessage, Boolean, JSONObject, Unit>,
    private val popProduct: PopProductResp,
    private val isPopStore: Boolean,
    private val message: ECommerceMessage,
    private val fromPending: Boolean,
    private val extras: JSONObject
) {

    suspend operator fun invoke() {
        TraceLogger.begin("UsPopCardRequestManager@b922.requestPopReal\$2\$onResponse\$3\$2")
        if (shouldDelay) {
            delay(400L)
        }
        // The argument order follows the Function6 type: product, store flag, the constant false,
        // message, pending flag, extras. A cancelled delay skips this call and the trace end.
        callback.invoke(
            popProduct,
            isPopStore,
            false,
            message,
            fromPending,
            extras
        )
        TraceLogger.end("UsPopCardRequestManager@b922.requestPopReal\$2\$onResponse\$3\$2")
    }
}
