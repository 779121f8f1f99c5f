/*
 * Holds campaign-center card extras: a long priority, a project id string and an integer tag.
 */
package webcast.api.activity_advertising;

import app.ui.SerializedName;

public final class CampaignCenterCardExtra {

    @SerializedName("priority")
    public long priority;
    @SerializedName("project_id")
    public String projectId = "";
    @SerializedName("tag")
    public int tag;
}
