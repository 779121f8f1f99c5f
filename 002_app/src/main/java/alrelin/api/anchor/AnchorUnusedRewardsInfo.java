/*
 * Pairs an int count of unused rewards with an AnchorTaskRewardInfo that starts null.
 */
package alrelin.api.anchor;

import X._02u2;

import webcast.data.AnchorTaskRewardInfo;

public final class AnchorUnusedRewardsInfo {
    @_02u2("unused_count")
    public int unusedCount;

    @_02u2("reward_info")
    public AnchorTaskRewardInfo rewardInfo;
}
