/*
 * Response whose nested data holds a Room and an integer monitorResult, zero when unset.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class EnterMonitorResponse {
   @JsonKey("data")
   public EnterMonitorResponse.ResponseData data;

   public static final class ResponseData {
      /**
       * The key "data" appears at both levels, so in the JSON the Room sits at data.data.
       */
      @JsonKey("data")
      public Room data;
      @JsonKey("monitor_result")
      public int monitorResult;
   }
}
