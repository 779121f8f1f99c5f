/*
 * Request body with a room id string and two int codes, action and scene.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveFragmentReportRequest {

    @SerializedName("room_id_str")
    public String roomIdStr = "";

    @SerializedName("action")
    public int action;

    @SerializedName("scene")
    public int scene;
}
