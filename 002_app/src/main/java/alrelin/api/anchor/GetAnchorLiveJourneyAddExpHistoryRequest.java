/*
 * Page-number request with long page and limit values, both zero until set.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class GetAnchorLiveJourneyAddExpHistoryRequest {
   @JsonKey("page")
   public long page;
   @JsonKey("limit")
   public long limit;
}
