/*
 * Carries a room id, an int action code and on and off times, all defaulting to zero.
 */
package alrelin.api.anchor;

import X._02u2;

public final class UpdateDualCamStatusRequest {

   @_02u2("room_id")
   public long roomId;

   @_02u2("action")
   public int action;

   @_02u2("on_time")
   public long onTime;

   @_02u2("off_time")
   public long offTime;

}
