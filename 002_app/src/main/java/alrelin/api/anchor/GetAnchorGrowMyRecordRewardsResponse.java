/*
 * Response whose data wraps a single InstanceRewardRecord, null when not set.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class GetAnchorGrowMyRecordRewardsResponse {
   @JsonKey("data")
   public GetAnchorGrowMyRecordRewardsResponse.Data data;

   public static final class Data {
      @JsonKey("reward_record")
      public InstanceRewardRecord rewardRecord;
   }
}
