/*
 * Fails the bridge call with the fixed text "get conversation user info failed" whenever a
 * coroutine in its context throws.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ConversationUserInfoErrorHandler extends CoroutineContextHolder implements CoroutineExceptionHandler {
    public final CompletionBlock $completionBlock;

    public ConversationUserInfoErrorHandler(CoroutineExceptionHandlerKey key, CompletionBlock paramCompletionBlock) {
        super((CoroutineExceptionHandlerKey) key);
        this.$completionBlock = paramCompletionBlock;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // The throwable itself is not used, so every cause produces the same message, and the code
        // is always 0.
        BridgeCallbacks.fail(this.$completionBlock, 0, "get conversation user info failed", null, 4);
    }
}
