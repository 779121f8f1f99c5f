/*
 * Response to the quiz identity query; the body holds a QuizUserIdentityInfo, null unless filled,
 * next to primary and retained device id strings, a timestamp and a version.
 */
package webcast.api.activity_quiz;

import app.ui.SerializedName;

import com.bytedance.android.livesdk.activity.quiz.model.QuizUserIdentityInfo;

public final class QueryUserIdentityResponse {

    @SerializedName("body")
    public QuizUserIdentityInfo body;
    @SerializedName("primary_id")
    public String primaryId = "";
    @SerializedName("retain_device_id")
    public String retainDeviceId = "";
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("version")
    public long version;
}
