/*
 * Coroutine exception handler that silently discards every exception passed to it; it registers
 * under the supplied key as a coroutine context element.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class IgnoringCoroutineExceptionHandler extends CoroutineContextElement implements CoroutineExceptionHandler {
    public IgnoringCoroutineExceptionHandler(ExceptionHandlerKey exceptionHandlerKey) {
        super(exceptionHandlerKey);
    }

    /**
     * The exception is neither logged nor rethrown.
     */
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
    }
}
