/*
 * Response whose data combines journey info, season info, an integer guideType, and two objects
 * for flare expiry reminders and an in-use exp xfold card. Only guideType is primitive, defaulting
 * to zero, and the four object fields stay null when unset.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import webcast.data.AnchorLiveJourneyExpXFoldCardDetail;
import webcast.data.FlareExpireReminderInfo;
import webcast.data.LiveJourneyInfo;
import webcast.data.LiveJourneySeasonInfo;

public final class GetAnchorLiveJourneyOverviewResponse {
   @JsonKey("data")
   public GetAnchorLiveJourneyOverviewResponse.Data data;

   public static final class Data {
      @JsonKey("info")
      public LiveJourneyInfo info;
      @JsonKey("season_info")
      public LiveJourneySeasonInfo seasonInfo;
      @JsonKey("guide_type")
      public int guideType;
      @JsonKey("flare_expire_reminder_info")
      public FlareExpireReminderInfo flareExpireReminderInfo;
      /**
       * The JSON key is all lowercase, using_exp_xfold_card_detail, while the field type spells
       * the same part XFold.
       */
      @JsonKey("using_exp_xfold_card_detail")
      public AnchorLiveJourneyExpXFoldCardDetail usingExpXfoldCardDetail;
   }
}
