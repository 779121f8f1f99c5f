/*
 * Carries a single anchor id string, empty by default.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class AboutMeGenerateRequest {
    @SerializedName("anchor_id") public String anchorId = "";
}
