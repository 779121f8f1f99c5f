/*
 * Waits the given delay, then passes the wrapped timeout callback to CoroutineLauncher.runIn with
 * IoDispatcher.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun ProfileCardTimerCoroutine(delayMillis: Long, onTimeout: () -> Unit) {
    TraceLogger.enter("ProfileCardComponent@c908.startTimer\$1");
    delay(delayMillis);
    CoroutineLauncher.runIn(IoDispatcher, ProfileCardTimeoutInvoker(onTimeout));
    TraceLogger.exit("ProfileCardComponent@c908.startTimer\$1");
}
