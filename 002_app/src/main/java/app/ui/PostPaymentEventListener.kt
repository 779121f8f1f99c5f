/*
 * Receives completion events for one handle call. It ignores events whose action type or session
 * id names a different action, turns a matching event into an ActionResult, and finishes through
 * PostPaymentActionHandler.completeAction with the shared guard, ref and event center.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class PostPaymentEventListener(
    val actionType: String,
    val session: PostPaymentSession,
    val handled: AtomicBoolean,
    val handlerRef: Ref.ObjectRef<PipoEventListener?>,
    callback: ActionCallback,
    val eventCenter: ActionEventCenter,
) : PipoEventListener {
    val callback: ResultCallback = callback

    override fun onEvent(name: String, data: String) {
        // Data that is not valid JSON gives a null detail, which passes both filters and completes
        // as a success.
        val detail = runCatching { JSONObject(data) }.getOrNull()

        val eventActionType = detail?.optString("action_type")
        // A missing or blank field does not filter the event. Only a differing non-blank value
        // rejects it.
        if (!eventActionType.isNullOrBlank() && eventActionType != actionType) return

        val eventActionSessionId = detail?.optString("action_session_id")
        if (!eventActionSessionId.isNullOrBlank() && eventActionSessionId != session.actionSessionId) return

        var status = "completed"
        if (detail != null) {
            val eventStatus = detail.optString("status")
            if (!eventStatus.isNullOrBlank()) {
                status = eventStatus
            }

            // "result" defaults to true. For example, {"result":false,"status":"x"} completes with
            // res false and status "x".
            if (!detail.optBoolean("result", true)) {
                PostPaymentActionHandler.completeAction(
                    handled,
                    handlerRef,
                    callback,
                    eventCenter,
                    ActionResult(
                        final_ = true,
                        res = false,
                        status = status,
                    )
                )
                return
            }
        }

        // On success the status is null, so any event status is dropped.
        PostPaymentActionHandler.completeAction(
            handled,
            handlerRef,
            callback,
            eventCenter,
            ActionResult(
                final_ = true,
                res = true,
                status = null,
            )
        )
    }
}
