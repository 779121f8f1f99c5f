/*
 * Suspends until the trigger session deferred is completed, records trace begin and end markers
 * around the wait, and returns the completed triple unchanged.
 */
package app.ui

import com.google.gson.n_2
import kotlinx.coroutines.CompletableDeferred

/**
 * 等待触发器结果
 */
suspend fun getCallbackData(session: CompletableDeferred<Triple<TriggerResult, String, n_2>>): Triple<TriggerResult, String, n_2> {
    TraceLogger.begin("ProfileOutreachBannerHelper@7058.fetchOutreachResult\$1\$callbackData\$1")
    
    val result = session.await()
    TraceLogger.end("ProfileOutreachBannerHelper@7058.fetchOutreachResult\$1\$callbackData\$1")
    
    return result
}
