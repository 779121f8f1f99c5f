/*
 * Bridges a style-list request to a suspended coroutine. Success logs whether the data came from
 * cache, notifies the model-select state and resumes with the result unchanged. Failure logs the
 * error and builds a StyleListResult that carries the error code and message. It copies that code
 * into the shared model-select state, notifies it and resumes with the result, so the caller
 * receives a value in both cases.
 */
package app.ui;

public final class StyleListCallback implements Callback13<StyleListResult> {
    public final CancellableContinuation<StyleListResult> continuation;
    public final AIEffectLokiComponent styleStore;

    public StyleListCallback(AIEffectLokiComponent aIEffectLokiComponent, CancellableContinuationImpl cancellableContinuation) {
        this.styleStore = aIEffectLokiComponent;
        this.continuation = (CancellableContinuation) cancellableContinuation;
    }

    public void onSuccess(StyleListResult styleListResult, boolean z) {
        StyleListResult result = styleListResult;
        Logger.info("AIEffectLokiComponent", StringBuilderPool.release(StringBuilderPool.acquire().append("fetchStyleList success, isFromCache ").append(z)));
        // On success the state's result code is left as it was, and observers are only notified.
        this.styleStore.getModelSelectState().notifyChanged();

        Result.constructor_impl(result);
        this.continuation.resumeWith(result);
    }

    public void onFailure(Integer errorCode, String errorMsg) {
        Logger.warn("AIEffectLokiComponent", StringBuilderPool.release(StringBuilderPool.acquire().append("fetchStyleList fail, errorCode ").append(errorCode).append(", errorMsg ").append(errorMsg)));
        // A null errorCode becomes -1, so onFailure(null, "x") produces a result whose code is -1.
        StyleListResult result = new StyleListResult(errorCode != null ? errorCode.intValue() : -1, errorMsg,
        null, null, 12);

        ModelSelectState modelSelectState = this.styleStore.getModelSelectState();
        modelSelectState.result.code = result.code;
        modelSelectState.notifyChanged();

        Result.constructor_impl(result);
        this.continuation.resumeWith(result);
    }
}
