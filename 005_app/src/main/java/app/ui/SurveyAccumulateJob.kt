/*
 * Waits delayMillis, stores 3000L for surveyKey in the shared map, then removes and runs that
 * key's pending callback.
 */
package app.ui

import kotlinx.coroutines.delay

class SurveyAccumulateJob(
    private val delayMillis: Long,
    private val consumeHelper: SurveyConsumeHelper,
    private val surveyKey: String
) {

    suspend fun run() {
        delay(delayMillis)
        consumeHelper.accumulatedMap[surveyKey] = 3000L
        consumeHelper.pendingCallbacks.remove(surveyKey)?.invoke()
    }
}
