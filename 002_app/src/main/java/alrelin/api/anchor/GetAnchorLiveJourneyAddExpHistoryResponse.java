/*
 * One page of LiveJourneyAddExpRecord entries with a hasMore flag. A timeZone string, empty by
 * default, is returned alongside the records.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import java.util.ArrayList;
import java.util.List;

import webcast.data.LiveJourneyAddExpRecord;

public final class GetAnchorLiveJourneyAddExpHistoryResponse {
   @JsonKey("data")
   public GetAnchorLiveJourneyAddExpHistoryResponse.Data data;

   public static final class Data {
      @JsonKey("list")
      public List<LiveJourneyAddExpRecord> list = new ArrayList();
      @JsonKey("has_more")
      public boolean hasMore;
      @JsonKey("time_zone")
      public String timeZone = "";
   }
}
