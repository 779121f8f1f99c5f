/*
 * Routes each uncaught exception from a coroutine whose context carries this handler to the owning
 * ASRStreamTask's reportError, registered under the key given to the constructor.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ASRExceptionHandler extends CoroutineContextHolder
        implements CoroutineExceptionHandler {
    public final ASRStreamTask owner;

    public ASRExceptionHandler(CoroutineExceptionHandlerKey key, ASRStreamTask owner) {
        super(key);
        this.owner = owner;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable e) {
        owner.reportError(e);
    }
}
