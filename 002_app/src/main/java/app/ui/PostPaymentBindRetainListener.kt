/*
 * Waits for bind-retain result events and passes a matching one to RefundRetainHelper.finishOnce,
 * using the finished flag, timeout task and listener reference it shares with the timeout
 * runnable.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class PostPaymentBindRetainListener(
    private val actionSessionId: String,
    private val finished: AtomicBoolean,
    private val timeoutTask: Ref.ObjectRef<Runnable>,
    private val listenerRef: Ref.ObjectRef<PipoEventListener>,
    private val resultCallback: (BindResult) -> Unit,
    private val eventBus: EventCenter5,
) : PipoEventListener {
    override fun onEvent(eventName: String, payload: String) {
        // Payloads that are not valid JSON are ignored, which leaves the wait to a later event or
        // to the timeout.
        val root = runCatching { JSONObject(payload) }.getOrNull() ?: return
        if (root.optString("action_session_id") != actionSessionId) return
        if (root.optString("action_type") != "AFTER_PAYMENT_BIND_RETAIN") return
        // A missing result counts as not allowed, and a blank status is reported as completed.
        RefundRetainHelper.finishOnce(
            finished = finished,
            timeoutTask = timeoutTask,
            listenerRef = listenerRef,
            resultCallback = resultCallback,
            eventBus = eventBus,
            allowed = root.optBoolean("result", false),
            status = root.optString("status").ifBlank { "completed" },
        )
    }
}
