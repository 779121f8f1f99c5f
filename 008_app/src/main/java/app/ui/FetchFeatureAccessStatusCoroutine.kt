/*
 * Asks the creator center API for feature access status, saves the first returned flag in a Keva
 * repository and returns it. It returns null when the response has no access status list. The
 * stored flag is what IsAIFeatureEnabledCoroutine later reads.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.entrance.AIEffectEntranceService
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.entrance.AMECreatorCenterApi
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creatorcenter.models.AccessStatusRequest

class FetchFeatureAccessStatusCoroutine(
    private val service: AIEffectEntranceService,
) {
    suspend operator fun invoke(): Boolean? {
        TraceLogger.begin("AIEffectEntranceService@55a.isAIFeatureEnabledSuspend\$2\$1\$1")
        var result: Boolean? = null
        // A negative mode takes the API from the lazy holder; otherwise the service field is used,
        // and it is built with the default Retrofit factory and cached there on first use.
        val api = if (service.creatorApiMode < 0) {
            service.creatorApiLazy.value
        } else {
            service.creatorApi ?: ServiceLocator.get()
                .networkService
                .createDefaultRetrofit(AMECreatorCenterApi::class.java)
                .also { service.creatorApi = it }
        }
        val response = api.getFeatureAccessStatus(
            AccessStatusRequest(listOf(0)),
        )
        response.accessStatus?.let {
            // Only the first entry of the access status list is used.
            val enabled: Boolean = ListProtector.get(it, 0)
            result = enabled
            Keva.getRepo("cke_repo_xx").storeBoolean("is_ame_ai_feature_enabled", enabled)
        }
        TraceLogger.end("AIEffectEntranceService@55a.isAIFeatureEnabledSuspend\$2\$1\$1")
        return result
    }
}
