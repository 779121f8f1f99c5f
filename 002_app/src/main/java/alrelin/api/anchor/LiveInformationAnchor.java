/*
 * Anchor details with onlineRoomId as a long, whereas LiveDynamicAnchor keeps the same key as a
 * string.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveInformationAnchor {

    @SerializedName("nick_name")
    public String nickName = "";

    @SerializedName("avatar")
    public String avatar = "";

    @SerializedName("living")
    public boolean living;

    @SerializedName("online_room_id")
    public long onlineRoomId;
}
