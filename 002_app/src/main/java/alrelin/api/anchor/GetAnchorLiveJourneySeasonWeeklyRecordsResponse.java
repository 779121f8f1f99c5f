/*
 * Response whose data holds LiveJourneySeasonWeeklyRecord entries, a timeZone string and season
 * info. Unlike the two exp history responses it has no hasMore flag, so it carries no paging
 * signal.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import java.util.ArrayList;
import java.util.List;

import webcast.data.LiveJourneySeasonInfo;
import webcast.data.LiveJourneySeasonWeeklyRecord;

public final class GetAnchorLiveJourneySeasonWeeklyRecordsResponse {
   @JsonKey("data")
   public GetAnchorLiveJourneySeasonWeeklyRecordsResponse.Data data;

   public static final class Data {
      @JsonKey("list")
      public List<LiveJourneySeasonWeeklyRecord> list = new ArrayList();
      @JsonKey("time_zone")
      public String timeZone = "";
      @JsonKey("season_info")
      public LiveJourneySeasonInfo seasonInfo;
   }
}
