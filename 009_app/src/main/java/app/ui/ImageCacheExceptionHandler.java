/*
 * Coroutine exception handler for the image cache manager. It logs the throwable's message after a
 * fixed prefix and does not rethrow, so the failure ends at the log; a null message is appended as
 * "null".
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ImageCacheExceptionHandler extends CoroutineContextElement implements CoroutineExceptionHandler {
    public ImageCacheExceptionHandler(ExceptionHandlerKey key) {
        super((Key) key);
    }

    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        ErrorLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("IMImageCacheLruCacheManager exception, ").append(th.getMessage())));
    }
}
