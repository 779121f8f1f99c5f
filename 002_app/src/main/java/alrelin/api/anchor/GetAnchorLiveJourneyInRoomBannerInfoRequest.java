/*
 * Request body with one long room id, zero until assigned. It is a long here, unlike the string
 * room id in the AI coach and target promotion requests.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class GetAnchorLiveJourneyInRoomBannerInfoRequest {
   @JsonKey("room_id")
   public long roomId;
}
