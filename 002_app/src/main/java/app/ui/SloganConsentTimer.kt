/*
 * Waits 100 ms, then runs SloganConsentMainTask for the fragment on Dispatchers.Main, all inside
 * one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.journey.step.slogan.SloganAndConsentFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SloganConsentTimer(val fragment: SloganAndConsentFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("SloganAndConsentFragment@cf5a.showConsentButtonOrExit$1")
        delay(100L)
        // withContext suspends until the main-thread task returns, so the trace end comes after
        // it.
        withContext(Dispatchers.Main, SloganConsentMainTask(fragment))
        TraceLogger.end("SloganAndConsentFragment@cf5a.showConsentButtonOrExit$1")
    }
}
