/*
 * Sends a confirm-checkout request through the gateway inside a trace section and maps the
 * response; any thrown error becomes a Failure.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.ACPCheckoutRequestBody

internal suspend fun executeConfirmRequest(
    gateway: ACPCheckoutGateway,
    body: ACPCheckoutRequestBody,
    action: CheckoutAction
): CheckoutResult {
    TraceLogger.beginSection("ACPCheckoutGateway@d280.executeConfirmRequest\$2")
    val f: CheckoutResult = try {
        // The host's trailing slash is removed so the path joins with exactly one slash.
        gateway.mapResponse(
            action,
            body,
            gateway.apiService().confirmOrder("${ApiConstants2.hostName.removeSuffix("/")}/api/ad/v1/order/confirm_checkout", gateway.headers(), body)
        )
    } catch (throwable: Throwable) {
        Failure(throwable)
    }
    TraceLogger.endSection("ACPCheckoutGateway@d280.executeConfirmRequest\$2")
    return f
}
