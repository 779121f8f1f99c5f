/*
 * Logs any exception from a share-list prefetch coroutine under the "HostShareHelper" tag,
 * appending the throwable's string form, its class name and message, to a fixed prefix; nothing
 * else happens.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ShareListErrorHandler extends CoroutineContextHolder implements CoroutineExceptionHandler {
    public ShareListErrorHandler(CoroutineExceptionHandlerKey key) {
        super((CoroutineExceptionHandlerKey) key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        Logger13.error("HostShareHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("preGetAnchorShareList error: ").append(th)));
    }
}
