/*
 * A coroutine exception handler that can be placed in a coroutine context; each exception it is
 * handed goes to ErrorLogger under the tag "IMMessageListFMPTrackerImpl".
 */
package app.ui;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class IMMessageExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * The caller supplies the context key, so this class does not fix it.
     */
    public IMMessageExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // The coroutine context is ignored; only the throwable is logged.
        ErrorLogger.log(th, "IMMessageListFMPTrackerImpl");
    }
}
