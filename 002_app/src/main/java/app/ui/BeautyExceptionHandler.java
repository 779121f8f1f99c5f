/*
 * Coroutine exception handler that passes each uncaught throwable to the shared logger in
 * BeautyLogHolder when one is set. When no logger is set, nothing is recorded; the key goes to the
 * context base class.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class BeautyExceptionHandler extends CoroutineContextHolder implements CoroutineExceptionHandler {
	public BeautyExceptionHandler(CoroutineExceptionHandlerKey key) {
		super(key);
	}

	@Override
	public final void handleException(CoroutineContext context, Throwable throwable) {
		BeautyLogger logger = BeautyLogHolder.logger;
		if (logger != null) {
			logger.logError(throwable);
			return;
		}
		if (throwable != null) {
			throwable.getMessage();
		}
	}
}
