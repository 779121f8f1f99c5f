/*
 * Result page holding effects and collections as two separate EffectStruct lists, each starting
 * empty. A long nextOffset and a hasMore flag carry the paging state.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import java.util.ArrayList;
import java.util.List;

import webcast.data.EffectStruct;

public final class EffectSearchResponse {
   @JsonKey("data")
   public EffectSearchResponse.ResponseData data;

   public static final class ResponseData {
      @JsonKey("effects")
      public List<EffectStruct> effects = new ArrayList();
      @JsonKey("collections")
      public List<EffectStruct> collections = new ArrayList();
      /**
       * Declared long while EffectSearchRequest.offset is an int, so assigning it into a request
       * needs an explicit narrowing cast.
       */
      @JsonKey("next_offset")
      public long nextOffset;
      @JsonKey("has_more")
      public boolean hasMore;
   }
}
