/*
 * Holds a key-value cache for topic-guide data, a Retrofit API built on the default host, and a
 * guideShowTime read from that cache through a logged call.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.ogc.news.managetopics.repo.ManageTopicsResponse
import kotlin.jvm.internal.AwS533S0100000_30_I1

class ManageTopicsGuideRepo {
    val cache: ManageTopicsKvStore = ManageTopicsKvStore()

    val guideApi: ManageTopicsGuideApi = ServiceManager.get().getService(IRetrofitFactory::class.java)
        .createBuilder(ApiHosts.DEFAULT_HOST)
        .create(ManageTopicsGuideApi::class.java)

    // Falls back to 0 when reading the stored value fails.
    val guideShowTime: Int?
        get() = ManageTopicsKvStore.runLogged("fetchTopicsGuideShowTime", AwS533S0100000_30_I1(cache, 895)).getOrDefault(0) as Int?

    companion object {
        // @Volatile makes a write from one thread visible to other threads, but cachedResponse and
        // cachedTime are separate fields and are not updated together atomically.
        @JvmField
        @Volatile
        var cachedResponse: ManageTopicsResponse? = null

        @JvmField
        @Volatile
        var cachedTime: Long = 0L
    }
}
