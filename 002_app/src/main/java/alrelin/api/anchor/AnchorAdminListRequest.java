/*
 * Identifies the admin list to fetch by room id and anchor id, plus sec_user_id and sec_anchor_id
 * strings.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class AnchorAdminListRequest {
    @SerializedName("room_id") public long roomId;
    @SerializedName("anchor_id") public long anchorId;
    @SerializedName("sec_user_id") public String secUserId = "";
    @SerializedName("sec_anchor_id") public String secAnchorId = "";
}
