/*
 * Adapts a nullable SMBCourseVideo to the CourseSelection interface that the course screens read.
 * Most properties read from the wrapped video and fall back to 0, an empty string, false or
 * UNKNOWN when the video or the field is null. The aweme field caches an Aweme parsed from the
 * video's JSON string, and isMute reads it through parseAweme. contentHash hashes isMute through
 * VideoItemUtils, so hashing an item can trigger the parse. Identity checks fall back to video ids
 * because stableId is always empty.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SMBCourseVideo
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.statusSafety
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.utils.GsonProvider

class SMBCourseVideoItem(var video: SMBCourseVideo?) : CourseSelection {
    var aweme: Aweme? = null

    /**
     * allowString is ignored, and a missing video or id gives 0L.
     */
    override fun getVideoIdValue(allowString: Boolean): Long {
        return video?.videoId ?: 0L
    }

    override fun isSameAs(other: CourseSelection): Boolean {
        return VideoItemUtils.isSameVideo(this, other)
    }

    /**
     * An empty stable id makes VideoItemUtils.isSameVideo compare video ids instead.
     */
    override fun stableId(): String {
        return ""
    }

    override fun contentHash(): Int {
        return VideoItemUtils.hashCodeOf(this)
    }

    /**
     * With no video or no itemId this yields the text "null", not an empty string.
     */
    override val videoIdText: String
        get() = video?.itemId.toString()

    override val subtitle: String?
        get() = null

    override val videoDuration: Long
        get() = video?.videoDuration ?: 0L

    override val videoReviewStatus: Int
        get() = video?.videoReviewStatus ?: 0

    override val audioReviewStatus: Int
        get() = video?.audioReviewStatus ?: 0

    override val audioReviewResult: Int
        get() = video?.audioReviewResult ?: 0

    override val titleContent: String
        get() = video?.title?.content ?: ""

    /**
     * A new EffectInfo4 is built on each read, with null content when there is no cover.
     */
    override val coverInfo: EffectInfo4
        get() {
            val coverInfo = EffectInfo4()
            coverInfo.content = video?.cover?.content
            return coverInfo
        }

    override val overallReviewLabel: Int
        get() = video?.overallReviewLabel ?: 0

    override val titleAuditStatus: Int
        get() = video?.title?.auditStatus ?: 0

    override val coverAuditStatus: Int
        get() = video?.cover?.auditStatus ?: 0

    override val needsAudioConfirm: Boolean
        get() = video?.needConfirmAudio ?: false

    override val isEdited: Boolean
        get() = video?.isEdited ?: false

    /**
     * Inverts the video's visibility flag, so an unknown visibility counts as not hidden.
     */
    override val isHiddenFromViewers: Boolean
        get() = video?.isVisibleToViewers?.not() ?: false

    override val publishStatus: UploadStatus3
        get() {
            // 1 and 2 map to the two upload-success states, and null, 0 or any other code maps to
            // UNKNOWN.
            val rawStatus = video?.publishStatus ?: return UploadStatus3.UNKNOWN
            return when (rawStatus) {
                1 -> UploadStatus3.UPLOAD_SUCCESS_PUBLISHED_TO_COURSE
                2 -> UploadStatus3.UPLOAD_SUCCESS_NOT_PUBLISHED_TO_COURSE
                else -> UploadStatus3.UNKNOWN
            }
        }

    override val isMute: Boolean
        get() = run {
            // A missing link anywhere in the chain of video, parsed Aweme, safety status and mute
            // info reports not muted.
            val aweme = parseAweme() ?: return@run false
            val statusSafety = aweme.statusSafety ?: return@run false
            statusSafety.videoMuteInfo?.isMute ?: false
        }

    override fun setPublishStatus(status: UploadStatus3) {}

    override fun markReviewLabelFailed() {
        video?.overallReviewLabel = 2
    }

    override fun markEdited() {
        video?.isEdited = true
    }

    override fun parseAweme(): Aweme? {
        // A parse that yields null leaves aweme null, so the JSON is parsed again on the next
        // call. A successful result is reused on later calls.
        if (aweme == null) {
            aweme = pluggableSpi(GsonProvider::class.java)
                ?.gson
                ?.let { gson ->
                    GsonProtectorUtils.fromJson(gson, video?.awemeStructStr, Aweme::class.java)
                }
            // Sets the parsed video's source id to the Aweme's aid, or to an empty string when aid
            // is null.
            aweme?.video?.setSourceId(aweme?.aid ?: "")
        }

        return aweme
    }
}
