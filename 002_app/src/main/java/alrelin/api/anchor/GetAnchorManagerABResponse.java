/*
 * Response whose data maps string keys to boxed Long values in insertion order.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GetAnchorManagerABResponse {
   @JsonKey("data")
   public GetAnchorManagerABResponse.Data data;

   public static final class Data {
      /**
       * A LinkedHashMap can hold null values, so unboxing an entry to a primitive long throws if
       * it is null.
       */
      @JsonKey("ab_config_map")
      public Map<String, Long> abConfigMap = new LinkedHashMap();
   }
}
