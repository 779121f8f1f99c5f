/*
 * Decides, after an earlier step's result, whether to ask the container's fallback callback for a
 * credential. Only a JsonRpcResponse2 with isSuccess true passes the gate. If a callback is
 * registered, the result becomes a CredentialSubscriber that reuses this gate's request and
 * params; otherwise the checkout is logged with status 1 and the result passes through unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.ecp.model.ShopifyEcpRequestParams

class CredentialGate(val request: CheckoutContext2, val params: ShopifyEcpRequestParams) :
    Mapper<Any?, AssetObservable<out CheckoutCallback2>> {
    override fun apply(value: Any?): AssetObservable<out CheckoutCallback2> {
        // A value that is not a CheckoutCallback2 throws ClassCastException here.
        val credentialResult = value as CheckoutCallback2
        if ((credentialResult as? JsonRpcResponse2)?.isSuccess == true) {
            val containerId = request.containerId
            val checkoutCallback = ContainerCache.getContainer(containerId)
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("gate credential_ready: containerId=").append(containerId).append(", hasCb=").append(checkoutCallback != null))
            return if (checkoutCallback != null) {
                AssetObservable.fromSingle(CredentialSubscriber<CheckoutCallback2>(checkoutCallback, this, credentialResult))
            } else {
                val checkout = params.checkout
                val info = CheckoutLogger.checkoutInfo(request)
                info.status = "1"
                val payment = CheckoutLogger.checkoutPayment(request)
                CheckoutLogger.log(request) {
                    CheckoutLogJson2(
                        checkout = checkout,
                        payment = payment,
                        info = info
                    )
                }
                AssetObservable.just(credentialResult)
            }
        }
        // Failed responses and other CheckoutCallback2 types skip the credential step and pass
        // through as they are.
        return AssetObservable.just(credentialResult)
    }
}
