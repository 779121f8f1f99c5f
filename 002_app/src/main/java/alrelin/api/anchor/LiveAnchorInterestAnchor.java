/*
 * Nickname, avatar and user id of one entry in LiveAnchorInterestAll's list, all defaulting to
 * empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveAnchorInterestAnchor {
   @SerializedName("nick_name")
   public String nickName = "";
   @SerializedName("avatar")
   public String avatar = "";
   @SerializedName("user_id")
   public String userId = "";
}
