/*
 * Response whose data carries a LiveJourneyInRoomBannerInfo and a LiveJourneySeasonInfo side by
 * side, both null until populated.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import webcast.data.LiveJourneyInRoomBannerInfo;
import webcast.data.LiveJourneySeasonInfo;

public final class GetAnchorLiveJourneyInRoomBannerInfoResponse {
   @JsonKey("data")
   public GetAnchorLiveJourneyInRoomBannerInfoResponse.Data data;

   public static final class Data {
      @JsonKey("info")
      public LiveJourneyInRoomBannerInfo info;
      @JsonKey("season_info")
      public LiveJourneySeasonInfo seasonInfo;
   }
}
