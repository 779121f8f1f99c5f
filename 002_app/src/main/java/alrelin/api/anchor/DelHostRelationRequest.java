/*
 * Request body naming a host and a room by long id, both zero until assigned.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class DelHostRelationRequest {
   @JsonKey("host_id")
   public long hostId;
   @JsonKey("room_id")
   public long roomId;
}
