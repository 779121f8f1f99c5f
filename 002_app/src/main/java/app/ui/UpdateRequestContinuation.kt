/*
 * Sends a request to the update-checkout endpoint through the gateway inside a trace section,
 * mapping the response to a result and turning any thrown error into a Failure.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.ACPCheckoutRequestBody

internal suspend fun executeUpdateRequest(
    gateway: ACPCheckoutGateway,
    body: ACPCheckoutRequestBody,
    action: CheckoutAction
): CheckoutResult {
    TraceLogger.beginSection("ACPCheckoutGateway@d280.executeUpdateRequest\$2")
    val f: CheckoutResult = try {
        gateway.mapResponse(
            action,
            body,
            gateway.apiService().createOrder("${ApiConstants2.hostName.removeSuffix("/")}/api/ad/v1/order/update_checkout", gateway.headers(), body)
        )
    } catch (throwable: Throwable) {
        Failure(throwable)
    }
    // Runs after both outcomes, since the catch handles every Throwable.
    TraceLogger.endSection("ACPCheckoutGateway@d280.executeUpdateRequest\$2")
    return f
}
