/*
 * Request body carrying only an anchor id string.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveInformationInterestGetRequest {

    @SerializedName("anchor_id")
    public String anchorId = "";
}
