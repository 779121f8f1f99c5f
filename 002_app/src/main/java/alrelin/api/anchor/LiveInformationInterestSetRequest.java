/*
 * Request body with anchor and audience id strings, under the same keys as LiveDynamicRequest.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveInformationInterestSetRequest {

    @SerializedName("anchor_id")
    public String anchorId = "";

    @SerializedName("audience_id")
    public String audienceId = "";
}
