/*
 * Logs each uncaught coroutine exception under the EffectPrefetcherComponentV2 tag; the context is
 * ignored and nothing is rethrown.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class EffectPrefetchExceptionHandlerV2 extends CoroutineContextHolder implements CoroutineExceptionHandler {
    public EffectPrefetchExceptionHandlerV2(CoroutineExceptionHandlerKey key) {
        super((CoroutineKey)key);
    }

    public final void handleException(CoroutineContext context, Throwable e) {
        StringBuilder logInfo = StringBuilderUtils.newBuilder();
        // For an IllegalStateException with message "boom" the line reads "Throwable:
        // IllegalStateException boom", and a null message appends the text null.
        logInfo.append("Throwable: ").append(e.getClass().getSimpleName()).append(' ').append(e.getMessage());
        Logger11.log(EffectLogConfig.DEFAULT_LEVEL, "EffectPrefetcherComponentV2", StringBuilderUtils.build(logInfo));
    }
}
