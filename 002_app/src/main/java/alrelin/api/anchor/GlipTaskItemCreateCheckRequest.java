/*
 * Request body naming a task by string id, empty by default; the clip campaign requests send
 * task_id as a long instead.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GlipTaskItemCreateCheckRequest {

    @SerializedKey("task_id")
    public String taskId = "";

}
