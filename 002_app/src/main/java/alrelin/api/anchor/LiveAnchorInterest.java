/*
 * A user's nickname, avatar string and user id, each defaulting to an empty string.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveAnchorInterest {
   @SerializedName("nick_name")
   public String nickName = "";
   @SerializedName("avatar")
   public String avatar = "";
   @SerializedName("user_id")
   public String userId = "";
}
