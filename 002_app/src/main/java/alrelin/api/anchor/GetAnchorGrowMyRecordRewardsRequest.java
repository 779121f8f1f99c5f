/*
 * Request body with one integer enterFrom value, zero by default.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class GetAnchorGrowMyRecordRewardsRequest {
   @JsonKey("enter_from")
   public int enterFrom;
}
