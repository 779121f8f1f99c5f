/*
 * Same long page and limit shape as GetAnchorLiveJourneyAddExpHistoryRequest.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class GetAnchorLiveJourneySeasonExpHistoryRequest {
   @JsonKey("page")
   public long page;
   @JsonKey("limit")
   public long limit;
}
