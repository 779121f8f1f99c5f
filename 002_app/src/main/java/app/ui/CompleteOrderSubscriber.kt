/*
 * Completes an order by passing the parsed request params to the fallback callback registered for
 * the request's container, then emits that callback's JSON answer as one successful response. On
 * subscribe it looks up the callback, checks that an order id exists and logs the checkout before
 * the asynchronous call. The emitter stays open until the callback answers.
 */
package app.ui

class CompleteOrderSubscriber(val request: CheckoutContext2) : SingleSource<CheckoutCallback2> {
    override fun subscribe(emitter: DisposableContinuation<CheckoutCallback2>) {
        val containerId = request.containerId
        val checkoutCallback = ContainerCache.getContainer(containerId)
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("completeOrder: containerId=").append(containerId)
                .append(", hasCb=").append(checkoutCallback != null)
        )
        // With no callback registered for the container, nothing can finish the order, so the
        // emitter fails at once.
        if (checkoutCallback == null) {
            emitter.onError(IllegalStateException(StringBuilderUtils.release(StringBuilderUtils.obtain().append("missing fallback checkout callback for containerId=").append(containerId))))
            return
        }
        val params = ShopifyParamsParser.parse(request.params)
        val orderId = params?.checkout?.order?.id
        // isNullOrBlank is also true when the params or any link up to the order id is null, which
        // is what lets the later !! hold.
        if (orderId.isNullOrBlank()) {
            emitter.onError(IllegalStateException("missing orderId for ec.complete"))
            return
        }
        val checkout = params!!.checkout
        val info = CheckoutLogger.checkoutInfo(request)
        val payment = CheckoutLogger.checkoutPayment(request)
        CheckoutLogger.log(request) {
            CheckoutLogJson2(
                checkout = checkout,
                payment = payment,
                info = info
            )
        }
        // This cast throws ClassCastException if the emitter is not a CheckoutFlow.
        val flow = emitter as CheckoutFlow
        // On success it emits a single JsonRpcResponse2 marked successful and then completes; on
        // failure the throwable goes to onError.
        checkoutCallback.complete(EcpRequest(params)) { result ->
            result.fold(
                onSuccess = { json ->
                    flow.onNext(JsonRpcResponse2(jsonRpc = json, isSuccess = true))
                    flow.onComplete()
                },
                onFailure = { flow.onError(it) }
            )
        }
    }
}
