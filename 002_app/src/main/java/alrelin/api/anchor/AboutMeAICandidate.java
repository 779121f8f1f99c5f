/*
 * Holds one candidate's content string, empty by default.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class AboutMeAICandidate {
    @SerializedName("content") public String content = "";
}
