/*
 * Suspends for the given milliseconds and then returns true; cancellation during the delay throws
 * instead.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun CardShowDelayCoroutine(delayMillis: Long): Boolean {
    TraceLogger.enter("GameRewardsPreviewCardWidget@f121.showCardIfNeeded\$1\$waitJob\$1");
    delay(delayMillis);
    TraceLogger.exit("GameRewardsPreviewCardWidget@f121.showCardIfNeeded\$1\$waitJob\$1");
    return true;
}
