/*
 * Response whose data holds a list of AnchorShare entries, starting empty, plus an integer
 * anchorShareSortType that is zero when unset.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import java.util.ArrayList;
import java.util.List;

public final class GetAnchorShareListResponse {
   @JsonKey("data")
   public GetAnchorShareListResponse.ResponseData data;

   public static final class ResponseData {
      @JsonKey("anchor_share_list")
      public List<AnchorShare> anchorShareList = new ArrayList();
      @JsonKey("anchor_share_sort_type")
      public int anchorShareSortType;
   }
}
