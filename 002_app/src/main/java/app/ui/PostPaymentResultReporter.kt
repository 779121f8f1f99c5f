/*
 * Finishes a post-payment action once per AtomicBoolean guard. It sends the
 * "rd_pipo_post_payment_action_result" tracking event and logs the status. It closes matching host
 * fragments on the main thread and waits for that to finish. Only then does it pass the result to
 * the callback, with a null status replaced by "completed".
 */
package app.ui

import android.os.Looper
import android.util.Log
import com.ss.android.ugc.aweme.pipo.postpayment.impl.PostPaymentActionHostFragment
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

class PostPaymentResultReporter(val service: PostPaymentNetwork) {
    companion object {
        @JvmStatic
        fun finishAction(
            handled: AtomicBoolean,
            action: PostPaymentAction,
            session: PostPaymentSession,
            result: ActionResult,
            callback: ResultCallback,
        ) {
            // Later calls with the same guard do nothing.
            if (!handled.compareAndSet(false, true)) return

            val status = result.status ?: "completed"
            val tracker = EventFactory.create("CASHIER")
            tracker.setExtraParams(
                mapOf(
                    Pair("action_session_id", session.actionSessionId)
                )
            )
            // "result" is "1" for any status other than "completed", for example
            // "open_action_failed".
            tracker.track(
                "rd_pipo_post_payment_action_result",
                mapOf(
                    Pair("action", action.actionType.orEmpty()),
                    Pair("action_url_present", if (action.actionUrl.isNullOrEmpty()) "0" else "1"),
                    Pair("page_name", "order_submit"),
                    Pair("result", if (status != "completed") "1" else "0"),
                    Pair("status", status),
                )
            )

            logInfo("action finished: $status")

            // Close matching host pages on the main thread and wait for it before notifying the callback.
            val actionType = action.actionType?.uppercase(Locale.ROOT)
            val actionSessionId = session.actionSessionId
            // Closing is skipped when either the action type or the session id is blank.
            if (!actionType.isNullOrBlank() && !actionSessionId.isBlank()) {
                val closeTask = CloseBeforeBusinessNotifyTask(actionType, actionSessionId)
                // On the main thread the task runs inline, because waiting there for a task posted
                // to the main handler would never finish.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    closeTask.run()
                } else {
                    val closeLatch = CountDownLatch(1)
                    val closeLatchTask = Runnable { closeTask.run(); closeLatch.countDown() }
                    ViewUtils.postToHandler(PostPaymentActionHostFragment.mainHandler, closeLatchTask)
                    // The background caller blocks until the close task has run, so the fragments
                    // are finished before the callback.
                    closeLatch.await()
                }
            }

            // The callback gets the defaulted status, so it is never null here.
            callback.onResult(
                ActionResult(
                    final_ = result.final_,
                    res = result.res,
                    status = status,
                )
            )
        }

        @JvmStatic
        fun logInfo(message: String) {
            CashierLogger.forTag("Cashier").log(Log.INFO, "TTLSPostPayment, $message")
        }
    }
}
