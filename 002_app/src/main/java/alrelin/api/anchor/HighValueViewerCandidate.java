/*
 * A candidate in a high-value viewer card: uid, nickname, avatar and thanks message strings, an id
 * string, an item key and an isMarked flag.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class HighValueViewerCandidate {

    @SerializedKey("uid")
    public String uid = "";

    @SerializedKey("thanks_msg")
    public String thanksMsg = "";

    @SerializedKey("nickname")
    public String nickname = "";

    @SerializedKey("avatar_url")
    public String avatarUrl = "";

    /**
     * Boolean, false unless set; every other field here is a string.
     */
    @SerializedKey("is_marked")
    public boolean isMarked;

    @SerializedKey("id_str")
    public String idStr = "";

    @SerializedKey("item_key")
    public String itemKey = "";

}
