/*
 * CoroutineExceptionHandler element keyed by the given _03Xh. Adding it to a coroutine context
 * routes that context's uncaught failures to handleException.
 */
package app.ui;

import X._03Sr;
import X._03T4;
import X._03Xh;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler6 extends _03Sr implements CoroutineExceptionHandler {
    public CoroutineErrorHandler6(_03Xh key) {
        super((_03T4) key);
    }

    // Uncaught coroutine exceptions are silently dropped.
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {}
}
