/*
 * List of interest anchors with a separately sent total count and a has-click flag. The list
 * starts empty rather than null.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LiveAnchorInterestAll {
   @SerializedName("live_anchor_interest_anchor_list")
   public List<LiveAnchorInterestAnchor> liveAnchorInterestAnchorList = new ArrayList<>();
   @SerializedName("total_count")
   public long totalCount;
   @SerializedName("has_click")
   public boolean hasClick;
}
