/*
 * The reply data holds one list of LiveAnchorInterest entries, so a freshly built ResponseData has
 * zero entries rather than a null list.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LiveInformationInterestGetResponse {

    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {

        @SerializedName("live_anchor_interest_list")
        public List<LiveAnchorInterest> liveAnchorInterestList = new ArrayList<>();
    }
}
