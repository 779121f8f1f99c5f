/*
 * Response whose data bundles level state: current level detail, two claimable reward lists,
 * courses, anchor info, special level infos and an instance detail. Every list starts as an empty
 * ArrayList and every single object as null.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorGrowInstanceDetail;
import webcast.data.AnchorGrowInstanceRewardRecordItem;
import webcast.data.AnchorGrowLevelAnchorInfo;
import webcast.data.AnchorGrowLevelCurrentLevelDetail;
import webcast.data.AnchorGrowLevelLevelInfo;
import webcast.data.AnchorGrowLevelRewardRecordItem;

public final class GetAnchorGrowOverviewResponse {
   @JsonKey("data")
   public GetAnchorGrowOverviewResponse.Data data;

   public static final class Data {
      @JsonKey("current_level_detail")
      public AnchorGrowLevelCurrentLevelDetail currentLevelDetail;
      @JsonKey("can_claim_list")
      public List<AnchorGrowLevelRewardRecordItem> canClaimList = new ArrayList();
      /**
       * Written fully qualified because this package has its own CourseInfo, the one Education
       * uses, so the webcast.data type must be named explicitly here.
       */
      @JsonKey("course_list")
      public List<webcast.data.CourseInfo> courseList = new ArrayList();
      @JsonKey("anchor_info")
      public AnchorGrowLevelAnchorInfo anchorInfo;
      @JsonKey("special_level_info_list")
      public List<AnchorGrowLevelLevelInfo> specialLevelInfoList = new ArrayList();
      /**
       * Holds AnchorGrowInstanceRewardRecordItem entries, a different type from canClaimList's
       * AnchorGrowLevelRewardRecordItem, so the two lists cannot be merged without converting
       * items.
       */
      @JsonKey("can_claim_list_instance")
      public List<AnchorGrowInstanceRewardRecordItem> canClaimListInstance = new ArrayList();
      @JsonKey("instance_detail")
      public AnchorGrowInstanceDetail instanceDetail;
   }
}
