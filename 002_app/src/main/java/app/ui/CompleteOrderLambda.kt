/*
 * Wraps one call to the manager's prepareToCompleteOrderSync for a given checkout intent and
 * session in a named trace section, opened before the call and closed once it returns.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession

class CompleteOrderLambda(private val manager: OrdersCenterManager, private val intent: CheckoutIntent, private val session: CheckoutSession) {
    suspend operator fun invoke() {
        TraceLogger.beginSection("OrdersCenterManager@e9d4.completeOrderNoSuspend\$1")
        manager.prepareToCompleteOrderSync(intent, session)
        TraceLogger.endSection("OrdersCenterManager@e9d4.completeOrderNoSuspend\$1")
    }

}
