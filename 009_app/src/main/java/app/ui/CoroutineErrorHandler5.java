/*
 * Coroutine context element registered under the given key. Its handler does nothing, so uncaught
 * exceptions in coroutines using this context are dropped silently instead of reaching the default
 * handler.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler5 extends CoroutineContextElement implements CoroutineExceptionHandler {

    public CoroutineErrorHandler5(ExceptionHandlerKey key) {
        super((ContextKey) key);
    }

    // 忽略未捕获的协程异常
    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
    }
}
