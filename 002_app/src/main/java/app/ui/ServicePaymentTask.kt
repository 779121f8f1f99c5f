/*
 * Bundles the arguments of one MinisPaymentService.startPayment call so it can run later as a
 * no-argument function. Invoking it starts the payment with the stored values. The extra argument
 * is always passed as null.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.payment.MinisPaymentService
import kotlin.Unit
import kotlin.jvm.functions.Function0

class ServicePaymentTask(
    service: MinisPaymentService,
    orderNo: String,
    params: PanelShowParams,
    currency: String,
    method: String,
    clientKey: String,
    listener: KitHost,
    handler: HostActivity,
    onSuccess: (RenderResult) -> Unit
) : Function0<Unit> {
    val service: MinisPaymentService = service
    val orderNo: String = orderNo
    val params: PanelShowParams = params
    val currency: String = currency
    val method: String = method
    val clientKey: String = clientKey
    val listener: KitHost = listener
    val extra: Any? = null
    val handler: HostActivity = handler
    val onSuccess: (RenderResult) -> Unit = onSuccess

    override fun invoke() {
        service.startPayment(orderNo, params, currency, method, clientKey, listener, extra, handler, onSuccess)
    }
}
