/*
 * Requests AI beauty test data by its long task id.
 */
package webcast.api.anchor_tool;

import app.ui.SerializedName;

public final class EffectAiBeautyTestDataRequest {

    @SerializedName("task_id")
    public long taskId;
}
