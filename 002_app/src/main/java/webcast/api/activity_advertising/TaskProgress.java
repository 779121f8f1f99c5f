/*
 * Task progress: a condition name, its current value and a target value, both longs.
 */
package webcast.api.activity_advertising;

import app.ui.SerializedName;

public final class TaskProgress {

    @SerializedName("condition_name")
    public String conditionName = "";
    @SerializedName("condition_value")
    public long conditionValue;
    @SerializedName("target_value")
    public long targetValue;
}
