/*
 * Groups optional display settings for a video: corner value, touch, resume and hide behaviour,
 * reporting, readiness, and an optional layout box. Every field is nullable, so a missing field
 * stays null rather than taking a default. The no-argument constructor and the all-null value it
 * builds are equal to each other, and both hash to 0.
 */
package com.ss.android.ugc.aweme.model

import app.ui.SerializedName
import java.io.Serializable

class VideoConfigInfo(
    @field:SerializedName("video_corner")
    val videoCorner: Int?,
    @field:SerializedName("video_touch_enable")
    val videoTouchEnable: Boolean?,
    @field:SerializedName("need_report_othershow")
    val needReportOthershow: Boolean?,
    @field:SerializedName("video_resume_when_visible")
    val videoResumeWhenVisible: Boolean?,
    @field:SerializedName("not_hidden_when_unvisible")
    val notHiddenWhenUnvisible: Boolean?,
    @field:SerializedName("show_resource_ready")
    val showResourceReady: Boolean?,
    @field:SerializedName("use_Anole_hidden_config")
    val useAnoleHiddenConfig: Boolean?,
    @field:SerializedName("video_layout")
    val videoLayoutInfo: VideoLayoutInfo?,
    @field:SerializedName("video_layout_in_contentView")
    val videoLayoutInContentView: Boolean?
) : Serializable {
    /**
     * Builds an instance with every one of the nine fields null, the same state a reply with none
     * of these keys would give.
     */
    constructor() : this(
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )

    /**
     * Compares all nine fields in declaration order and stops at the first difference; a null and
     * a false Boolean count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoConfigInfo) return false

        if (videoCorner != other.videoCorner) return false
        if (videoTouchEnable != other.videoTouchEnable) return false
        if (needReportOthershow != other.needReportOthershow) return false
        if (videoResumeWhenVisible != other.videoResumeWhenVisible) return false
        if (notHiddenWhenUnvisible != other.notHiddenWhenUnvisible) return false
        if (showResourceReady != other.showResourceReady) return false
        if (useAnoleHiddenConfig != other.useAnoleHiddenConfig) return false
        if (videoLayoutInfo != other.videoLayoutInfo) return false
        if (videoLayoutInContentView != other.videoLayoutInContentView) return false

        return true
    }

    /**
     * Starts from the corner Int itself as its own hash, then folds each field in with the factor
     * 31, counting null as 0. A null corner and a corner of 0 therefore hash alike while equals
     * still tells them apart, which is allowed because only equal objects must share a hash.
     */
    override fun hashCode(): Int {
        var result = videoCorner ?: 0
        result = 31 * result + (videoTouchEnable?.hashCode() ?: 0)
        result = 31 * result + (needReportOthershow?.hashCode() ?: 0)
        result = 31 * result + (videoResumeWhenVisible?.hashCode() ?: 0)
        result = 31 * result + (notHiddenWhenUnvisible?.hashCode() ?: 0)
        result = 31 * result + (showResourceReady?.hashCode() ?: 0)
        result = 31 * result + (useAnoleHiddenConfig?.hashCode() ?: 0)
        // Relies on VideoLayoutInfo's own hashCode, which folds its four edges the same way.
        result = 31 * result + (videoLayoutInfo?.hashCode() ?: 0)
        result = 31 * result + (videoLayoutInContentView?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VideoConfigInfo(videoCorner=$videoCorner, videoTouchEnable=$videoTouchEnable, needReportOthershow=$needReportOthershow, videoResumeWhenVisible=$videoResumeWhenVisible, notHiddenWhenUnvisible=$notHiddenWhenUnvisible, showResourceReady=$showResourceReady, useAnoleHiddenConfig=$useAnoleHiddenConfig, videoLayoutInfo=$videoLayoutInfo, videoLayoutInContentView=$videoLayoutInContentView)"
    }
}
