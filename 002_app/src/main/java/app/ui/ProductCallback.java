/*
 * Bridges a Retrofit-style callback into a DeferredResult: a successful response completes it with
 * the body, while an unsuccessful response or a transport failure completes it exceptionally.
 */
package app.ui;

public final class ProductCallback implements RetrofitCallback<Object> {
    public final DeferredResult<Object> continuation;

    public ProductCallback(DeferredResultImpl deferredResult) {
        this.continuation = deferredResult;
    }

    @Override
    public final void onFailure(RetrofitCall<Object> retrofitCall, Throwable th) {
        this.continuation.completeExceptionally(th);
    }

    @Override
    public final void onResponse(RetrofitCall<Object> retrofitCall, ResponseWrapper<Object> responseWrapper) {
        if (responseWrapper.isSuccessful()) {
            this.continuation.complete(responseWrapper.body);
        } else {
            // A response that isSuccessful rejects is wrapped in HttpException, so callers
            // awaiting the deferred get an error instead of a body.
            this.continuation.completeExceptionally(new HttpException(responseWrapper));
        }
    }
}
