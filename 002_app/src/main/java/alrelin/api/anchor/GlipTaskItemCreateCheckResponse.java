/*
 * Reply for the task item creation check, giving one int task_status code inside a data object.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GlipTaskItemCreateCheckResponse {

    @SerializedKey("data")
    public Data data;

    public static final class Data {
        @SerializedKey("task_status")
        public int taskStatus;
    }
}
