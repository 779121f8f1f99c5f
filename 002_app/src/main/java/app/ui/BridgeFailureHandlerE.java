/*
 * Reports an uncaught coroutine error back to a bridge caller: handleException builds an
 * ErrorModelE result for the stored model id and passes it, together with the error's message, to
 * the stored completion block's onFailure.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class BridgeFailureHandlerE extends CoroutineContextHolder implements CoroutineExceptionHandler {
    public final CompletionBlock $completionBlock;

    public final String $modelId;

    public BridgeFailureHandlerE(CoroutineExceptionHandlerKey key, CompletionBlock paramCompletionBlock, String $modelId) {
        super((CoroutineExceptionHandlerKey) key);
        this.$completionBlock = paramCompletionBlock;
        this.$modelId = $modelId;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        CompletionBlock completionBlock = this.$completionBlock;
        String message = th.getMessage();
        XBaseResultModel baseXModel = (XBaseResultModel) ModelFactory.createModel(ErrorModelE.class, this.$modelId);
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("error - ").append(message));
        // A throwable without a message yields an empty string, so onFailure never gets a null
        // message, and the failure code passed is always 0.
        completionBlock.onFailure(0, message == null ? "" : message, baseXModel);
    }
}
