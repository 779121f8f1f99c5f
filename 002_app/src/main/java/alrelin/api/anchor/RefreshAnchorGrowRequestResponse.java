/*
 * Response wrapper for an anchor grow refresh, where the nested Data carries an instance detail
 * object and a list of claimable reward record items. That list starts empty, while the detail
 * starts null.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorGrowInstanceDetail;
import webcast.data.AnchorGrowInstanceRewardRecordItem;

public final class RefreshAnchorGrowRequestResponse {
  @SerializedName("data")
  public Data data;

  public static final class Data {
    @SerializedName("instance_detail")
    public AnchorGrowInstanceDetail instanceDetail;

    @SerializedName("can_claim_list")
    public List<AnchorGrowInstanceRewardRecordItem> canClaimList = new ArrayList();
  }
}
