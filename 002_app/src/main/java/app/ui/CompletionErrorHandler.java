/*
 * Fails a bridge call when a coroutine in its context throws: handleException hands the error's
 * message to BridgeCallbacks.fail with code 0 and no result model.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CompletionErrorHandler extends CoroutineContextHolder implements CoroutineExceptionHandler {
    public final CompletionBlock $block;

    public CompletionErrorHandler(CoroutineExceptionHandlerKey key, CompletionBlock $receiver) {
        super((CoroutineExceptionHandlerKey) key);
        this.$block = $receiver;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        th.getMessage();
        CompletionBlock completionBlock = this.$block;
        String message = th.getMessage();
        // A null message is replaced by an empty string, so the failure callback always receives
        // text.
        BridgeCallbacks.fail(completionBlock, 0, message == null ? "" : message, null, 4);
    }
}
