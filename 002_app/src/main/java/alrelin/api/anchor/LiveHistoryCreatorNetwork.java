/*
 * Holds the agency_tt_ba_uid value as one string that starts empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveHistoryCreatorNetwork {

    @SerializedName("agency_tt_ba_uid")
    public String agencyTtBaUid = "";
}
