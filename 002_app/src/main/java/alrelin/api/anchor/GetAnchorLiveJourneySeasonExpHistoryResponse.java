/*
 * Adds season info and a long totalGetExp to the add-exp history page shape, so one response gives
 * both a page of records and a season total. The list, hasMore and timeZone fields match
 * GetAnchorLiveJourneyAddExpHistoryResponse.Data key for key.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import java.util.ArrayList;
import java.util.List;

import webcast.data.LiveJourneyAddExpRecord;
import webcast.data.LiveJourneySeasonInfo;

public final class GetAnchorLiveJourneySeasonExpHistoryResponse {
   @JsonKey("data")
   public GetAnchorLiveJourneySeasonExpHistoryResponse.Data data;

   public static final class Data {
      @JsonKey("list")
      public List<LiveJourneyAddExpRecord> list = new ArrayList();
      @JsonKey("has_more")
      public boolean hasMore;
      @JsonKey("time_zone")
      public String timeZone = "";
      @JsonKey("season_info")
      public LiveJourneySeasonInfo seasonInfo;
      @JsonKey("total_get_exp")
      public long totalGetExp;
   }
}
