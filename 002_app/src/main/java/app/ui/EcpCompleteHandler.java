/*
 * JSON-RPC handler bound to the method name "ec.complete" that turns a request into a chained
 * ApiCall producing an empty result.
 */
package app.ui;

import Y.DispatchingConsumer;

/**
 * Handles the "ec.complete" JSON-RPC method.
 */
public final class EcpCompleteHandler implements EcHandler {
    @Override
    public String getMethod() {
        return "ec.complete";
    }
    @Override
    public ApiCall<PaymentResponse> handle(JsonRpcRequest req) {
        // Runs CompleteOrderSubscriber for the request and passes success to DispatchingConsumer.
        // It then maps any result to EcpResult.EMPTY and finally hands the request to
        // SendRequestRunnable.
        return ApiCall.create(new CompleteOrderSubscriber(req))
                .onSuccess(new DispatchingConsumer(this, req, 19))
                .map(EmptyResultMapper.INSTANCE)
                .doFinally(new SendRequestRunnable(req, this));
    }
}
