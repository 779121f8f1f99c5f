/*
 * Coroutine exception handler that logs each uncaught throwable with a fixed message, then reports
 * it to ErrorReporter wrapped in a ThrowableMessageAction. It registers under the key given to its
 * constructor.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends CoroutineContextElement implements CoroutineExceptionHandler {
    public CoroutineErrorHandler(ExceptionHandlerKey exceptionHandlerKey) {
        super(exceptionHandlerKey);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        ErrorLogger.logError(th, "GoldenHouse: message error");
        ErrorReporter.INSTANCE.report(new ThrowableMessageAction(th));
    }
}
