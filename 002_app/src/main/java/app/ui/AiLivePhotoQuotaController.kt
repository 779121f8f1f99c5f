/*
 * Fetches a cache quota for the edit AI live photo source from CacheQuotaProvider on construction,
 * keeps it in quota, and reports its remaining count until refreshQuota fetches it again.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.services.external.CacheQuota

class AiLivePhotoQuotaController(
    private val diContainer: DiContainer
) : BaseComponent(), QuotaContract, DiContainerOwner {
    private val source: String by lazy { Source.EDIT_AI_LIVE_PHOTO.source }

    /**
     * Must stay below source, because refreshQuota reads the lazy source during construction.
     */
    private var quota: CacheQuota = refreshQuota()

    val self: QuotaContract = this

    override fun getApiComponent(): ApiComponent {
        return self
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun refreshQuota(): CacheQuota {
        quota = CacheQuotaProvider.getCacheQuota(source, true)
        return quota
    }

    override fun getRemainingQuota(): Int {
        return quota.quotaRemain
    }
}
