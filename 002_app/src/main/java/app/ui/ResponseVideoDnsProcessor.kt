/*
 * For responses served from cache, copies the video HTTP DNS results carried in mediaBasicInfo
 * into the video preloader's DNS cache. A response not from cache, or one with no media info or
 * DNS list, changes nothing. Entries with an empty domain or an empty IP list are skipped.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.feed.model.FeedItemList

class ResponseVideoDnsProcessor : ResponseProcessor<FeedItemList> {

    override val tag: String? = "ResponseVideoDNSProcessor"

    override val type: Int = 1

    override fun process(hq: ResponseContext<FeedItemList>) {
        val dh = hq.request
        val list = hq.data
        val fromCache = dh.fromCache
        if (fromCache == true) {
            val mediaBasicInfo = list.mediaBasicInfo
            if (mediaBasicInfo != null) {
                val videoHttpDnsResultList = mediaBasicInfo.videoHttpDnsResultList
                if (videoHttpDnsResultList != null) {
                    // Taken once before the loop, so every entry cached for this response shares
                    // the same time.
                    val currentTime = System.currentTimeMillis()
                    for (httpDnsResult in videoHttpDnsResultList) {
                        if (!TextUtils.isEmpty(httpDnsResult.domain) && !TextUtils.isEmpty(httpDnsResult.ipList)) {
                            val dnsConfig = AppSettingsManager2.get().dnsConfig
                            VideoPreloadHolder2.manager.preloader.cacheDns(
                                httpDnsResult.domain,
                                httpDnsResult.ipList,
                                currentTime
                            )
                        }
                    }
                }
            }
        }
    }
}
