/*
 * Starts a feature access fetch on the service's scope unless one is still active, waits for it,
 * and then answers from the flag that the fetch stored, which defaults to false.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.entrance.AIEffectEntranceService
import com.bytedance.keva.Keva

class IsAIFeatureEnabledCoroutine(
    private val service: AIEffectEntranceService,
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope): Boolean {
        TraceLogger.begin("AIEffectEntranceService@55a.isAIFeatureEnabledSuspend$2")
        try {
            // The outer test skips the lock while a job is active. The inner test stops a second
            // launch by a caller that waited on the lock. The lock is the caller's scope.
            if (service.syncJob == null || service.syncJob?.isActive != true) {
                synchronized(scope) {
                    if (service.syncJob == null || service.syncJob?.isActive != true) {
                        service.syncJob = service.scope.launchAsync {
                            FetchFeatureAccessStatusCoroutine(service)()
                        }
                    }
                }
            }
            service.syncJob?.await()
        } catch (e: Exception) {
            // A failed or cancelled wait clears the job, so the next call launches a fresh fetch.
            // The stored flag is still read below.
            service.syncJob = null
        }
        // The fetch stores its result in Keva, so the cached flag is the answer.
        val result = Keva.getRepo("cke_repo_xx").getBoolean("is_ame_ai_feature_enabled", false)
        TraceLogger.end("AIEffectEntranceService@55a.isAIFeatureEnabledSuspend$2")
        return result
    }
}
