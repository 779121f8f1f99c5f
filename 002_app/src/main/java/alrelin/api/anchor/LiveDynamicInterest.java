/*
 * One interested user, given as a numeric user id, a nickname and an avatar.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveDynamicInterest {

    @SerializedName("user_id")
    public long userId;

    @SerializedName("nick_name")
    public String nickName = "";

    @SerializedName("avatar")
    public String avatar = "";
}
