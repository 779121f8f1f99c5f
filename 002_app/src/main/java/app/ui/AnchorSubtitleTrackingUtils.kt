/*
 * Reads the selling-point fields of a video's ad to get a boost flag, and writes the video length
 * and subtitle show time into an event builder.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.ad.ShopAnchorSellingPointData

/**
 * 作用：获取 QCPX Boost 标记，写入字幕展示相关的埋点参数
 */
object AnchorSubtitleTrackingUtils {

    /**
     * 获取 QCPX Boost 标记
     *
     * @param aweme 视频对象
     * @return QCPX Boost 标记，无效则返回 null
     */
    @JvmStatic
    fun getQcpxBoostFlag(aweme: Aweme): Boolean? {
        val awemeRawAd: AwemeRawAd = aweme.awemeRawAd ?: return null
        val shopAnchorSellingPoints: ShopAnchorSellingPointData = awemeRawAd.shopAnchorSellingPoints ?: return null
        // The isRealBoost flag must be exactly true. A false or null value returns null, whatever
        // enableQcpxBoost holds.
        if (shopAnchorSellingPoints.isRealBoost != true) {
            return null
        }
        return shopAnchorSellingPoints.enableQcpxBoost
    }

    /**
     * 写入视频时长与字幕展示时间参数
     *
     * @param eventBuilder 事件构建器
     * @param aweme 视频对象
     */
    @JvmStatic
    fun reportSubtitleTiming(eventBuilder: EventParamsBuilder, aweme: Aweme?) {
        // Stays 0 when the video or its Video is null, so video_length is always written.
        var videoLength = 0
        val video: Video? = aweme?.video
        if (aweme != null && video != null) {
            videoLength = video.videoLength
        }
        eventBuilder.put(videoLength, "video_length")
        val rawAd: AwemeRawAd? = aweme?.awemeRawAd
        // Selling-point ads use their own showTime, or 0 if it is missing. Other videos use the
        // global delayShowSubtitle.
        val showTime: Int = if (AdTypeUtils.isSellingPointAd(rawAd)) {
            rawAd?.shopAnchorSellingPoints?.showTime ?: 0
        } else {
            AnchorSubtitleConfig.get().delayShowSubtitle
        }
        // Scaled by 1000 before writing, so 3 becomes 3000.
        eventBuilder.put(showTime * 1000, "second_line_show_time")
    }
}
