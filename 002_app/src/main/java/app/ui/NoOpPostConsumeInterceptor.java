/*
 * Post-consume step whose hook ignores both the request and the result, leaving the chain
 * untouched.
 */
package app.ui;

public final class NoOpPostConsumeInterceptor extends PostConsumeInterceptor {
    public NoOpPostConsumeInterceptor(ConsumeChain chain) {
        super(chain);
    }
    @Override
    public final void onPostConsume(ConsumeRequest request, ConsumeResult result) {
    }
}
