/*
 * Logs any exception escaping a coroutine in its context as a group-chat new-member message error,
 * passing the throwable along with a fixed message; nothing is rethrown.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class NewMemberErrorHandler extends CoroutineContextHolder implements CoroutineExceptionHandler {
    public NewMemberErrorHandler(CoroutineExceptionHandlerKey key) {
        super((CoroutineExceptionHandlerKey) key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        Logger5.error(th, "GroupChatNewMemberObserver: New member message error");
    }
}
