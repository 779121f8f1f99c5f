/*
 * Returns AI beauty test data inside a data wrapper that stays null unless filled: the task id and
 * unique key, an image URL, a finished flag, and the suggested beauty setting as a plain string.
 */
package webcast.api.anchor_tool;

import app.ui.SerializedName;

public final class EffectAiBeautyTestDataResponse {

    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {

        @SerializedName("img_url")
        public String imgUrl = "";
        @SerializedName("is_finished")
        public boolean isFinished;
        @SerializedName("suggested_beauty_setting")
        public String suggestedBeautySetting = "";
        @SerializedName("task_id")
        public long taskId;
        @SerializedName("unique_key")
        public String uniqueKey = "";
    }
}
