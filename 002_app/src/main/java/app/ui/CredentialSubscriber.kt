/*
 * Runs the credential step of the prepare flow. It builds an EcpRequestWithParams from the gate's
 * params and a credential context, calls prepareCredential on the fallback callback, and emits one
 * value before completing.
 */
package app.ui

class CredentialSubscriber<T>(
    val fallbackCallback: CheckoutFallbackCallback,
    val session: CredentialGate,
    val credentialResult: CheckoutCallback2
) : SingleSource<CheckoutCallback2> {
    override fun subscribe(emitter: DisposableContinuation<CheckoutCallback2>) {
        val params = session.params
        val checkoutRequest = session.request
        val info = CheckoutLogger.credentialContext(checkoutRequest, params.checkout)
        val request = EcpRequestWithParams(params, info)
        // This cast throws ClassCastException if the emitter is not a CheckoutFlow.
        val flow = emitter as CheckoutFlow
        // A failure never reaches onError: it is logged as native_error, and the credentialResult
        // the gate received is emitted instead, so the chain goes on with that earlier successful
        // response.
        fallbackCallback.prepareCredential(request) { result ->
            result.fold(
                onSuccess = { json ->
                    flow.onNext(JsonRpcResponse2(jsonRpc = json, isSuccess = true))
                    flow.onComplete()
                },
                onFailure = { error ->
                    CheckoutLogger.logError(
                        request = checkoutRequest,
                        errorCode = "native_error",
                        errorMsg = error.message,
                        phase = "credential",
                        checkout = params.checkout
                    )
                    flow.onNext(credentialResult)
                    flow.onComplete()
                }
            )
        }
    }
}
