/*
 * Sends a create-checkout request through the gateway and maps the response to a result, bracketed
 * by trace sections. A thrown error is logged with its class name and message and returned as a
 * Failure, so the trace section is still ended.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.ACPCheckoutRequestBody

internal suspend fun executeCreateRequest(
    gateway: ACPCheckoutGateway,
    body: ACPCheckoutRequestBody,
    action: CheckoutAction
): CheckoutResult {
    TraceLogger.beginSection("ACPCheckoutGateway@d280.executeCreateRequest\$2")
    StringBuilder()
        .append("executeCreateRequest: url=")
        .append("${ApiConstants2.hostName.removeSuffix("/")}/api/ad/v1/order/create_checkout")
        .append(" tiktokShopId=")
        .append(body.tiktokShopId)
        .append(" externalShopId=")
        .append(body.externalShopId)
        .append(" tenant=")
        .append(body.tenant)
        .append(" hasOrderDetails=")
        .append(!body.orderDetails.isNullOrBlank())
        .append(" hasExtra=")
        .append(!body.extra.isNullOrBlank())
        .toString()
    val f: CheckoutResult = try {
        // The endpoint URL strips any trailing slash from the host before appending the path, e.g.
        // a host ending in "/" still yields a single slash.
        gateway.mapResponse(
            action,
            body,
            gateway.apiService().createOrder(
                "${ApiConstants2.hostName.removeSuffix("/")}/api/ad/v1/order/create_checkout",
                gateway.headers(),
                body
            )
        )
    } catch (throwable: Throwable) {
        // Logging happens only on this failure path; a successful call returns the mapped result
        // without logging.
        CheckoutLogger.logError("ACPOnestepDebug", "executeCreateRequest failed: ${throwable::class.simpleName} ${throwable.message}", null)
        Failure(throwable)
    }
    TraceLogger.endSection("ACPCheckoutGateway@d280.executeCreateRequest\$2")
    return f
}
