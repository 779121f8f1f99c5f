/*
 * Response whose data pairs a canUse flag with a list of AiCoachProfileInfo entries. The list
 * starts empty and canUse starts false.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AiCoachProfileInfo;

public final class GetAnchorAiCoachOverviewResponse {
   @JsonKey("data")
   public GetAnchorAiCoachOverviewResponse.Data data;

   public static final class Data {
      @JsonKey("can_use")
      public boolean canUse;
      @JsonKey("profile_info_list")
      public List<AiCoachProfileInfo> profileInfoList = new ArrayList();
   }
}
