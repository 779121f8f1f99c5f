/*
 * One row of a ranking: user id, nickname and avatar as strings, with rank position, daily click
 * count and total score as longs.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GlipUserRanking {

    /**
     * The user id is held as a String, not a number, and defaults to empty.
     */
    @SerializedKey("user_id")
    public String userId = "";

    @SerializedKey("nick_name")
    public String nickName = "";

    @SerializedKey("avatar_url")
    public String avatarUrl = "";

    @SerializedKey("rank_index")
    public long rankIndex;

    @SerializedKey("day_click_count")
    public long dayClickCount;

    @SerializedKey("total_score")
    public long totalScore;

}
