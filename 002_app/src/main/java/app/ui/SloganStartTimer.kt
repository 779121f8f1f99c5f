/*
 * Waits three seconds, then runs SloganTimerMainTask for the fragment on Dispatchers.Main, within
 * one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.journey.step.slogan.SloganAndConsentFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SloganStartTimer(val fragment: SloganAndConsentFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("SloganAndConsentFragment@cf5a.startTimer$1")
        // Cancelling the scope during this wait makes delay throw, so the main task never runs.
        delay(3000L)
        withContext(Dispatchers.Main, SloganTimerMainTask(fragment))
        TraceLogger.end("SloganAndConsentFragment@cf5a.startTimer$1")
    }
}
