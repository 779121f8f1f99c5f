/*
 * Coroutine exception handler for the given key that logs each exception passed to it and ignores
 * the context argument, rethrowing nothing.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class UseCaseExceptionHandler extends CoroutineContextHolder implements CoroutineExceptionHandler {
    public UseCaseExceptionHandler(CoroutineExceptionHandlerKey key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        Logger.logException(exception);
    }
}
