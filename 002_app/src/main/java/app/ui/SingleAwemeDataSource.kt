/*
 * Serves one aweme looked up by the aid in params, caching the lookup either in a Lazy or in a
 * plain field depending on a flag. When the lookup yields nothing, it falls back to the base
 * class's fetched list.
 */
package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/** 单条 aweme 数据源：通过 aid 从服务获取视频详情 */
class SingleAwemeDataSource(val params: FeedParam) : StoryDataSourceBase(), AwemeListProvider {

    val cacheMode = FeatureFlags52.value

    // Only created for a negative cacheMode; otherwise the result is kept in cachedAweme.
    val lazyAweme: Lazy<Aweme?>? = if (cacheMode < 0) lazy { queryAweme() } else null
    var cachedAweme: Aweme? = null

    /**
     * With a non-negative cacheMode a null result is not stored, so every call queries again; for
     * example, cacheMode 0 with an unknown aid repeats the lookup on each getAwemeList or
     * isDataEmpty.
     */
    fun resolveAweme(): Aweme? {
        if (cacheMode < 0) {
            // The Lazy runs queryAweme once and keeps even a null result.
            return lazyAweme!!.value
        }
        val cached = cachedAweme
        if (cached != null) return cached
        val resolved = queryAweme()
        cachedAweme = resolved
        return resolved
    }

    /**
     * A null or empty aid, or no registered service, yields null without a lookup; a found aweme
     * goes through AwemeUtils.prepare.
     */
    private fun queryAweme(): Aweme? = params.aid
        ?.takeIf { it.isNotEmpty() }
        ?.let { aid ->
            val service = pluggableSpi(IAwemeService::class.java)
            service?.getAwemeById(aid)?.let { AwemeUtils.prepare(it) }
        }

    override fun getAwemeList(): List<Aweme>? {
        // A resolved aweme wins; otherwise this returns a copy of the base list, or null.
        resolveAweme()?.let { return mutableListOf(it) }
        val list = awemeList?.let { ArrayList(it) }
        return list
    }

    override fun isDataEmpty(): Boolean {
        // Empty only when neither the lookup nor the base list has anything.
        return resolveAweme() == null && super.isDataEmpty()
    }
}
