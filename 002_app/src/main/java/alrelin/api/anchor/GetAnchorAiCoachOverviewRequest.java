/*
 * Request body carrying the room id as a string rather than a long.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class GetAnchorAiCoachOverviewRequest {
   @JsonKey("room_id")
   public String roomId = "";
}
