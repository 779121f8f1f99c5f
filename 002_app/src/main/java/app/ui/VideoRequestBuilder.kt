/*
 * Assembles a VideoRequest for an aweme shown from a trending list. The aid goes into a holder,
 * and the h264 play address supplies the main URL list and key. The meta info gets scene and entry
 * labels chosen from the view model's source type. Each bit-rate entry then gets its own
 * UrlBuilder2 built from the shared builder before VideoRequestFactory2 produces the request.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.vm.TrendingListViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme

object VideoRequestBuilder {
    const val DEFAULT_VERSION = 0

    fun buildVideoRequest(aweme: Aweme, isScanPreloadState: Boolean, trendingListViewModel: TrendingListViewModel): VideoRequest {
        val factory = VideoRequestBuilderHolder()
        factory.aid = aweme.aid
        val metaBuilder = UrlBuilder2(factory)
        // Without a video or an h264 address, the meta builder keeps its default URL list and key.
        aweme.video?.h264PlayAddr?.let { value ->
            metaBuilder.urlList = value.urlList
            metaBuilder.urlKey = value.urlKey
        }
        val meta = metaBuilder.build().buildMeta()
        val metaInfo = meta.metaInfo
        val source = trendingListViewModel.source
        // Source type "auction" gives scene gec_auction with entry auction; any other type, or a
        // null source, gives gec_trending with trends.
        val (sceneName, enterFrom) = when (source?.sourceType) {
            "auction" -> "gec_auction" to "auction"
            else -> "gec_trending" to "trends"
        }
        metaInfo.extraMap = hashMapOf<String, Any>("enter_from" to enterFrom)
        metaInfo.enterFrom = enterFrom
        metaInfo.sceneName = sceneName
        metaInfo.extraPairs = MapUtils2.mapOf(Pair("gec", sceneName))
        metaInfo.awemeType = aweme.awemeType
        meta.metaInfo.isPreview = isScanPreloadState
        meta.setVideoType(VideoType2.VIDEO)
        val builder = meta.builder
        builder.meta = meta
        builder.videoModelInfo = VideoModelInfo(builder).apply {
            videoModelStr = aweme.video?.videoModelStr
        }
        aweme.video?.bitRate.orEmpty().forEach { rate ->
            UrlBuilder2(builder).apply {
                // The flag becomes 1 only when isBytevc1() returns exactly 1, and 0 otherwise.
                bytevc1 = if (rate.isBytevc1() == 1) DEFAULT_VERSION + 1 else DEFAULT_VERSION
                size = rate.size
                urlKey = rate.urlKey
                urlList = rate.urlList()
                bitRateInfo = BitRateInfo(this).apply {
                    this.bitRate = rate.bitRate
                    this.gearName = rate.gearName
                    this.qualityType = rate.qualityType
                }
            }.build()
        }
        return VideoRequestFactory2(builder).build()
    }
}
