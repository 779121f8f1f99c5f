/*
 * Request body naming a course and a video by numeric id.
 */
package com.ss.android.ugc.aweme.pcs.course.api.network;

import app.ui.SerializedName;

public final class ConfirmSMBCourseVideoAudioRequest {

    @SerializedName("course_id")
    public long courseId;

    @SerializedName("video_id")
    public long videoId;

}
