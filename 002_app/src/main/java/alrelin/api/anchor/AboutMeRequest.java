/*
 * Carries an anchor id plus a need_ai_candidate flag that is false unless set.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class AboutMeRequest {
    @SerializedName("anchor_id") public String anchorId = "";
    @SerializedName("need_ai_candidate") public boolean needAiCandidate;
}
