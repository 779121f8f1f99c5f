/*
 * Decides whether to warm up a landing page card for a URL, and schedules that load on an
 * app-scope background coroutine. preloadLandingPage defers the load at once when a card is
 * already registered under LandingPageHelper.cardKey(). Otherwise preloadAfterDelay applies
 * shouldPreload's gates, waits the configured delay and then defers the same load. isSameChannel
 * compares the channel query parameter of two URLs.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.UriProtector
import java.lang.ref.SoftReference
import java.util.concurrent.CancellationException

object LandingPagePreloader {

    /**
     * The gates run in this order and the first failure returns false: feature enabled, context
     * present, memory ratio above threshold, allow prefix, deny prefix, not already cached. Only
     * the first entry of each list is used.
     */
    private fun shouldPreload(context: Context?, url: String?): Boolean {
        if (!LandingPageHelper.isEnabled()) return false
        val ctx = context ?: return false
        // 低内存机（取决于阈值）不开启
        val totalRatio = com.ss.android.ugc.aweme.config.CCAnchorLandingPageSparkOptConfig.getMemoryPercent(ctx)
        val ratioThreshold = com.ss.android.ugc.aweme.config.CCAnchorLandingPageSparkOptConfig.getSparkPreloadModel()?.enableConfig?.androidMemoryPercent ?: 0.07
        // With no model the threshold is 0.07, so a ratio of 0.05 stops here and 0.1 passes.
        if (!(totalRatio > ratioThreshold)) return false
        // 必须命中允许名单的第一项
        val allowed = com.ss.android.ugc.aweme.config.CCAnchorLandingPageSparkOptConfig.getSparkPreloadModel()?.allowSchemaList
            ?: com.ss.android.ugc.aweme.config.CCAnchorLandingPageSparkOptConfig.defaultAllowSchemaList
        val firstAllowed = allowed?.firstOrNull() ?: return false
        if (url?.startsWith(firstAllowed, ignoreCase = true) != true) return false
        // 拒绝名单：为空时跳过；缺失时不预载
        val deny = com.ss.android.ugc.aweme.config.CCAnchorLandingPageSparkOptConfig.getSparkPreloadModel()?.denySchemaList
            ?: com.ss.android.ugc.aweme.config.CCAnchorLandingPageSparkOptConfig.defaultDenySchemaList
        if (deny == null || deny.isNotEmpty()) {
            val firstDeny = deny?.firstOrNull() ?: return false
            // url is non-null here, because a null url has already failed the allow-prefix check.
            if (url.startsWith(firstDeny, ignoreCase = true)) return false
        }
        // 去重：缓存中第一个给出结论的页面若判定为同一页面，则不再预载
        val entry = CardRegistry.findCard(LandingPageHelper.cardKey())
        if (entry != null) {
            val map = entry.cache?.snapshot() ?: emptyMap()
            for ((cachedUrl, _) in map) {
                // Example: matcher results [null, false, true] end the scan at false, so the page
                // is still preloaded.
                val same = entry.keyMatcher(cachedUrl, url) ?: continue
                if (same == true) return false
                break
            }
        }
        return true
    }

    @JvmStatic
    fun preloadLandingPage(context: Context?, url: String?) {
        val entry = CardRegistry.findCard(LandingPageHelper.cardKey())
        // A registered card skips the gates and the delay, and an empty URL does nothing.
        if (entry != null) {
            if (!url.isNullOrEmpty()) {
                CoroutineLauncher.launch(CoroutineScope3.appScope, CoroutineDispatchers.background) {
                    CardRegistry.deferLoad(url, LandingPageHelper.cardKey(), SparkContextInfo(), 8)
                }
            }
            return
        }

        CoroutineLauncher.launch(CoroutineScope3.appScope, CoroutineDispatchers.background) {
            preloadAfterDelay(context, url)
        }
    }

    suspend fun preloadAfterDelay(context: Context?, url: String?) {
        if (!shouldPreload(context, url)) return
        // 先延时一段时间再预载（模型配置，默认 1 秒）
        val delayMs = (com.ss.android.ugc.aweme.config.CCAnchorLandingPageSparkOptConfig.getSparkPreloadModel()?.preloadTimeInSeconds ?: 1) * 1000L
        // A preloadTimeInSeconds of 3 waits 3000 ms.
        CoroutineDelay.delay(delayMs)
        CardRegistry.deferLoad(url, LandingPageHelper.cardKey(), SparkContextInfo(), 8)
    }

    /**
     * A channel of 7 on both URLs gives true. A missing value on either side, or any parse error,
     * gives false. CancellationException is rethrown so coroutine cancellation still propagates.
     */
    @JvmStatic
    fun isSameChannel(currentUrl: String?, nextUrl: String?): Boolean {
        return try {
            val currentUri = UriProtector.parse(currentUrl)
            val nextUri = UriProtector.parse(nextUrl)
            val currentChannelId = currentUri.getQueryParameterOrNull("channel")
            val nextChannelId = nextUri.getQueryParameterOrNull("channel")
            currentChannelId != null && nextChannelId != null && currentChannelId == nextChannelId
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * This is a soft reference, so get() can return null once the memory is reclaimed.
     */
    @JvmField
    var loggerRef: SoftReference<EventLogger5>? = null
}
