/*
 * Fails a bridge call with the message of whichever exception escapes a coroutine in its context,
 * through BridgeCallbacks.fail with code 0 and no result model.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionCompletionHandler extends CoroutineContextHolder implements CoroutineExceptionHandler {
    public final CompletionBlock $callback;

    public ExceptionCompletionHandler(CoroutineExceptionHandlerKey key, CompletionBlock paramCompletionBlock) {
        super((CoroutineExceptionHandlerKey) key);
        this.$callback = paramCompletionBlock;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        CompletionBlock completionBlock = this.$callback;
        String message = th.getMessage();
        // A null message is swapped for an empty string, so the callback always receives non-null
        // text.
        if (message == null) {
            message = "";
        }
        BridgeCallbacks.fail(completionBlock, 0, message, null, 4);
    }
}
