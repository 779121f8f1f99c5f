/*
 * Turns any exception that escapes a cache-preload coroutine into a business-exception report in
 * the "explore" category, carrying the throwable, a fixed description and a cache_preload=fail
 * entry; nothing is rethrown.
 */
package app.ui;

import com.bytedance.crash.Npth;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CachePreloadErrorHandler extends CoroutineContextHolder implements CoroutineExceptionHandler {
    public CachePreloadErrorHandler(CoroutineExceptionHandlerKey key) {
        super((CoroutineExceptionHandlerKey) key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        Npth.reportBizException("explore", th, "preload cache fail", MapUtils.mapOf(new Pair<>("cache_preload", "fail")));
    }
}
