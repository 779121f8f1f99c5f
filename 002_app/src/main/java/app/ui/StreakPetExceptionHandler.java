/*
 * Coroutine exception handler that logs "StreakPetDataSource error" with the throwable's message
 * and stack trace through DebugFlags8.logError. It does not rethrow, so an uncaught failure ends
 * up as one error log line.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class StreakPetExceptionHandler extends CoroutineContextHolder implements CoroutineExceptionHandler
{
    public StreakPetExceptionHandler(final ExceptionHandlerKey key) {
        super(key);
    }

    @Override
    public final void handleException(final CoroutineContext coroutineContext, final Throwable t) {
        boolean enabled = DebugFlags8.enabled;
        DebugFlags8.logError(StringBuilderUtils.release(StringBuilderUtils.obtain().append("StreakPetDataSource error ").append(t.getMessage()).append(' ').append(ThrowableMerger.stackTraceOf(t))));
    }
}
