/*
 * Has the same single key as LiveHistoryCreatorNetwork, but it is a distinct type, so the two are
 * not interchangeable.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveHistoryCreatorNetworkNew {

    @SerializedName("agency_tt_ba_uid")
    public String agencyTtBaUid = "";
}
