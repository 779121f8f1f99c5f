/*
 * Same shape as GetAnchorAutoPreLoadResponse, but its list holds AnchorAutoPreLoadDetailV2 items.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import java.util.ArrayList;
import java.util.List;

public final class GetAnchorAutoPreLoadV2Response {
   @JsonKey("data")
   public GetAnchorAutoPreLoadV2Response.Data data;

   public static final class Data {
      @JsonKey("list")
      public List<AnchorAutoPreLoadDetailV2> list = new ArrayList();
   }
}
