package app.ui

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class ChatListExceptionHandler(
	key: ExceptionHandlerKey,
	private val pageKey: ChatListPageKey
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
	/**
	 * Logging always happens first, so the exception is recorded even when it is rethrown below.
	 * In other builds it is dropped after logging.
	 */
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		exception.logException()
		ChatLog.error("ChatListMultiThreadActor,pageKey=$pageKey", exception)

		// Crash only in debug, regression-test and local-test builds.
		val appContext = AppContextHolder6
		if (appContext.isDebug() || appContext.isRegressionTest() ||
			appContext.channel == "local_test") throw exception
	}
}
