/*
 * Grow level details made of the rewards that can be claimed, an instance detail and the current
 * level detail. The list starts empty so callers can iterate without a null check, while the two
 * details start null.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorGrowInstanceDetail;
import webcast.data.AnchorGrowLevelCurrentLevelDetail;
import webcast.data.AnchorGrowLevelRewardRecordItem;

public final class LiveCenterDetailAnchorGrowLevelInfo {
   @SerializedName("can_claim_list")
   public List<AnchorGrowLevelRewardRecordItem> canClaimList = new ArrayList<>();
   @SerializedName("instance_detail")
   public AnchorGrowInstanceDetail instanceDetail;
   @SerializedName("current_level_detail")
   public AnchorGrowLevelCurrentLevelDetail currentLevelDetail;
}
