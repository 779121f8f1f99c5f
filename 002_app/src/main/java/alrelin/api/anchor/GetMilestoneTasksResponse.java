/*
 * Reply wrapper whose only field holds a MilestoneTasksData object, null by default.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GetMilestoneTasksResponse {

    @SerializedKey("data")
    public MilestoneTasksData data;

}
