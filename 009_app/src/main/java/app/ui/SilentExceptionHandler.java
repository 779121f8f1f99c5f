/*
 * Keyed by the ExceptionHandlerKey given to the constructor, through
 * AbstractCoroutineContextElement, which supplies the context element methods. A handled throwable
 * produces no log or event.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SilentExceptionHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public SilentExceptionHandler(ExceptionHandlerKey key) {
        super((ContextKey) key);
    }

    /** Ignores the exception. */
    @Override
    public void handleException(CoroutineContext ctx, Throwable t) {
    }
}
