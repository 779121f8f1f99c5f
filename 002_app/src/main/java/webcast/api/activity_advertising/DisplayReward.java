/*
 * Carries one reward shown on a card: its type code, icon URL, per-person count and whether it
 * uses an equal prize pool.
 */
package webcast.api.activity_advertising;

import app.ui.SerializedName;

public final class DisplayReward {

    @SerializedName("is_equal_prize_pool")
    public boolean isEqualPrizePool;
    @SerializedName("reward_count_per_person")
    public long rewardCountPerPerson;
    @SerializedName("reward_icon_url")
    public String rewardIconUrl = "";
    @SerializedName("reward_type")
    public int rewardType;
}
