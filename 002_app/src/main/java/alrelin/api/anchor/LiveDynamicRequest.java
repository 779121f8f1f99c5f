/*
 * Request body naming an anchor and an audience, both as strings that start empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveDynamicRequest {

    @SerializedName("anchor_id")
    public String anchorId = "";

    @SerializedName("audience_id")
    public String audienceId = "";
}
