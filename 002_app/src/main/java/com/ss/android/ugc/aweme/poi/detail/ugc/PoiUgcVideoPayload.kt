/*
 * Describes a video item by its own cover, its id, an optional full Aweme and an optional toast.
 * displayCover() chooses a cover that actually has URLs, preferring the payload's own before
 * digging into the Aweme's video. equals, hashCode and toString cover all four fields, and the
 * no-arg constructor leaves them null.
 */
package com.ss.android.ugc.aweme.poi.detail.ugc

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import common.JsonKey
import java.io.Serializable

class PoiUgcVideoPayload(
    @JvmField @JsonKey("cover") val cover: UrlModel? = null,
    @JvmField @JsonKey("aweme_id") val awemeId: String? = null,
    @JvmField @JsonKey("aweme") val aweme: Aweme? = null,
    @JvmField @JsonKey("video_toast") val videoToast: PoiUgcVideoToast? = null,
) : Serializable {
    // First cover with at least one URL: own cover, then the video's cover, origin cover, dynamic cover.
    fun displayCover(): UrlModel? {
        // A cover object with a null or empty urlList does not count and falls through to the
        // video's covers.
        if (cover?.urlList?.isNotEmpty() == true) return cover
        // A missing aweme or video yields null, as does a video whose three covers all lack URLs.
        return aweme?.video?.let { v ->
            when {
                !v.cover?.urlList.isNullOrEmpty() -> v.cover
                !v.originCover?.urlList.isNullOrEmpty() -> v.originCover
                !v.dynamicCover?.urlList.isNullOrEmpty() -> v.dynamicCover
                else -> null
            }
        }
    }

    constructor() : this(null, null, null, null)


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PoiUgcVideoPayload

        if (cover != other.cover) return false
        if (awemeId != other.awemeId) return false
        // aweme is compared with its own equals, so payload equality depends on how Aweme defines
        // it.
        if (aweme != other.aweme) return false
        if (videoToast != other.videoToast) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cover?.hashCode() ?: 0
        result = 31 * result + (awemeId?.hashCode() ?: 0)
        result = 31 * result + (aweme?.hashCode() ?: 0)
        result = 31 * result + (videoToast?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PoiUgcVideoPayload(cover=$cover, awemeId=$awemeId, aweme=$aweme, videoToast=$videoToast)"
    }
}
