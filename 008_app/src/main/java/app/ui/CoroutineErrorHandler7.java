/*
 * Coroutine context element that acts as the uncaught-exception handler; its handling step has an
 * empty body.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * 协程异常处理器，忽略所有未捕获的异常
 */
public final class CoroutineErrorHandler7 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * The key given here is passed up as this element's context key, so a lookup by that key finds
     * this handler.
     */
    public CoroutineErrorHandler7(ExceptionHandlerKey key) {
        super((ContextKey) key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {

    }
}
