/*
 * Logs the message of any exception escaping a coroutine in its context as an error, through the
 * logger held by the given ResultHolder2.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class FailureMessageErrorHandler extends CoroutineContextHolder implements CoroutineExceptionHandler {
    public final ResultHolder2 $holder;

    public FailureMessageErrorHandler(CoroutineExceptionHandlerKey key, ResultHolder2 $receiver) {
        super((CoroutineExceptionHandlerKey) key);
        this.$holder = $receiver;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        Logger6 logger = this.$holder.logger;
        String message = th.getMessage();
        // An exception without a message is logged as an empty string rather than as null.
        if (message == null) {
            message = "";
        }
        logger.error(message);
    }
}
