/*
 * The caller's own ranking row: the same fields as GlipUserRanking plus two score gaps, one to the
 * leaderboard and one to the next rank.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GlipUserSelfRanking {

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

    /**
     * Both gap values are longs defaulting to zero; nothing in this type derives them from
     * totalScore or rankIndex.
     */
    @SerializedKey("score_gap_to_leaderboard")
    public long scoreGapToLeaderboard;

    @SerializedKey("total_score")
    public long totalScore;

    @SerializedKey("score_gap_to_next_rank")
    public long scoreGapToNextRank;

}
