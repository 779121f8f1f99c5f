/*
 * Response whose data pairs two flags, isLiveInSpecificContent and isIllegalPause, with anchor and
 * event info objects. Both flags default to false and both objects to null, so a missing object
 * has to be handled apart from a false flag.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import webcast.data.TargetPromotionLiveAnchorInfo;
import webcast.data.TargetPromotionLiveEventInfo;

public final class GetAnchorTargetPromotionLiveInRoomBannerResponse {
   @JsonKey("data")
   public GetAnchorTargetPromotionLiveInRoomBannerResponse.Data data;

   public static final class Data {
      @JsonKey("is_live_in_specific_content")
      public boolean isLiveInSpecificContent;
      @JsonKey("anchor_info")
      public TargetPromotionLiveAnchorInfo anchorInfo;
      @JsonKey("event_info")
      public TargetPromotionLiveEventInfo eventInfo;
      @JsonKey("is_illegal_pause")
      public boolean isIllegalPause;
   }
}
