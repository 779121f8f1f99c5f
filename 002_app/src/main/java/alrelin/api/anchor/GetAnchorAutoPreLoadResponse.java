/*
 * Response whose data holds a list of AnchorAutoPreLoadDetail items, starting empty, while data
 * itself is null by default.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import java.util.ArrayList;
import java.util.List;

public final class GetAnchorAutoPreLoadResponse {
   @JsonKey("data")
   public GetAnchorAutoPreLoadResponse.Data data;

   public static final class Data {
      @JsonKey("list")
      public List<AnchorAutoPreLoadDetail> list = new ArrayList();
   }
}
