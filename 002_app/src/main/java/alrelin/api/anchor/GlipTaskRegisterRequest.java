/*
 * Registration request carrying only a string task id, empty until set.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GlipTaskRegisterRequest {

    @SerializedKey("task_id")
    public String taskId = "";

}
