/*
 * Describes an anchor by name, avatar, about text and two flags, and stores onlineRoomId as a
 * string, unlike the long in LiveInformationAnchor.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveDynamicAnchor {

    @SerializedName("nick_name")
    public String nickName = "";

    @SerializedName("avatar")
    public String avatar = "";

    @SerializedName("living")
    public boolean living;

    @SerializedName("online_room_id")
    public String onlineRoomId = "";

    @SerializedName("about_me")
    public String aboutMe = "";

    @SerializedName("need_jump_dm")
    public boolean needJumpDm;
}
