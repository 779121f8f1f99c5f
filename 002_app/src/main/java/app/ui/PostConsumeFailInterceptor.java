/*
 * Post-consume step for failures: it completes the consume chain first, then logs the error
 * message, or null when the result has no error.
 */
package app.ui;

public final class PostConsumeFailInterceptor extends PostConsumeInterceptor {
    public PostConsumeFailInterceptor(ConsumeChain chain) {
        super(chain);
    }
    @Override
    public final void onPostConsume(ConsumeRequest request, ConsumeResult result) {
        this.chain.complete();
        Throwable error = result.error;
        Logger13.error("PostConsumeFailConsumptionInterceptor",
                "live coin consumption PostConsumeFailConsumptionInterceptor, error=" + (error != null ? error.getMessage() : null));
    }
}
