/*
 * Builds a VOD tag string for an Aweme from its landscape kind: "pgc" followed by a fake-landscape
 * or real-landscape suffix, or null when the video is neither. A one-shot flag in the aweme's
 * mobParams adds "_2vertical" and is removed when read. The two direction helpers append further
 * suffixes to that same result.
 */
package com.ss.android.ugc.aweme.feed.landscape.service

import app.ui.DeviceUtils
import app.ui.StringBuilderUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.FakeLandscapeInfo
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.service.ILandscapeFeedVodTagService

class LandscapeFeedVodTagServiceImpl : ILandscapeFeedVodTagService {
    override fun getVodTag(aweme: Aweme?): String? {
        if (aweme == null) return null

        // Stays empty when the video is neither fake nor real landscape, which later makes the tag
        // null.
        var stats: String? = ""
        if (DeviceUtils.isFakeLandscape(aweme)) {
            val builder = StringBuilderUtils.obtain().append("").append("_landscape_fake_")
            // A fake-landscape aweme lacking video or fakeLandscapeInfo yields null rather than a
            // partial tag.
            val video: Video = aweme.video ?: return null
            val fakeLandscapeInfo: FakeLandscapeInfo = video.fakeLandscapeInfo ?: return null
            stats = StringBuilderUtils.release(builder.append(fakeLandscapeInfo.fakeLandscapeVideoType))
        } else if (DeviceUtils.isRealLandscape(aweme)) {
            stats = StringBuilderUtils.release(StringBuilderUtils.obtain().append("").append("_landscape_real"))
        }

        // For example a real-landscape video gives "pgc_landscape_real", and fake type 1 gives
        // "pgc_landscape_fake_1".
        var vodTag: String? = if (stats != null && stats.isEmpty()) {
            null
        } else {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("pgc").append(stats))
        }
        // The keep tag is consumed once it has been applied.
        if (aweme.mobParams?.get("landscape_change_keep_tag") == "true") {
            // Because the flag is removed here, calling getVodTag changes mobParams, and only the
            // first call after the flag is set gets this suffix.
            aweme.mobParams?.remove("landscape_change_keep_tag")
            vodTag = StringBuilderUtils.release(StringBuilderUtils.obtain().append(vodTag).append("_2vertical"))
        }
        return vodTag
    }

    override fun getFromVerticalVodTag(aweme: Aweme?): String? {
        // Each call runs getVodTag again, so it can consume the keep flag too; a null base tag
        // stays null.
        return getVodTag(aweme)?.let { StringBuilderUtils.release(StringBuilderUtils.obtain().append(it).append("_vertical2")) }
    }
    
    override fun getToVerticalVodTag(aweme: Aweme?): String? {
        return getVodTag(aweme)?.let { StringBuilderUtils.release(StringBuilderUtils.obtain().append(it).append("_2vertical")) }
    }

}
