/*
 * Pairs a long reward type code with its icon URL string.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CampaignDisplayReward {
    @_02u2("reward_type")
    public long rewardType;

    @_02u2("reward_icon_url")
    public String rewardIconUrl = "";
}
